/*
 * In-memory holder for the current start config, the push news settings and a one-shot backgrounds
 * request flag. The config and the settings each have their own lock, so writing one never waits
 * on the other.
 */
package ru.pelraro.portal.data.config;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.repository.ConfigHolder;
import ru.pelraro.portal.repository.AppStartRepository;

public final class StartConfigRepositoryImpl implements AppStartRepository {
	/**
	 * Starts as NoneStartConfig until setConfig replaces it.
	 */
	private StartConfig startConfig = NoneStartConfig.INSTANCE;
	private PushNewsMainScreenStartConfig pushNewsConfig = PushNewsMainScreenStartConfig.Companion.getEmpty();
	private final Object startConfigLock = new Object();
	private final Object pushNewsConfigLock = new Object();
	private final AtomicBoolean backgroundsRequested = new AtomicBoolean();

	@Override
	public void requestBackgrounds() {
		backgroundsRequested.set(true);
	}

	@Override
	public boolean consumeBackgroundsRequest() {
		// Returns true at most once per request and clears the flag atomically; several requests
		// before one consume collapse into a single true.
		return backgroundsRequested.getAndSet(false);
	}
	
	@Override
	public StartConfig getConfig() {
		synchronized (startConfigLock) {
			return this.startConfig;
		}
	}
	
	@Override
	public void setConfig(StartConfig config) {
		Intrinsics.checkParameterIsNotNull(config, "config");
		synchronized (startConfigLock) {
			startConfig = config;
			Unit unit = Unit.INSTANCE;
		}
	}
	
	@Override
	public void setSettings(PushNewsMainScreenStartConfig config) {
		Intrinsics.checkParameterIsNotNull(config, "config");
		synchronized (pushNewsConfigLock) {
			pushNewsConfig = config;
			Unit unit = Unit.INSTANCE;
		}
	}
	
	@Override
	public PushNewsMainScreenStartConfig getSettings() {
		synchronized (pushNewsConfigLock) {
			return pushNewsConfig;
		}
	}
}
