/*
 * Builds the pending intent a news push opens, targeting NewTabPageActivity with the news id and
 * URL extras and the show-news action.
 */
package ru.pelraro.portal.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class NewsPendingIntentFactory {

    public static final Companion Companion = new Companion();

    private final Context context;

    public final PendingIntent createPendingIntent(long newsId, @NonNull String newsUrl) {
        Intent intent = new Intent(context, NewTabPageActivity.class);
        intent.putExtra("ru.pelraro.portal.EXTRA_PUSH_NEWS_ID", newsId);
        intent.putExtra("ru.pelraro.portal.EXTRA_PUSH_NEWS_URL", newsUrl);
        intent.setAction("ru.pelraro.portal.ACTION_SHOW_NEWS");

        // The news id doubles as request code so different news items get separate pending
        // intents, since extras alone do not tell them apart; FLAG_UPDATE_CURRENT replaces the
        // extras of a matching one. The cast keeps only the low 32 bits of the id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) newsId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public NewsPendingIntentFactory(@NonNull Context context) {
        this.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
