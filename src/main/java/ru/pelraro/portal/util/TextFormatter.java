/*
 * Shared formatter for titles and money amounts, built once from the resources of the first
 * Context passed in. getInstance and getSharedInstance are identical lazy accessors of the same
 * static instance. formatTitle separates the first character with a half-width space and appends a
 * degree sign; formatAmount prints two decimals with grouping in the default locale.
 */
package ru.pelraro.portal.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextFormatter {
    private static TextFormatter instance;

    private final SimpleDateFormat dateFormat;
    private Resources resources;

    /**
     * Keeps only the Resources, not the Context that supplied them.
     */
    private TextFormatter(Resources resources) {
        this.dateFormat = new SimpleDateFormat("dd MMMM ''yy", Locale.getDefault());
        this.resources = resources;
    }

    public static TextFormatter getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their Context and return the first instance.
            instance = new TextFormatter(context.getResources());
        }
        return instance;
    }

    public static TextFormatter getSharedInstance(Context context) {
        if (instance == null) {
            instance = new TextFormatter(context.getResources());
        }
        return instance;
    }

    public CharSequence formatTitle(String rawTitle) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        // 'Abc' becomes 'A bc˚'; an empty title throws from substring(0, 1).
        result.append(rawTitle.substring(0, 1)).append(" ").append(rawTitle.substring(1)).append("˚");
        ShapeDrawable degree = new ShapeDrawable();
        degree.setIntrinsicWidth(100);
        // Narrow the space inserted after the first character
        result.setSpan(new ScaleXSpan(0.5f), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    public String formatAmount(double amount) {
        // 1234.5 gives '1,234.50' in an English locale; separators follow Locale.getDefault().
        return String.format(Locale.getDefault(), "%1$,.2f", amount);
    }
}
