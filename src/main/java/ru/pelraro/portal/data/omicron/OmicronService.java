/*
 * Retrofit interface for the single GET call that fetches the config; each argument is sent as a
 * query parameter.
 */
package ru.pelraro.portal.data.omicron;

import io.reactivex.Single;

import retrofit2.http.Query;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;

public interface OmicronService {
    /**
     * config_v and cond_s carry the version and hash saved from the last accepted response;
     * OmicronRemoteDataSource turns a 304 reply to this call into an empty result.
     */
    @retrofit2.http.GET("api/v1/omicron/get")
    Single<ApiOmicronResponse> getConfig(@Query("mytracker_id") String myTrackerId, @Query("app_env") String appEnv, @Query("connection_type") String connectionType, @Query("device_id") String deviceId, @Query("device_width") int deviceWidth, @Query("device_height") int deviceHeight, @Query("advertising_id") String advertisingId, @Query("advertising_tracking_enabled") int advertisingTrackingEnabled, @Query("lang") String lang, @Query("app_id") String appId, @Query("app_build") int appBuild, @Query("app_version") String appVersion, @Query("os_version") String osVersion, @Query("total_sessions") int totalSessions, @Query("timezone") String timezone, @Query("device_model") String deviceModel, @Query("device_type") String deviceType, @Query("config_v") String configVersion, @Query("cond_s") String conditionHash);
}
