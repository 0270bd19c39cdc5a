/*
 * Fetches the config from the server through OmicronService and converts it with
 * OmicronResponseMapper. The request Single is turned into a Maybe so that a 304 can end it empty
 * through NotModifiedHandler. Any other error, and any error from the mapper, reaches the caller.
 */
package ru.pelraro.portal.data.omicron;

import io.reactivex.Maybe;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;
import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.model.OmicronData;

public final class OmicronRemoteDataSource {
    private final OmicronResponseMapper omicronResponseMapper;
    private final OmicronService omicronService;

    public OmicronRemoteDataSource(OmicronService omicronService, OmicronResponseMapper omicronResponseMapper) {
        this.omicronService = omicronService;
        this.omicronResponseMapper = omicronResponseMapper;
    }

    public final Maybe<OmicronConfig> fetchOmicronResponse(OmicronData omicronData) {
        // Every OmicronData field is passed in the service's parameter order. map comes after
        // onErrorResumeNext, so the mapper runs only on a received body, and an AuthException it
        // throws is not caught by the 304 handler.
        Maybe<OmicronConfig> result = this.omicronService.getConfig(omicronData.getMyTrackerId(), omicronData.getAppEnv(), omicronData.getConnectionType(), omicronData.getDeviceId(), omicronData.getDeviceWidth(), omicronData.getDeviceHeight(), omicronData.getAdvertisingId(), omicronData.getAdvertisingTrackingEnabled(), omicronData.getLang(), omicronData.getAppId(), omicronData.getAppBuild(), omicronData.getAppVersion(), omicronData.getOsVersion(), omicronData.getTotalSessions(), omicronData.getTimezone(), omicronData.getDeviceModel(), omicronData.getDeviceType(), omicronData.getConfigVersion(), omicronData.getConditionHash()).toMaybe().onErrorResumeNext(NotModifiedHandler.INSTANCE).map(new io.reactivex.functions.Function() {
            public final OmicronConfig mapResponse(ApiOmicronResponse response) {
                return omicronResponseMapper.mapResponse(response);
            }

            @Override
            public Object apply(Object o) {
                return mapResponse((ApiOmicronResponse) o);
            }
        });
        return result;
    }
}
