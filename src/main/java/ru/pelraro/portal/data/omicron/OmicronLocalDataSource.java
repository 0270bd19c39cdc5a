package ru.pelraro.portal.data.omicron;

import b.a.f_2;
import b.a.u;

import ru.pelraro.portal.data.omicron.api.OmicronConfig;
import ru.pelraro.portal.model.RemoteConfig;
import ru.pelraro.portal.repository.PrefsStorage;

public final class OmicronLocalDataSource {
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

    /**
     * Saves the version and hash that the next request sends back. The keys must match those read
     * by getConfigVersion and getConditionHash.
     */
    public final b.a.b_2 saveResponse(OmicronConfig omicronResponse) {
        b.a.b_2 completable = this.preferenceRepository.putString("omicron_config_v", omicronResponse.getVersion()).b((f_2) this.preferenceRepository.putString("omicron_cond_s", omicronResponse.getHash()));
        return completable;
    }

    /**
     * Writes every RemoteConfig field under its own key. A field added here must also be read in
     * getConfigWithDefaults, or its saved value is never used.
     */
    public final b.a.b_2 saveConfig(RemoteConfig config) {
        b.a.b_2 completable = this.preferenceRepository.putInt("config_animation_period", config.getInformersAutoScrollPeriod()).b((f_2) this.preferenceRepository.putInt("config_animation_delay", config.getInformersAutoScrollDelay())).b((f_2) this.preferenceRepository.putBoolean("config_auto_scroll_informers", config.isAutoScrollInformers())).b((f_2) this.preferenceRepository.putInt("config_app_rate_usual_after", config.getAppRateUsualAfter())).b((f_2) this.preferenceRepository.putInt("config_app_rate_cool_after", config.getAppRateCoolAfter())).b((f_2) this.preferenceRepository.putString("config_app_rate_emoji_positive", config.getAppRateEmojiPositive())).b((f_2) this.preferenceRepository.putString("config_app_rate_emoji_negative", config.getAppRateEmojiNegative())).b((f_2) this.preferenceRepository.putInt("config_app_rate_dialog_period", config.getAppRateDialogPeriod())).b((f_2) this.preferenceRepository.putInt("config_ads_appears_first", config.getAdsAppearsFirst())).b((f_2) this.preferenceRepository.putInt("config_ads_appearing_period", config.getAdsAppearingPeriod()));
        return completable;
    }

    /**
     * Key must match the one written by saveResponse. Its result is sent as config_v.
     */
    public final u<String> getConfigVersion() {
        return PrefsStorage.DefaultImpls.readString$default(this.preferenceRepository, "omicron_config_v", null, 2, null);
    }

    /**
     * Key must match the one written by saveResponse. Its result is sent as cond_s.
     */
    public final u<String> getConditionHash() {
        return PrefsStorage.DefaultImpls.readString$default(this.preferenceRepository, "omicron_cond_s", null, 2, null);
    }

    /**
     * Each key read here must equal the key written in saveConfig. A mismatch gives no error; the
     * default is silently used instead.
     */
    public final u<RemoteConfig> getConfigWithDefaults() {
        u configWithDefaults = this.omicronDefaultConfig.getDefaultConfig().a(new b.a.d.f() {
            // Stored values win; the defaults fill in whatever was never saved.
            public final u withStoredValues(RemoteConfig defaultConfig) {
                return u.a(new RemoteConfig(preferenceRepository.getInt("config_animation_period", defaultConfig.getInformersAutoScrollPeriod()),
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
            public Object b(Object o) {
                return withStoredValues((RemoteConfig) o);
            }
        });
        return configWithDefaults;
    }
}
