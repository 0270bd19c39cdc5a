package ru.pelraro.portal.data.omicron;

import b.a.u;

import e.c.t;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;

public interface OmicronService {
    /**
     * config_v and cond_s carry the version and hash saved from the previous response. Width,
     * height, tracking flag, build and session count are sent as ints.
     */
    @e.c.f(a = "api/v1/omicron/get")
    u<ApiOmicronResponse> getConfig(@t(a = "mytracker_id") String myTrackerId, @t(a = "app_env") String appEnv, @t(a = "connection_type") String connectionType, @t(a = "device_id") String deviceId, @t(a = "device_width") int deviceWidth, @t(a = "device_height") int deviceHeight, @t(a = "advertising_id") String advertisingId, @t(a = "advertising_tracking_enabled") int advertisingTrackingEnabled, @t(a = "lang") String lang, @t(a = "app_id") String appId, @t(a = "app_build") int appBuild, @t(a = "app_version") String appVersion, @t(a = "os_version") String osVersion, @t(a = "total_sessions") int totalSessions, @t(a = "timezone") String timezone, @t(a = "device_model") String deviceModel, @t(a = "device_type") String deviceType, @t(a = "config_v") String configVersion, @t(a = "cond_s") String conditionHash);
}
