package ru.pelraro.portal.data.omicron;

import io.reactivex.Single;

import retrofit2.http.Query;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;

public interface OmicronService {
    /**
     * config_v and cond_s carry the version and hash saved from the previous response. Width,
     * height, tracking flag, build and session count are sent as ints.
     */
    @retrofit2.http.GET(a = "api/v1/omicron/get")
    Single<ApiOmicronResponse> getConfig(@Query(a = "mytracker_id") String myTrackerId, @Query(a = "app_env") String appEnv, @Query(a = "connection_type") String connectionType, @Query(a = "device_id") String deviceId, @Query(a = "device_width") int deviceWidth, @Query(a = "device_height") int deviceHeight, @Query(a = "advertising_id") String advertisingId, @Query(a = "advertising_tracking_enabled") int advertisingTrackingEnabled, @Query(a = "lang") String lang, @Query(a = "app_id") String appId, @Query(a = "app_build") int appBuild, @Query(a = "app_version") String appVersion, @Query(a = "os_version") String osVersion, @Query(a = "total_sessions") int totalSessions, @Query(a = "timezone") String timezone, @Query(a = "device_model") String deviceModel, @Query(a = "device_type") String deviceType, @Query(a = "config_v") String configVersion, @Query(a = "cond_s") String conditionHash);
}
