/*
 * Adds spacing around RecyclerView items chosen by a GravityProvider and paints rectangles over
 * that spacing. For each position the provider says whether the item gets spacing at all and on
 * which sides, as a Gravity value. computeBounds turns that value into per-side widths in one
 * shared Rect. getItemOffsets uses those widths as the item's offsets, and onDrawOver recomputes
 * them for every visible header and fills the matching strips. FixedGravity gives every item the
 * same sides.
 */
package ru.pelraro.portal.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelraro.portal.util.ViewUtils;

public class GravityItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rect shared by both callbacks; its values belong to the position of the latest
     * computeBounds call.
     */
    private final Rect bounds = new Rect();
    private Paint paint;
    private GravityProvider provider;
    private int spacing;
    private boolean reversed = false;

    public GravityItemDecoration(GravityProvider provider, int spacing) {
        this.spacing = spacing;
        this.provider = provider;
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
    }

    private void computeBounds(int position) {
        if (provider != null) {
            // Sides the gravity does not name stay 0, so widths left over from the previous
            // position never carry over.
            bounds.setEmpty();
            final int gravity = provider.getGravity(position);
            if (Gravity.isHorizontal(gravity)) {
                // START includes the relative-direction flag, so a plain Gravity.LEFT does not
                // match here; START|TOP with spacing 8 gives left 8, top 8, right and bottom 0.
                if ((gravity & Gravity.START) == Gravity.START) {
                    bounds.left = spacing;
                }
                if ((gravity & Gravity.END) == Gravity.END) {
                    bounds.right = spacing;
                }
            }

            if (Gravity.isVertical(gravity)) {
                // TOP and BOTTOM share bits, hence the full-mask comparison: FILL_VERTICAL matches
                // both and sets top and bottom, while BOTTOM alone does not count as TOP.
                if ((gravity & Gravity.TOP) == Gravity.TOP) {
                    bounds.top = spacing;
                }
                if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                    bounds.bottom = spacing;
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view);
        // Non-header items keep the zero offsets set by the base call, so they get no extra
        // spacing.
        if (provider != null && provider.isHeader(position)) {
            computeBounds(position);
            outRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (provider == null) return;

        int firstVisible = ViewUtils.INSTANCE.getFirstVisiblePosition(parent.getLayoutManager());
        int lastVisible = ViewUtils.INSTANCE.getLastVisiblePosition(parent.getLayoutManager());

        for (int i = firstVisible; i <= lastVisible; i++) {
            if (provider.isHeader(i)) {
                computeBounds(i);
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    // The vertical extent includes the item's top and bottom margins, so the
                    // strips cover the whole slot and not just the view.
                    final int top = holder.itemView.getTop() - ViewUtils.INSTANCE.getMargin(holder.itemView, Gravity.TOP);
                    final int bottom = holder.itemView.getBottom() + ViewUtils.INSTANCE.getMargin(holder.itemView, Gravity.BOTTOM);
                    if (bounds.left != 0) {
                        // Left strip: by default a band of width bounds.left just left of the
                        // item; when reversed, the same width measured from the parent's left
                        // edge.
                        canvas.drawRect(reversed ? parent.getLeft() : holder.itemView.getLeft() - bounds.left,
                                top,
                                reversed ? parent.getLeft() + bounds.left : holder.itemView.getLeft(),
                                bottom,
                                paint);
                    }
                    if (bounds.top != 0) {
                        // Top and bottom strips span the item's width, or the full parent width
                        // when reversed, and sit directly above or below the margin-inclusive
                        // extent.
                        canvas.drawRect(reversed ? parent.getLeft() : holder.itemView.getLeft(),
                                top - bounds.top,
                                reversed ? parent.getRight() : holder.itemView.getRight(),
                                top,
                                paint);
                    }
                    if (bounds.right != 0) {
                        canvas.drawRect(reversed ? parent.getRight() - bounds.right : holder.itemView.getRight(),
                                top,
                                reversed ? parent.getRight() : holder.itemView.getRight() + bounds.right,
                                bottom,
                                paint);
                    }
                    if (bounds.bottom != 0) {
                        canvas.drawRect(reversed ? parent.getLeft() : holder.itemView.getLeft(),
                                bottom,
                                reversed ? parent.getRight() : holder.itemView.getRight(),
                                bottom + bounds.bottom,
                                paint);
                    }
                }
            }
        }

    }

    /**
     * Marks every position as a header with one fixed gravity, giving all items identical spacing.
     */
    public static final class FixedGravity implements GravityProvider {
        private final int gravity;

        public FixedGravity(int gravity) {
            this.gravity = gravity;
        }

        @Override
        public boolean isHeader(int position) {
            return true;
        }

        @Override
        public int getGravity(int position) {
            return gravity;
        }
    }

    /**
     * getGravity is read only for positions where isHeader returned true.
     */
    public interface GravityProvider {
        boolean isHeader(int position);

        int getGravity(int position);
    }
}
