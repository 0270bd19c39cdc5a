/*
 * Copies the config block of an API response into a RemoteConfig, field for field.
 */
package ru.pelraro.portal.data.omicron;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;
import ru.pelraro.portal.model.RemoteConfig;

public final class RemoteConfigMapper {
    public RemoteConfig mapToConfig(ApiOmicronResponse.RemoteConfigInfo entity) {
        // The argument order matches the one used by saveConfig and getConfigWithDefaults, so each
        // value lands in the same field.
        return new RemoteConfig(entity.getAutoScrollInformerPeriod(), entity.getAutoScrollInformerDelay(), entity.getAutoScrollInformer(), entity.getAppRateUsualAfter(), entity.getAppRateCoolAfter(), entity.getAppRateEmojiPositive(), entity.getAppRateEmojiNegative(), entity.getAppRateDialogPeriod(), entity.getAdsAppearsFirst(), entity.getAdsAppearingPeriod());
    }
}
