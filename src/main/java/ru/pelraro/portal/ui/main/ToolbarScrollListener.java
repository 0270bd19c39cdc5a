/*
 * Moves the toolbar vertically as the list scrolls and brings it back when scrolling stops.
 * onScrolled adds each scroll step to toolbarOffset, clamps it to the toolbar height and applies
 * it as translationY. Every scroll step cancels the pending HideToolbarTask. When the list goes
 * idle, onScrollStateChanged posts the task again, right away after a downward scroll with
 * snapping and after 200 ms otherwise. The task shows the toolbar and resets the state only when
 * snapping is off.
 */
package ru.pelraro.portal.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {

    public static final Companion Companion = new Companion();

    private final MainToolbar toolbar;
    private final SnapProvider snapProvider;
    private final HideToolbarTask hideToolbarTask;
    /**
     * Current translation in pixels, kept between 0 and the toolbar height by onScrolled.
     */
    private float toolbarOffset;
    /**
     * Set only in onScrolled, with snapping on and dy >= 0; it is cleared only by reset.
     */
    private boolean scrolledDown;

    public ToolbarScrollListener(SnapProvider snapProvider, MainToolbar toolbar) {
        this.snapProvider = snapProvider;
        this.toolbar = toolbar;
        this.hideToolbarTask = new HideToolbarTask();
    }

    public final void reset() {
        this.toolbarOffset = 0.0f;
        this.scrolledDown = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When the toolbar is stopped partway, a pending run is dropped so that only the run
            // posted below stays queued.
            if (isViewTranslated(this.toolbar)) {
                this.toolbar.removeCallbacks(this.hideToolbarTask);
            }
            // The delay is in milliseconds: 0 after a downward scroll while snapping, otherwise
            // 200.
            long delay = scrolledDown ? 0 : 200;
            this.toolbar.postDelayed(this.hideToolbarTask, delay);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        float scrollDelta = dy;
        // With snapping on, a downward step (dy >= 0) does not move the toolbar, and an upward
        // step adds its size: dy = -30 raises the offset by 30. With snapping off, the raw dy is
        // added, and negative values reduce the offset.
        if (snapProvider.isSnapEnabled()) {
            if (dy >= 0) {
                //bottom
                scrollDelta = 0f;
                this.scrolledDown = true;
            } else {
                //top
                scrollDelta = -dy;
            }
        }
        this.toolbarOffset += scrollDelta;
        // Clamping keeps the offset within the toolbar's height. With height 100, offset 90 and a
        // step of 30, the result is 100, not 120.
        toolbarOffset = Math.max(0f, Math.min(toolbarOffset, this.toolbar.getHeight()));
        this.toolbar.setTranslationY(toolbarOffset);
        // Cancelling on every scroll step means the task can run only after an idle state has
        // posted it again.
        this.toolbar.removeCallbacks(this.hideToolbarTask);
    }

    private boolean isViewTranslated(View v) {
        // True only when the toolbar is partly moved, that is neither at 0 nor at its full height.
        return v.getTranslationY() != 0f && v.getTranslationY() != v.getHeight();
    }

    public final SnapProvider getSnapProvider() {
        return snapProvider;
    }

    public final MainToolbar getToolbar() {
        return toolbar;
    }

    public interface SnapProvider {
        boolean isSnapEnabled();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final class HideToolbarTask implements Runnable {

        @Override
        public void run() {
            // Restores the toolbar if it is partly moved or a downward snap scroll happened, but
            // only when snapping is now off. reset then sets the offset back to 0 to match the
            // shown toolbar.
            if ((isViewTranslated(toolbar) || scrolledDown) && !snapProvider.isSnapEnabled()) {
                toolbar.show();
                reset();
            }
        }
    }
}
