/*
 * Lays out chips into two RemoteViews lines for a widget whose width is given in dp. showChips
 * converts that width to pixels and measures each chip and the title with throwaway TextViews
 * sized from dimension resources. fillLine then places chips greedily, first into the line shared
 * with the title and then into the second line. Chips that fit on neither line are not shown.
 */
package ru.pelraro.portal.ui.widget.chips;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.activity.SearchWidgetIntents;

public class ChipsLayout implements ChipsView {

    private final RemoteViews remoteViews;
    private final Context context;
    private int widthDp;

    public ChipsLayout(Context context, RemoteViews remoteViews, int widthDp) {
        this.remoteViews = remoteViews;
        this.context = context;
        this.widthDp = widthDp;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 200 dp at 480 dpi gives 200 * 3 = 600 px.
     */
    private float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private int measureTextWidth(String text, int textSizeRes, int paddingRes) {
        int textSize = context.getResources().getDimensionPixelSize(textSizeRes);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (paddingRes != 0) {
            int horizontalPadding = getDimenPx(paddingRes);
            tv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        // Zero measure specs are UNSPECIFIED, so the result is the natural one-line text width
        // plus padding. A paddingRes of 0, as the title uses, skips the padding.
        tv.measure(0, 0);
        return tv.getMeasuredWidth();
    }

    private int measureChip(ChipItem chipItem) {
        int width = measureTextWidth(chipItem.text, R.dimen.search_widget_chips_text_size, R.dimen.search_widget_chips_horizontal_padding);
        return width + getDimenPx(R.dimen.search_widget_chips_left_margin);
    }

    private void addSpacer(int lineId) {
        final RemoteViews spacer = new RemoteViews(context.getPackageName(), R.layout.widget_chip_spacer);
        remoteViews.addView(lineId, spacer);
    }

    private void addChip(int lineId, ChipItem chipItem) {
        final RemoteViews chipView = new RemoteViews(context.getPackageName(), R.layout.widget_chip);
        chipView.setOnClickPendingIntent(R.id.search_widget_chips_text_view, SearchWidgetIntents.INSTANCE.getChipsIntent(context, chipItem));
        chipView.setTextViewText(R.id.search_widget_chips_text_view, chipItem.text);
        remoteViews.addView(lineId, chipView);
    }

    /**
     * Scans every remaining chip instead of stopping at the first misfit, so a later, narrower
     * chip can fill a gap and the order shown can differ from the list order. The spacer width
     * counts for every chip after the first in the line, and for the first too when the title
     * precedes it. Placed chips are removed from the list. Example: 300 px, spacer 10, title
     * shown, chips 120, 200 and 80. The 130 fits and leaves 170, the 210 does not fit, the 90 fits
     * and leaves 80, and the 200 chip waits for the next line.
     */
    private void fillLine(List<ChipItem> chips, int width, int lineId, boolean showTitle) {
        int currentWidth = width;
        boolean firstInLine = true;
        boolean needAddFirstChip = true;

        Iterator<ChipItem> iterator = chips.iterator();
        while (iterator.hasNext()) {
            ChipItem chipItem = iterator.next();

            int chipWidth = measureChip(chipItem);
            boolean addSpacer = !firstInLine || showTitle;
            if (addSpacer) {
                chipWidth += getDimenPx(R.dimen.search_widget_chips_spacer_margin);
            }

            if (chipWidth <= currentWidth) {
                firstInLine = false;
                needAddFirstChip = false;

                if (addSpacer) {
                    addSpacer(lineId);
                }

                addChip(lineId, chipItem);

                currentWidth -= chipWidth;
                iterator.remove();
            }
        }

        // If nothing fit, the first leftover chip is still added even though it is wider than the
        // line, so no line stays empty while chips remain.
        if (needAddFirstChip && !chips.isEmpty()) {
            ChipItem chipItem = chips.remove(0);
            if (showTitle) {
                addSpacer(lineId);
            }
            addChip(lineId, chipItem);
        }
    }

    private int measureTitle() {
        int titleWidth = measureTextWidth(context.getString(R.string.widget_now_searching), R.dimen.search_widget_chips_title_text_size, 0);
        return titleWidth + getDimenPx(R.dimen.search_widget_chips_title_left_margin) + getDimenPx(R.dimen.search_widget_chips_title_right_margin);
    }

    private int getDimenPx(int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    private int getLayoutPadding() {
        return getDimenPx(R.dimen.search_widget_chips_layout_left_padding) + getDimenPx(R.dimen.search_widget_chips_layout_right_padding);
    }

    @Override
    public void hideChipsLayout() {
        remoteViews.setViewVisibility(R.id.widget_chips_layout, View.GONE);
    }

    @Override
    public void showChips(List<ChipItem> chips) {
        // RemoteViews keeps adding views across passes, so both lines are cleared first.
        remoteViews.removeAllViews(R.id.widget_chips_first_line);
        remoteViews.removeAllViews(R.id.widget_chips_second_line);

        int widthPx = (int) dpToPx(widthDp, context);
        // fillLine removes the chips it places, so it works on a copy and the caller's list stays
        // intact.
        List<ChipItem> chipsClone = new ArrayList<>(chips);
        fillLine(chipsClone, widthPx - getLayoutPadding() - measureTitle(), R.id.widget_chips_first_line, true);
        fillLine(chipsClone, widthPx - getLayoutPadding(), R.id.widget_chips_second_line, false);

        remoteViews.setViewVisibility(R.id.widget_chips_layout, View.VISIBLE);
    }
}
