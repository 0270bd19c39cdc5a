/*
 * LinearLayoutManager that can hold a target position and offset and apply them on the next layout
 * once the adapter has items. scrollTo records the target, onLayoutChildren applies it before the
 * normal layout, and reset or a state restore clears it.
 */
package ru.pelraro.portal.ui.main.widgets.delegated;

import android.content.Context;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitialPositionLayoutManager extends LinearLayoutManager {

    /**
     * -1 means no scroll is pending.
     */
    private int position = -1;

    private int offset;

    /**
     * When true, the pending target is cleared after it is applied once; when false it is applied
     * again on every layout until reset is called.
     */
    private boolean scrollOnLayout = true;

    public InitialPositionLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final void reset() {
        position = -1;
        offset = 0;
    }

    /**
     * Only records the target; nothing moves until the next onLayoutChildren.
     */
    public final void scrollTo(int position, int offset, boolean scrollOnLayout) {
        this.position = position;
        this.offset = offset;
        this.scrollOnLayout = scrollOnLayout;
    }

    /**
     * Puts position at the start of the list on the next layout, once.
     */
    public final void scrollTo(int position) {
        scrollTo(position, 0, true);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(recycler, "recycler");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Apply the pending position once the adapter has items
        if (position != -1 && state.getItemCount() > 0) {
            // Runs before super.onLayoutChildren so the layout pass anchors on the requested
            // position. If the adapter is empty the target stays pending for a later layout.
            scrollToPositionWithOffset(position, offset);
            if (scrollOnLayout) {
                reset();
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Parcelable parcelable) {
        // The pending target is dropped so the position saved in the restored state decides where
        // the list is.
        reset();
        super.onRestoreInstanceState(parcelable);
    }

}
