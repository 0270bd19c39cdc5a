/*
 * Turns the remote config, the launch count and two stored flags into the informer scroll mode,
 * and is called by combineLatest in FeedInteractorImpl. It holds no state and is shared through
 * INSTANCE.
 */
package ru.pelraro.portal.feed;

import io.reactivex.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.model.ScrollMode;

final class InformersStateCombiner<T1, T2, T3, T4, R> implements Function4<RemoteConfig, Integer, Boolean, Boolean,
        ScrollMode> {
    public static final InformersStateCombiner INSTANCE = new InformersStateCombiner();

    @Override
    public final ScrollMode apply(RemoteConfig omicronConfig,
                              Integer launchCount,
                              Boolean userInteractedWithInformers,
                              Boolean wasInformersAutoScrollStarted) {
        Intrinsics.checkParameterIsNotNull(omicronConfig, "omicronConfig");
        Intrinsics.checkParameterIsNotNull(launchCount, "launchCount");
        Intrinsics.checkParameterIsNotNull(userInteractedWithInformers, "userInteractedWithInformers");
        Intrinsics.checkParameterIsNotNull(wasInformersAutoScrollStarted, "wasInformersAutoScrollStarted");

        // All four conditions must hold. For example, with auto-scroll on in the config and
        // neither flag set, launch 3 gives AutoScrolling, but launch 2 or 4 gives Disabled because
        // only the listed counts qualify. contains compares by equals, so boxed Integers match by
        // value.
        if (omicronConfig.isAutoScrollInformers()
                && FeedInteractorImpl.coolLaunchCounts.contains(launchCount)
                && !userInteractedWithInformers
                && !wasInformersAutoScrollStarted) {
            // Period and delay are taken from the remote config unchanged.
            return new ScrollMode.AutoScrolling(
                    omicronConfig.getInformersAutoScrollPeriod(),
                    omicronConfig.getInformersAutoScrollDelay());
        } else {
            return ScrollMode.Disabled.INSTANCE;
        }

    }
}
