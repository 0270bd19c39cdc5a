/*
 * Turns the raw API response into an OmicronConfig and rejects responses that lack the hash, the
 * config block or the version.
 */
package ru.pelraro.portal.data.omicron;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;
import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.error.AuthException;

public final class OmicronResponseMapper {
    private final RemoteConfigMapper remoteConfigMapper;

    public OmicronResponseMapper(RemoteConfigMapper omicronRemoteConfigMapper) {
        this.remoteConfigMapper = omicronRemoteConfigMapper;
    }

    public OmicronConfig mapResponse(ApiOmicronResponse entity) {
        if (entity.getConditionsHash() == null || entity.getConfigInfo() == null || entity.getConfigVersion() == null) {
            // The AuthException of type UNKNOWN is thrown although the method declares no
            // exception; because it is called inside Maybe.map, it becomes the stream's error.
            throw sneakyThrow(new AuthException("Got null fields in response " + entity, AuthException.AuthErrorType.UNKNOWN));
        }
        return new OmicronConfig(this.remoteConfigMapper.mapToConfig(entity.getConfigInfo()), entity.getConfigVersion(), entity.getConditionsHash());
    }

    // Throws the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is and
        // this method never returns.
        throw (T) thrown;
    }
}
