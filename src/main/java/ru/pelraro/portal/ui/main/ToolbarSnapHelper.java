/*
 * Vertical SnapHelper that works only with the first two list items. Position 1 lines up its start
 * with the header's default tiles-and-logo offset, and position 0 lines up flush with the start
 * padding. isScrollable decides whether any snapping happens and reports the result to the
 * listener each time it runs. The fling direction picks the target, and distances are measured
 * with one OrientationHelper that is created lazily.
 */
package ru.pelraro.portal.ui.main;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps the list either to position 0 or to position 1.
 */
public class ToolbarSnapHelper extends SnapHelper {
    /**
     * The offset is read from this provider's layout on every measurement, so changes to the
     * layout take effect on the next snap.
     */
    private MainScreenLayout provider;
    /**
     * Holds a vertical helper despite its name. It is built once from the first layout manager
     * passed in and reused for all later calls.
     */
    private OrientationHelper horizontalHelper;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private SnapListener listener;

    public ToolbarSnapHelper(MainScreenLayout provider) {
        super();
        this.provider = provider;
    }

    public void setListener(SnapListener listener) {
        this.listener = listener;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // When snapping is not possible, NO_POSITION means this fling gets no snap target.
        if (isScrollable(layoutManager)) {
            // A positive velocity targets position 1. Zero or negative velocity targets position
            // 0, so a zero-velocity fling counts as upward.
            if (velocityY > 0) {
                if (listener != null) {
                    listener.onScrollDown();
                }
                return 1;
            } else {
                if (listener != null) {
                    listener.onScrollUp();
                }
                return 0;
            }
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!isScrollable(layoutManager)) {
            return null;
        }

        // Only positions 0 and 1 are considered; if neither is laid out, nothing snaps.
        View centerView = layoutManager.findViewByPosition(0);
        View secondView = layoutManager.findViewByPosition(1);

        if (centerView == null && secondView == null) {
            return null;
        } else if (centerView == null) {
            return secondView;
        } else if (secondView == null) {
            return centerView;
        } else {
            // The item with the shorter distance to its own snap line wins, and a tie goes to
            // position 1. For example, if item 1 is 40 pixels away with the offset and item 0 is
            // 10 pixels away, item 0 is chosen.
            if (Math.abs(calculateDistanceWithOffset(secondView, getHelper(layoutManager)))
                    > Math.abs(calculateDistance(centerView, getHelper(layoutManager)))) {
                return centerView;
            } else {
                return secondView;
            }
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Only the vertical component is filled. Targets other than 0 or 1, or an unscrollable
        // list, give {0, 0}, meaning no movement.
        int[] out = new int[2];
        if (isScrollable(layoutManager)) {
            int targetPos = layoutManager.getPosition(targetView);
            if (targetPos == 1) {
                out[1] = calculateDistanceWithOffset(targetView, getHelper(layoutManager));
            } else if (targetPos == 0) {
                out[1] = calculateDistance(targetView, getHelper(layoutManager));
            }
        }
        return out;
    }

    /**
     * Snapping is possible only while the item at position 1 lies below the default tiles offset.
     * The listener is told the result on every call.
     *
     * @param layoutManager is used to find the item at position 1
     * @return true if the list can be snapped
     */
    public boolean isScrollable(RecyclerView.LayoutManager layoutManager) {
        View centerView = layoutManager.findViewByPosition(1);
        // Item 1 must be laid out and start below the offset. With a decorated start of 300 and an
        // offset of 250 the result is true, while a start of exactly 250 gives false.
        boolean canScroll = centerView != null && getHelper(layoutManager).getDecoratedStart(centerView) - provider.getLayout().getTilesAndLogoDefaultPositionOffset() > 0;

        if (listener != null) {
            listener.onScrollableChanged(canScroll);
        }
        return canScroll;
    }

    private int calculateDistanceWithOffset(View targetView, OrientationHelper helper) {
        // Distance to the snap line below the header, for example 300 - 250 - 0 = 50 pixels when
        // the start padding is 0.
        return helper.getDecoratedStart(targetView) - provider.getLayout().getTilesAndLogoDefaultPositionOffset() - helper.getStartAfterPadding();
    }

    private int calculateDistance(View targetView, OrientationHelper helper) {
        // Distance from the item's start to the start padding, with no header offset.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        // Creates the helper on the first call; later calls return it even if given a different
        // layout manager.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public interface SnapListener {
        void onScrollUp();

        void onScrollDown();

        void onScrollableChanged(boolean isScrollable);
    }
}
