/*
 * Keeps the current RemoteConfig in a subject that holds the latest value, and refreshes it from
 * the server. The constructor loads the stored config, with defaults filled in, into the subject,
 * so observeConfig subscribers get that value first. refreshOmicron gathers request data from the
 * advertising id, the launch count and the stored hash and version. It then fetches, saves the
 * version and hash, saves the config and only then publishes it. A 304 or a failure leaves the
 * subject holding its last value.
 */
package ru.pelraro.portal.data.omicron;

import android.annotation.SuppressLint;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.model.OmicronData;
import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.repository.TextRepository;

public final class OmicronRepository {
    /**
     * BehaviorSubject hands each new subscriber the latest config; toSerialized is needed because
     * onNext comes from the main thread at startup and from whatever thread saveConfig completes
     * on during a refresh.
     */
    private final io.reactivex.subjects.Subject<RemoteConfig> configSubject = (io.reactivex.subjects.Subject) io.reactivex.subjects.BehaviorSubject.create().toSerialized();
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
        // Runs during construction, so the stored config reaches the subject asynchronously
        // shortly after the repository is built.
        subscribeToConfig();
    }

    @SuppressLint({"CheckResult"})
    private final void subscribeToConfig() {
        // The disposable is dropped, which the CheckResult suppression covers; the read ends after
        // one value or one ignored error.
        this.localDataSource.getConfigWithDefaults().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public final void publish(RemoteConfig config) {
                configSubject.onNext(config);
            }

            @Override
            public void accept(Object o) {
                publish((RemoteConfig) o);
            }
        }, ErrorIgnoringConsumer.INSTANCE);
    }

    private final Single<OmicronData> createOmicronData() {
        // switchIfEmpty gives zip an advertising id even when observeText completes empty; zip's
        // argument order differs from create's, which takes sessions, id, version and hash.
        Single<OmicronData> omicronData = Single.zip(this.advertisingIdRepository.observeText().switchIfEmpty(Single.just("")), this.launchCountRepository.launchCount(), this.localDataSource.getConditionHash(), this.localDataSource.getConfigVersion(), new io.reactivex.functions.Function4<String, Integer, String, String, OmicronData>() {
            @Override
            public final OmicronData apply(String advertisingId, Integer totalSessions, String conditionHash, String configVersion) {
                return omicronDataCreator.create(totalSessions, advertisingId, configVersion, conditionHash);
            }
        });
        return omicronData;
    }

    public final Observable<RemoteConfig> observeConfig() {
        // Returns the subject typed as an Observable, carrying the latest config and every later
        // refresh.
        return this.configSubject;
    }

    public final io.reactivex.Completable refreshOmicron() {
        // Nothing runs until the returned Completable is subscribed; an error from any step,
        // including the mapper's AuthException, ends it with that error.
        io.reactivex.Completable completable = createOmicronData().flatMapCompletable(new io.reactivex.functions.Function() {
            public final io.reactivex.Completable fetchAndStore(OmicronData data) {
                return remoteDataSource.fetchOmicronResponse(data).flatMap(new io.reactivex.functions.Function() {
                    public final Maybe storeResponse(OmicronConfig response) {
                        // The version and hash are written before the config, and the response is
                        // passed on only after both writes complete.
                        return localDataSource.saveResponse(response).andThen((MaybeSource) Maybe.just(response));
                    }

                    @Override
                    public Object apply(Object o) {
                        return storeResponse((OmicronConfig) o);
                    }
                }).flatMapCompletable(new io.reactivex.functions.Function() {
                    public final io.reactivex.Completable storeConfig(final OmicronConfig response) {
                        return localDataSource.saveConfig(response.getConfig()).doOnComplete(new io.reactivex.functions.Action() {
                            @Override
                            public final void run() {
                                // Publishing sits in doOnComplete, so subscribers see a new config
                                // only after all ten keys are saved.
                                configSubject.onNext(response.getConfig());
                            }
                        });
                    }

                    @Override
                    public Object apply(Object o) {
                        return storeConfig((OmicronConfig) o);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }

            @Override
            public Object apply(Object o) {
                return fetchAndStore((OmicronData) o);
            }
        });
        return completable;
    }
}
