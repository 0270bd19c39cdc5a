/*
 * Turns a PushSubscribeSettings into the nested ApiSettings request. The capabilities combine a
 * delivery-time caps block with a geo and rubric content block, and the device and app fields form
 * the client block. These go into ApiInnerSetting together with the settings version and time
 * zone. The outer ApiSettings receives the application, platform, token, account, status and that
 * inner block.
 */
package ru.pelraro.portal.data.push.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import ru.pelraro.portal.data.api.settings.ApiCanContentSettings;
import ru.pelraro.portal.data.api.settings.ApiCapabilitiesSettings;
import ru.pelraro.portal.data.api.settings.ApiClientSettings;
import ru.pelraro.portal.data.api.settings.ApiDefaultCapsSettings;
import ru.pelraro.portal.data.api.settings.ApiInnerSetting;
import ru.pelraro.portal.data.api.settings.ApiSettings;
import ru.pelraro.portal.model.PushSubscribeSettings;

public final class PushSettingsMapper {
	public ApiSettings toApiSettings(PushSubscribeSettings entity) {
		Intrinsics.checkParameterIsNotNull(entity, "entity");
		String application = entity.getApplication();
		String platform = entity.getPlatform();
		String token = entity.getToken();
		String pushId = entity.getAccount();
		// Status is 0 when notifications are enabled and -1 when they are disabled.
		int status = entity.getNotificationEnabled() ? 0 : -1;
		int version = entity.getSettingsVersion();
		String timeZone = entity.getClientTimeZone();
		String deliveryTime = entity.getPushDeliveryTimeRange();
		ApiDefaultCapsSettings defaultCaps = new ApiDefaultCapsSettings(deliveryTime);
		int geoId = entity.getGeoId();
		List<Integer> rubrics = entity.getRubrics();
		ApiCanContentSettings canContent = new ApiCanContentSettings(geoId, rubrics);
		ApiCapabilitiesSettings capabilities = new ApiCapabilitiesSettings(defaultCaps, canContent);
		String appName = entity.getAppName();
		String sdk = entity.getAppVersion();
		String deviceModel = entity.getDeviceModel();
		String deviceOsVersion = entity.getDeviceOsVersion();
		// The app version goes into the JSON "version" slot, so the argument order here fixes
		// which key each string is written under.
		ApiClientSettings client = new ApiClientSettings(sdk, deviceModel, deviceOsVersion, appName);
		String gcmKey = null;
		// A blank key such as "" or "  " becomes null, and any other value is passed unchanged.
		if (!StringsKt.isBlank((CharSequence) entity.getGcmKey())) {
			gcmKey = entity.getGcmKey();
		}
		ApiInnerSetting settings = new ApiInnerSetting(version, timeZone, client, capabilities, gcmKey);
		return new ApiSettings(application, platform, settings, token, pushId, status);
	}
}
