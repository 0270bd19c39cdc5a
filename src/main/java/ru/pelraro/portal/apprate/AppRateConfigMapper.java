/*
 * Builds an EmojiConfig from a remote config by copying its positive and negative app-rate emoji
 * values, for use as an Rx map step.
 */
package ru.pelraro.portal.apprate;

import io.reactivex.functions.Function;

import ru.pelraro.portal.model.EmojiConfig;
import ru.pelraro.portal.model.RemoteConfig;

final class AppRateConfigMapper implements Function<RemoteConfig, EmojiConfig> {

    @Override
    public EmojiConfig apply(RemoteConfig remoteConfig) {
        return new EmojiConfig(
            remoteConfig.getAppRateEmojiPositive(),
            remoteConfig.getAppRateEmojiNegative()
        );
    }

}
