package ru.pelraro.portal.interactors;

import ru.pelraro.portal.ui.activity.MainScreenPresenter;

/**
 * Stateless BiFunction that packs the first-launch flag and app start time into an
 * AppLaunchHolder; observeStartupState reuses its single INSTANCE in zipWith.
 */
final class StartupStateMapper<T1, T2, R> implements io.reactivex.functions.BiFunction<Boolean, Long, MainScreenPresenter.AppLaunchHolder> {
	public static final StartupStateMapper INSTANCE = new StartupStateMapper();

	@Override
	public MainScreenPresenter.AppLaunchHolder apply(Boolean isFirstLaunch, Long appStartTime) {
		return new MainScreenPresenter.AppLaunchHolder(isFirstLaunch, appStartTime);
	}
}
