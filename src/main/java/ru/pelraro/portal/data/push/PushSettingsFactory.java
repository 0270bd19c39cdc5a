/*
 * Builds a PushSubscribeSettings for a subscription from three sources: string and integer
 * resources, DeviceInfo values, and the caller's uuid, token, notification flag and city. The
 * private getters read their resource or device value on every call, so each createSettings call
 * reflects the current values. City ids that are blank or not integers fall back to a geo id of 0,
 * and a parse failure is logged.
 */
package ru.pelraro.portal.data.push;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.PushSubscribeSettings;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.resources.ResourceProvider;

public final class PushSettingsFactory {
	private final ResourceProvider resourceManager;
	private final DeviceInfo deviceInfo;
	private final Logger logger;

	public PushSettingsFactory(ResourceProvider resourceManager, DeviceInfo deviceInfo, Logger logger) {
		Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
		Intrinsics.checkParameterIsNotNull(deviceInfo, "deviceInfo");
		Intrinsics.checkParameterIsNotNull(logger, "logger");
		this.resourceManager = resourceManager;
		this.deviceInfo = deviceInfo;
		this.logger = logger;
	}

	private final String getApplicationName() {
		return resourceManager.getString(R.string.push_settings_application);
	}

	private final String getPlatform() {
		return resourceManager.getString(R.string.push_settings_platform);
	}

	private final int getVersion() {
		return resourceManager.getInteger(R.integer.push_settings_version);
	}

	private final String getDeliveryTime() {
		return resourceManager.getString(R.string.push_settings_delivery_time);
	}

	private final String getClientName() {
		return resourceManager.getString(R.string.push_settings_client_name);
	}

	private final String getPortalChannel() {
		// The literal "live" is compared with the literals "alpha" and "beta". Neither matches, so
		// this returns "", which PushSettingsMapper turns into a null key.
		return Intrinsics.areEqual("live", (Object) "alpha") ? "portal_alfa" : (Intrinsics.areEqual("live", (Object) "beta") ? "portal_beta" : "");
	}

	/**
	 * Returns DeviceInfo's time-zone offset.
	 */
	private final String getDeviceModel() {
		return deviceInfo.getTimeZoneOffset();
	}

	public final PushSubscribeSettings createSettings(String uuid, String token, boolean notificationEnabled, City city) {
		Intrinsics.checkParameterIsNotNull(uuid, "uuid");
		Intrinsics.checkParameterIsNotNull(token, "token");
		Intrinsics.checkParameterIsNotNull(city, "city");
		// geoId stays 0 unless the id parses: "213" gives 213, and a blank id skips parsing.
		// "msk", or any value past Integer.MAX_VALUE, throws NumberFormatException, which is
		// logged and leaves 0.
		int geoId = 0;
		if (!StringsKt.isBlank((CharSequence) city.getId())) {
			try {
				geoId = Integer.parseInt(city.getId());
			} catch (NumberFormatException e) {
				logger.log("Could not parse city id " + city + ' ' + e);
			}
		}
		String applicationName = getApplicationName();
		String platform = getPlatform();
		String deliveryTime = getDeliveryTime();
		int version = getVersion();
		String deviceModel = getDeviceModel();
		// Rubrics are always empty here, so the content filter carries only the geo id.
		List<Integer> rubrics = CollectionsKt.emptyList();
		String clientName = getClientName();
		String appVersion = deviceInfo.getSdkVersion();
		String deviceModel2 = deviceInfo.getModel();
		String osVersion = deviceInfo.getOsVersion();
		String gcmKey = getPortalChannel();
		// The argument order must match the PushSubscribeSettings constructor exactly. Several
		// neighbouring arguments are plain strings, so a swap compiles without error.
		return new PushSubscribeSettings(applicationName, token, uuid, platform, version, deviceModel, deliveryTime, clientName, appVersion, deviceModel2, osVersion, notificationEnabled, geoId, rubrics, gcmKey);
	}
}
