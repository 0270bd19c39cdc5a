/*
 * Item decoration that draws a row of page dots along the bottom of a horizontal RecyclerView and
 * animates the active dot as the list scrolls. onDraw centres the row, draws every dot in the
 * inactive colour, then works out the first visible item and how far it has scrolled off the left,
 * eases that fraction and passes it to drawProgress. lastSelected is state carried across frames
 * so that a scroll from the last page to the first is drawn as a cross-fade instead of a stretch.
 * pageCount and colours come from the setters.
 */
package ru.pelraro.portal.ui.main.widgets.delegated;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;

public final class PagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as the circle diameter and as the stroke width, so a stretched dot drawn as a
     * round-capped line keeps the dot's thickness.
     */
    private final float dotSize;

    private final float radius;

    /**
     * Distance between the centres of neighbouring dots, not the gap between their edges.
     */
    private final int spacing;

    private final AccelerateDecelerateInterpolator interpolator;

    private final Paint paint;

    private int pageCount = 1;

    private int activeColor = Color.BLACK;

    private int inactiveColor = Color.WHITE;

    /**
     * Last page the stretch animation passed its halfway point on; read to detect the wrap from
     * the last page back to the first.
     */
    private int lastSelected;

    public PagerIndicatorDecoration(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        dotSize = context.getResources().getDimensionPixelSize(R.dimen.pager_indicator_height);
        radius = dotSize / 2;

        spacing = context.getResources().getDimensionPixelSize(R.dimen.pager_indicator_vertical_padding);

        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dotSize);
    }

    private void drawDots(Canvas canvas, float x, float y, int pageCount) {
        // setColor also replaces the alpha with the colour's own, so alpha left over from a
        // cross-fade does not carry into this frame's dots.
        paint.setColor(inactiveColor);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x, y, radius, paint);
            x += spacing;
        }
    }

    private void drawProgress(Canvas canvas, float x, float y, int position, float offset) {
        paint.setColor(activeColor);

        // Offset 0 means the page sits exactly in place, so one full dot is drawn over the
        // inactive dot at position.
        if (offset == 0f) {
            paint.setStyle(Paint.Style.FILL);
            x += spacing * position;
        } else if (position == pageCount - 1 || (position == 0 && lastSelected == pageCount - 1)) {
            // Wrapping between the last and the first page: cross-fade the two end dots
            paint.setStyle(Paint.Style.FILL);
            // The dot at position fades out as offset rises and a dot spacing*(pageCount-1) to its
            // left fades in. From the last of 3 pages with spacing 20 and offset 0.25, the dot at
            // +40 has alpha 191 and the one at +0 has alpha 63.
            x += spacing * position;
            paint.setAlpha((int) (255 - 255 * offset));
            canvas.drawCircle(x, y, radius, paint);
            paint.setAlpha((int) (255 * offset));
            x -= spacing * (pageCount - 1);
            canvas.drawCircle(x, y, radius, paint);
            return;
        } else {
            // Stretch the active dot towards the next one, then shrink it from behind
            paint.setStyle(Paint.Style.STROKE);
            x += spacing * position;
            // Offset 0.2 with spacing 20 draws a line from x to x+8; offset 0.7 draws from x+8 to
            // x+20, so the dot grows rightwards and then shrinks from behind onto the next dot.
            if (offset < 0.5f) {
                canvas.drawLine(x, y, x + 2 * spacing * offset, y, paint);
            } else {
                canvas.drawLine(x + spacing - 2 * spacing * (1 - offset), y, x + spacing, y, paint);
                // Once past halfway the next page counts as reached, which the wrap check uses on
                // later frames.
                lastSelected = position;
            }
            return;
        }

        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.onDraw(c, parent, state);

        // With 3 pages, spacing 20 and a 200 px wide parent, dotsWidth is 40 and startX is 80,
        // putting dots at 80, 100 and 120. startY keeps the dots one radius above the bottom edge.
        int dotsWidth = spacing * Math.max(0, pageCount - 1);
        float startX = (parent.getWidth() - dotsWidth) / 2f;
        float startY = parent.getHeight() - radius;

        drawDots(c, startX, startY, pageCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = -1;
        if (layoutManager != null) {
            activePosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (activePosition == -1) {
            return;
        }

        View firstView = null;
        if (layoutManager != null) {
            firstView = layoutManager.findViewByPosition(activePosition);
        }
        int left = 0;
        if (firstView != null) {
            left = firstView.getLeft();
        }
        int width = 0;
        if (firstView != null) {
            width = firstView.getWidth();
        }
        // Share of the first visible item scrolled off the left: left -30 and width 100 give 0.3.
        float offset = (float) (left * -1) / width;

        // Folds adapter positions beyond the page count back into range: position 5 with 3 pages
        // becomes 2.
        activePosition %= pageCount;
        // Eases the fraction; 0.3 becomes about 0.21, so the dot moves slowly at the start and end
        // of a swipe.
        offset = interpolator.getInterpolation(offset);
        drawProgress(c, startX, startY, activePosition, offset);
    }

    /**
     * Read on every onDraw, so a change shows on the next redraw.
     */
    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setColors(int activeColor, int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

}
