/*
 * Turns an incoming news push into a system notification unless the dedicated news app is enabled.
 * If that app is enabled, only a skipped analytics event is recorded. Otherwise it loads extra
 * article details synchronously and builds the notification from the push plus those details. If
 * loading fails, it falls back to empty details, so a notification is still shown. resolveLink
 * prefers the push's own URL over the article's.
 */
package ru.pelraro.portal.services.news;

import android.text.Html;

import kotlin.text.StringsKt;

import ru.pelraro.portal.R;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.model.NewsNotification;
import ru.pelraro.portal.model.NewsPush;
import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.news.push.NewsFeed;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.presenter.BasePresenter;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.PushEvents;
import ru.pelraro.portal.services.analytics2.PushEvents.PushType;
import ru.pelraro.portal.services.apps.PackageChecker;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.notification.NewsNotifier;

public final class NewsPushNotifier extends BasePresenter implements NewsPushHandler {

    public static final Companion Companion = new Companion();

    private final NewsFeed newsInteractor;
    private final NewsNotifier notificationsHelper;
    private final ResourceProvider resourceManager;
    private final PackageChecker appChecker;
    private final EventLogger analyticsLogger;
    private final PushEvents pushEventFactory;
    private final Logger logger;

    public NewsPushNotifier(final NewsFeed newsInteractor,
                            final NewsNotifier notificationsHelper,
                            final ResourceProvider resourceManager,
                            final PackageChecker appChecker,
                            final EventLogger analyticsLogger,
                            final PushEvents pushEventFactory,
                            final Logger logger) {
        super(new EmptyErrorProcessor());
        this.newsInteractor = newsInteractor;
        this.notificationsHelper = notificationsHelper;
        this.resourceManager = resourceManager;
        this.appChecker = appChecker;
        this.analyticsLogger = analyticsLogger;
        this.pushEventFactory = pushEventFactory;
        this.logger = logger;
    }

    @Override
    public void handlePush(final NewsPush newsPush) {
        // The package name comes from a string resource. When the checker reports that package
        // enabled, nothing is loaded or shown.
        if (appChecker.isEnabled(resourceManager.getString(R.string.news_app_package))) {
            logger.logTagged("NewsNotification", "News app installed - skipping news notification");
            analyticsLogger.log(pushEventFactory.skipped(PushType.NEWS));
        } else {

            try {
                // blockingGet blocks the calling thread, which is the worker's background thread,
                // and rethrows a load failure as a RuntimeException that the catch below handles.
                final PushNewsInfo article = newsInteractor.loadPushNews(newsPush.getId()).blockingGet();
                logger.logTagged("NewsNotification", "getNewsArticleById onSuccess " + article);
                analyticsLogger.log(pushEventFactory.received(PushType.NEWS));

                final NewsNotification notification = buildNotification(newsPush, article);
                notificationsHelper.show(notification);

            } catch (RuntimeException e) {
                logger.logError("NewsNotification", "Error getting article", e);
                analyticsLogger.log(pushEventFactory.received(PushType.NEWS));

                // The empty PushNewsInfo supplies the image, source and fallback URL, so the
                // notification keeps the push's own text, date and rubric.
                final NewsNotification notification = buildNotification(newsPush, PushNewsInfo.Companion.getEmpty());
                notificationsHelper.show(notification);
            }
        }
    }

    private NewsNotification buildNotification(final NewsPush newsPush, final PushNewsInfo article) {
        // Html.fromHtml strips markup from the text, so "<b>Fire</b>" becomes "Fire". The date is
        // scaled by 1000, so 1700000000 becomes 1700000000000.
        final NewsNotification notification = new NewsNotification(
                newsPush.getId(),
                Html.fromHtml(newsPush.getText()).toString(),
                resolveLink(newsPush, article),
                article.getImage(),
                newsPush.getDate() * 1000,
                newsPush.getRubric(),
                article.getSource()
        );
        return notification;
    }

    /**
     * A URL that is empty or only whitespace counts as blank. For example, a push URL of " "
     * yields the article's URL, which can itself be whatever the empty fallback holds.
     */
    private String resolveLink(final NewsPush push, final PushNewsInfo article) {
        if (StringsKt.isBlank((CharSequence) push.getUrl())) {
            return article.getUrl();
        } else {
            return push.getUrl();
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
