/*
 * Builds the pending intent a new-tab-page widget informer opens, tagged with a category that
 * NtpIntentParser maps to an informer type.
 */
package ru.pelraro.portal.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import ru.pelraro.portal.R;

public final class NtpWidgetIntentFactory {
    public static final NtpWidgetIntentFactory INSTANCE;

    public final PendingIntent createNtpWidgetIntent(Context context, String category) {
        Intent intent = new Intent(context, NewTabPageActivity.class);
        intent.setAction("ru.pelraro.portal.ACTION_MAILRU_WIDGET_NTP");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addCategory(category);
        // The request code is always 0, so informers are kept apart by their category, which
        // Intent.filterEquals compares; the options bundle plays activity_open_enter on entry and
        // no exit animation.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                ActivityOptionsCompat.makeCustomAnimation(context, R.anim.activity_open_enter, 0).toBundle());
        return pendingIntent;
    }

    private NtpWidgetIntentFactory() {
    }

    static {
        INSTANCE = new NtpWidgetIntentFactory();
    }
}
