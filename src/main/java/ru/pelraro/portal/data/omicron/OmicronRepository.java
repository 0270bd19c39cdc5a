package ru.pelraro.portal.data.omicron;

import android.annotation.SuppressLint;

import b.a.l;
import b.a.p;
import b.a.q;
import b.a.u;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.model.OmicronData;
import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.repository.TextRepository;

public final class OmicronRepository {
    /**
     * Receives the stored or default config at construction and every freshly fetched config.
     * observeConfig hands out this same instance.
     */
    private final b.a.i.d_2<RemoteConfig> configSubject = (b.a.i.d_2) b.a.i.a_2.k().l();
    private final TrackerRequestFactory omicronDataCreator;
    private final AppLaunchCounter launchCountRepository;
    private final TextRepository advertisingIdRepository;
    private final OmicronLocalDataSource localDataSource;
    private final OmicronRemoteDataSource remoteDataSource;

    public OmicronRepository(OmicronRemoteDataSource remoteDataSource, OmicronLocalDataSource localDataSource, AppLaunchCounter launchCountRepository, TrackerRequestFactory omicronDataCreator, TextRepository advertisingIdRepository) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.launchCountRepository = launchCountRepository;
        this.omicronDataCreator = omicronDataCreator;
        this.advertisingIdRepository = advertisingIdRepository;
        // Runs from the constructor, so the stored-or-default config is published as soon as the
        // repository exists, before any refresh.
        subscribeToConfig();
    }

    @SuppressLint({"CheckResult"})
    private final void subscribeToConfig() {
        // Read errors go to ErrorIgnoringConsumer. In that case this path publishes no initial
        // value.
        this.localDataSource.getConfigWithDefaults().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a(new b.a.d.e_2() {
            public final void publish(RemoteConfig config) {
                configSubject.d_(config);
            }

            @Override
            public void c(Object o) {
                publish((RemoteConfig) o);
            }
        }, ErrorIgnoringConsumer.INSTANCE);
    }

    private final u<OmicronData> createOmicronData() {
        u<OmicronData> omicronData = u.a(this.advertisingIdRepository.observeText().a(u.a("")), this.launchCountRepository.launchCount(), this.localDataSource.getConditionHash(), this.localDataSource.getConfigVersion(), new b.a.d.h<String, Integer, String, String, OmicronData>() {
            @Override
            public final OmicronData a(String advertisingId, Integer totalSessions, String conditionHash, String configVersion) {
                // The factory takes these values in a different order than they are combined
                // above. Keep the names matched when reordering either side.
                return omicronDataCreator.create(totalSessions, advertisingId, configVersion, conditionHash);
            }
        });
        return omicronData;
    }

    public final q<RemoteConfig> observeConfig() {
        return this.configSubject;
    }

    /**
     * Builds request data, fetches, stores version and hash, then stores the config and publishes
     * it. On 304 nothing is stored or published. An error in any step fails the returned
     * completable.
     */
    public final b.a.b_2 refreshOmicron() {
        b.a.b_2 completable = createOmicronData().d(new b.a.d.f() {
            public final b.a.b_2 fetchAndStore(OmicronData data) {
                return remoteDataSource.fetchOmicronResponse(data).a(new b.a.d.f() {
                    public final l storeResponse(OmicronConfig response) {
                        // The response is passed on to the config step only through this chain
                        // after saveResponse.
                        return localDataSource.saveResponse(response).a((p) l.a(response));
                    }

                    @Override
                    public Object b(Object o) {
                        return storeResponse((OmicronConfig) o);
                    }
                }).b(new b.a.d.f() {
                    public final b.a.b_2 storeConfig(final OmicronConfig response) {
                        return localDataSource.saveConfig(response.getConfig()).b(new b.a.d.a_2() {
                            @Override
                            public final void a() {
                                // Observers get the fetched config here. Because it is also saved,
                                // the next start publishes the same values via subscribeToConfig.
                                configSubject.d_(response.getConfig());
                            }
                        });
                    }

                    @Override
                    public Object b(Object o) {
                        return storeConfig((OmicronConfig) o);
                    }
                }).b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a());
            }

            @Override
            public Object b(Object o) {
                return fetchAndStore((OmicronData) o);
            }
        });
        return completable;
    }
}
