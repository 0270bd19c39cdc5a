/*
 * Turns push events into app work. A new token is stored and then registered. A data payload from
 * the "mobs" sender is converted into a NewsPush and handed to the scheduler when it has a nonzero
 * id and non-blank text. Failures in either path are reported through the logger under the
 * "PushPresenter" tag rather than thrown.
 */
package ru.pelraro.portal.services.push;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Map;

import ru.pelraro.portal.domain.push.PushSubscribeInteractor;
import ru.pelraro.portal.model.NewsPush;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.news.NewsPushScheduler;

public final class NewsPushHandler implements PushHandler {
    
    public static final Companion Companion = new Companion(null);
    private final Logger logger;
    private final NewsPushScheduler newsNotificationScheduler;
    private final PushSubscribeInteractor pushSubscribeInteractor;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    /**
     * All three collaborators are required; a null argument fails the Kotlin parameter check
     * before any field is set.
     */
    public NewsPushHandler(PushSubscribeInteractor pushSubscribeInteractor, NewsPushScheduler newsNotificationScheduler, Logger logger) {
        Intrinsics.checkParameterIsNotNull(pushSubscribeInteractor, "pushSubscribeInteractor");
        Intrinsics.checkParameterIsNotNull(newsNotificationScheduler, "newsNotificationScheduler");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.pushSubscribeInteractor = pushSubscribeInteractor;
        this.newsNotificationScheduler = newsNotificationScheduler;
        this.logger = logger;
    }
    
    @Override
    @SuppressLint({"CheckResult"})
    public void handleToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        PushSubscribeInteractor interactor = this.pushSubscribeInteractor;
        // register() is called while the chain is built, but its Completable is subscribed only
        // after storeToken completes, so registration never starts when storing fails. The
        // subscription is not kept, so nothing can cancel it.
        this.pushSubscribeInteractor.storeToken(token).andThen((CompletableSource) interactor.register()).subscribe(NoOpAction.INSTANCE, new io.reactivex.functions.Consumer() {
            // Receives the error of either step, and both are logged the same way.
            public final void onError(Throwable error) {
                NewsPushHandler.this.logger.logError("PushPresenter", "Error saving push token", error);
            }

            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }
        });
    }
    
    @Override
    public void handleNotification(String title, String body) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(body, "body");
    }
    
    @Override
    public void handleData(Map<String, String> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Only news pushes from the "mobs" sender are handled
        if (Intrinsics.areEqual((Object) "mobs", data.get("sender"))) {
            NewsPush newsPushItem = toNewsItem(data);
            // Example: {sender=mobs, id=abc, message_text=Hi} parses the id to 0, so it is logged
            // and not scheduled. The whole map goes into the exception message.
            if (newsPushItem.getId() == 0 || StringsKt.isBlank((CharSequence) newsPushItem.getText())) {
                this.logger.logError("PushPresenter", "Wrong news push data", (Throwable) new IllegalArgumentException("Wrong news push. data: ".concat(String.valueOf(data))));
                return;
            }
            this.newsNotificationScheduler.scheduleNewsPush(newsPushItem);
        }
    }
    
    /**
     * Builds the item field by field without failing. id and date use toLongOrNull, so a missing
     * or non-numeric value such as "12x" becomes 0, and icon, message_text, rubric_title and url
     * default to an empty string.
     */
    private final NewsPush toNewsItem(Map<String, String> data) {
        Long parsed;
        String id = data.get("id");
        long idValue = (id == null || (parsed = StringsKt.toLongOrNull(id)) == null) ? 0 : parsed.longValue();
        String empty = "";
        String icon = data.get("icon");
        String iconValue = icon != null ? icon : empty;
        String text = data.get("message_text");
        String textValue = text != null ? text : empty;
        String title = data.get("rubric_title");
        String titleValue = title != null ? title : empty;
        String time = data.get("date");
        long timeValue = (time == null || (parsed = StringsKt.toLongOrNull(time)) == null) ? 0 : parsed.longValue();
        String url = data.get("url");
        String urlValue = empty;
        if (url != null) {
            urlValue = url;
        }
        NewsPush newsPushItem = new NewsPush(idValue, iconValue, textValue, titleValue, timeValue, urlValue);
        return newsPushItem;
    }
}
