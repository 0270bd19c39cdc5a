package ru.pelraro.portal.ui.feed;

import io.reactivex.Completable;
import io.reactivex.Single;
import ru.pelraro.portal.apprate.AppRateConfigSource;
import ru.pelraro.portal.data.misc.EmojiMapper;
import ru.pelraro.portal.model.EmojiConfig;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * The presenter of the app-rate prompt in the feed (di/DataModuleDefinition registers it as the
 * rate screen, a Factory that needs the "app_rate" scope for its config source and emoji mapper).
 */
public final class FeedPresenter {
    private final Logger logger;
    private final Navigator navigator;
    private final EventLogger eventLogger;
    private final FeedStats feedStats;
    private final AppRateConfigSource appRateConfigSource;
    private final EmojiMapper emojiMapper;
    private final ResourceProvider resourceProvider;

    public FeedPresenter(Logger logger, Navigator navigator, EventLogger eventLogger, FeedStats feedStats,
                         AppRateConfigSource appRateConfigSource, EmojiMapper emojiMapper,
                         ResourceProvider resourceProvider) {
        this.logger = logger;
        this.navigator = navigator;
        this.eventLogger = eventLogger;
        this.feedStats = feedStats;
        this.appRateConfigSource = appRateConfigSource;
        this.emojiMapper = emojiMapper;
        this.resourceProvider = resourceProvider;
    }

    /** The cool prompt's two answers as emoji, from the remote config's hex codes. */
    public Single<EmojiConfig> getEmoji() {
        return appRateConfigSource.getConfig().firstOrError().map(config -> new EmojiConfig(
                emojiMapper.toEmoji(config.getPositiveEmoji()), emojiMapper.toEmoji(config.getNegativeEmoji())));
    }

    public void onShown(boolean cool) {
        eventLogger.log(feedStats.feedbackViewEvent(!cool));
    }

    /** A liked app is rated in the store. */
    public void onAnswer(boolean like) {
        eventLogger.log(feedStats.feedbackActionEvent(like));
        if (like) {
            navigator.openMarket();
        }
    }

    public void onCancel() {
        eventLogger.log(feedStats.feedbackCancelEvent());
    }

    /** Any answer, a cancel too, is remembered, so the prompt is not shown again. */
    public Completable onClosed() {
        return appRateConfigSource.clearRateState();
    }
}
