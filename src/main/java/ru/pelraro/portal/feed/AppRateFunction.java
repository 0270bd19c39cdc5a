/*
 * Decides which rating dialog, if any, to show on this launch, as a pure function that RxJava zip
 * calls with six values it has already resolved. The inputs are the launch count, the remote
 * config, three stored flags and the push start config. The output is an AppRateConfig of type
 * SIMPLE, COOL or NONE. It keeps no state, so the single shared INSTANCE serves every call.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.Function6;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.model.AppRateConfig;
import ru.pelraro.portal.model.RemoteConfig;

/**
 *  RemoteConfig.appRateUsualAfter -> показываем обычный диалог оценки, когда launch count == appRateUsualAfter
 *  RemoteConfig.appRateCoolAfter -> показываем красивый диалог оценки, когда launch count == appRateCoolAfter
 *
 *  Если launch count > max(RemoteConfig.appRateCoolAfter, RemoteConfig.appRateUsualAfter)
 *  и launch count кратен RemoteConfig.appRateDialogPeriod, показываем красивый диалог.
 *
 *  Диалог не показываем, если он уже был показан, маркет не открыть, пользователь уже принял решение
 *  или нужно обработать пуш.
 * */

final class AppRateFunction<T1, T2, T3, T4, T5, T6, R> implements Function6<Integer, RemoteConfig, Boolean, Boolean, Boolean,
        PushNewsMainScreenStartConfig, AppRateConfig> {
    public static final AppRateFunction INSTANCE = new AppRateFunction();
    @Override
    public final AppRateConfig apply(Integer launchCount,
                                 RemoteConfig remoteConfig,
                                 Boolean appRateShown,
                                 Boolean marketCanBeOpened,
                                 Boolean userInteractedWithDialog,
                                 PushNewsMainScreenStartConfig pushNewsMainScreenStartConfig) {
        // Each argument is checked first, and a null one throws before any rule is evaluated.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(launchCount, "launchCount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRateShown, "appRateShown");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(marketCanBeOpened, "marketCanBeOpened");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userInteractedWithDialog, "userInteractedWithDialog");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pushNewsMainScreenStartConfig, "pushNewsMainScreenStartConfig");

        // All four gates must pass. If any fails, the launch count is never looked at and the
        // result is NONE.
        boolean isNeedToShowAppRate = marketCanBeOpened
                && !appRateShown
                && !userInteractedWithDialog
                && !pushNewsMainScreenStartConfig.isNeedHandlePush();

        if (isNeedToShowAppRate) {
            int usualAfter = remoteConfig.getAppRateUsualAfter();
            // The usual threshold is checked before the cool one, so if both remote values equal
            // the launch count, SIMPLE wins.
            if (launchCount == usualAfter) {
                return new AppRateConfig(AppRateConfig.AppRateType.SIMPLE);
            }

            int coolAfter = remoteConfig.getAppRateCoolAfter();
            if (launchCount == coolAfter) {
                return new AppRateConfig(AppRateConfig.AppRateType.COOL);
            }

            // Once the launch count is above both thresholds, every launch that is a multiple of
            // the period gets COOL. For example, with usualAfter 5, coolAfter 10 and period 4,
            // launch 12 qualifies, 11 does not, and 8 does not because it is not above 10. A
            // period of zero or below turns the repetition off, and the > 0 check runs before the
            // modulo so it never divides by zero.
            boolean cheat = kotlin.jvm.internal.Intrinsics.compare(launchCount.intValue(), Math.max(remoteConfig.getAppRateCoolAfter(),
                    remoteConfig.getAppRateUsualAfter())) > 0 && remoteConfig.getAppRateDialogPeriod() > 0
                    && launchCount % remoteConfig.getAppRateDialogPeriod() == 0;
            if (cheat) {
                return new AppRateConfig(AppRateConfig.AppRateType.COOL);
            }
        }

        // This is also the result when no rule matches. The caller stores nothing for NONE.
        return new AppRateConfig(AppRateConfig.AppRateType.NONE);
    }
}
