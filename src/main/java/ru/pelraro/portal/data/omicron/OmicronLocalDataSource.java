/*
 * Persists the server's config, with its version and hash, in PrefsStorage and reads them back.
 * saveResponse and saveConfig chain their writes with andThen, so each put starts only after the
 * previous one completes, and an error stops the rest. getConfigVersion and getConditionHash read
 * the two keys that saveResponse writes, for use in the next request. getConfigWithDefaults reads
 * the ten keys that saveConfig writes and falls back to OmicronDefaultConfig key by key. The key
 * strings must match exactly between writers and readers, or a saved value is silently replaced by
 * its default.
 */
package ru.pelraro.portal.data.omicron;

import io.reactivex.CompletableSource;
import io.reactivex.Single;

import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.repository.PrefsStorage;

public final class OmicronLocalDataSource {
    /**
     * Holds no members; its private constructor leaves this static field as the only instance.
     */
    public static final LocalDataSourceCompanion companion = new LocalDataSourceCompanion();
    private final OmicronDefaultConfig omicronDefaultConfig;
    private final PrefsStorage preferenceRepository;

    public static final class LocalDataSourceCompanion {
        private LocalDataSourceCompanion() {
        }
    }

    public OmicronLocalDataSource(PrefsStorage preferenceRepository, OmicronDefaultConfig omicronDefaultConfig) {
        this.preferenceRepository = preferenceRepository;
        this.omicronDefaultConfig = omicronDefaultConfig;
    }

    public final io.reactivex.Completable saveResponse(OmicronConfig omicronResponse) {
        // The version goes under omicron_config_v before the hash goes under omicron_cond_s;
        // OmicronRepository sends both strings back on the next refresh.
        io.reactivex.Completable completable = this.preferenceRepository.putString("omicron_config_v", omicronResponse.getVersion()).andThen((CompletableSource) this.preferenceRepository.putString("omicron_cond_s", omicronResponse.getHash()));
        return completable;
    }

    public final io.reactivex.Completable saveConfig(RemoteConfig config) {
        // Ten writes, one per RemoteConfig field, in constructor order; if one fails, later keys
        // keep their older values while earlier keys already hold the new ones.
        io.reactivex.Completable completable = this.preferenceRepository.putInt("config_animation_period", config.getInformersAutoScrollPeriod()).andThen((CompletableSource) this.preferenceRepository.putInt("config_animation_delay", config.getInformersAutoScrollDelay())).andThen((CompletableSource) this.preferenceRepository.putBoolean("config_auto_scroll_informers", config.isAutoScrollInformers())).andThen((CompletableSource) this.preferenceRepository.putInt("config_app_rate_usual_after", config.getAppRateUsualAfter())).andThen((CompletableSource) this.preferenceRepository.putInt("config_app_rate_cool_after", config.getAppRateCoolAfter())).andThen((CompletableSource) this.preferenceRepository.putString("config_app_rate_emoji_positive", config.getAppRateEmojiPositive())).andThen((CompletableSource) this.preferenceRepository.putString("config_app_rate_emoji_negative", config.getAppRateEmojiNegative())).andThen((CompletableSource) this.preferenceRepository.putInt("config_app_rate_dialog_period", config.getAppRateDialogPeriod())).andThen((CompletableSource) this.preferenceRepository.putInt("config_ads_appears_first", config.getAdsAppearsFirst())).andThen((CompletableSource) this.preferenceRepository.putInt("config_ads_appearing_period", config.getAdsAppearingPeriod()));
        return completable;
    }

    public final Single<String> getConfigVersion() {
        // Reads back the version that saveResponse stored under the same key.
        return PrefsStorage.DefaultImpls.readString$default(this.preferenceRepository, "omicron_config_v", null, 2, null);
    }

    public final Single<String> getConditionHash() {
        // Reads back the hash that saveResponse stored under the same key.
        return PrefsStorage.DefaultImpls.readString$default(this.preferenceRepository, "omicron_cond_s", null, 2, null);
    }

    public final Single<RemoteConfig> getConfigWithDefaults() {
        // The preference getters are plain synchronous calls made inside flatMap, so they run on
        // whatever thread subscribes, which is the io scheduler in OmicronRepository.
        Single configWithDefaults = this.omicronDefaultConfig.getDefaultConfig().flatMap(new io.reactivex.functions.Function() {
            // Stored values win; the defaults fill in whatever was never saved.
            public final Single withStoredValues(RemoteConfig defaultConfig) {
                // The argument order must match the RemoteConfig constructor; for example, if
                // config_animation_period was never saved, the first argument is the default's
                // 3000.
                return Single.just(new RemoteConfig(preferenceRepository.getInt("config_animation_period", defaultConfig.getInformersAutoScrollPeriod()),
                        preferenceRepository.getInt("config_animation_delay", defaultConfig.getInformersAutoScrollDelay()),
                        preferenceRepository.getBoolean("config_auto_scroll_informers", defaultConfig.isAutoScrollInformers()),
                        preferenceRepository.getInt("config_app_rate_usual_after", defaultConfig.getAppRateUsualAfter()),
                        preferenceRepository.getInt("config_app_rate_cool_after", defaultConfig.getAppRateCoolAfter()),
                        preferenceRepository.getString("config_app_rate_emoji_positive", defaultConfig.getAppRateEmojiPositive()),
                        preferenceRepository.getString("config_app_rate_emoji_negative", defaultConfig.getAppRateEmojiNegative()),
                        preferenceRepository.getInt("config_app_rate_dialog_period", defaultConfig.getAppRateDialogPeriod()),
                        preferenceRepository.getInt("config_ads_appears_first", defaultConfig.getAdsAppearsFirst()),
                        preferenceRepository.getInt("config_ads_appearing_period", defaultConfig.getAdsAppearingPeriod())));
            }

            @Override
            public Object apply(Object o) {
                return withStoredValues((RemoteConfig) o);
            }
        });
        return configWithDefaults;
    }
}
