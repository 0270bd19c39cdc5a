/*
 * Turns a news push intent back into a start config, reading the same action, id extra and URL
 * extra that NewsPendingIntentFactory writes.
 */
package ru.pelraro.portal.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;

public final class NewsIntentParser {

    @NonNull
    public final PushNewsMainScreenStartConfig parseNewsIntent(@NonNull Intent intent) {
        // A missing id extra yields -1 and a missing URL becomes an empty string, so the config
        // never holds a null URL.
        long newsId = intent.getLongExtra("ru.pelraro.portal.EXTRA_PUSH_NEWS_ID", -1L);
        String newsUrl = intent.getStringExtra("ru.pelraro.portal.EXTRA_PUSH_NEWS_URL");
        return new PushNewsMainScreenStartConfig(
                newsId,
                newsUrl == null ? "" : newsUrl,
                true
        );
    }

    public final boolean isNewsIntent(@NonNull Intent intent) {
        return "ru.pelraro.portal.ACTION_SHOW_NEWS".equals(intent.getAction());
    }

}
