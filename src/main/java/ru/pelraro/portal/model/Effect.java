package ru.pelraro.portal.model;

/**
 * The rate-app effect under the name the switch tables use (Effect.Mode). The modes are the
 * constants of {@link AppRateConfig.AppRateType}, so a table filled through this class is indexed
 * by the same ordinals as the config's type.
 */
public final class Effect {

    private Effect() {
    }

    public static final class Mode {
        public static final AppRateConfig.AppRateType SIMPLE = AppRateConfig.AppRateType.SIMPLE;
        public static final AppRateConfig.AppRateType COOL = AppRateConfig.AppRateType.COOL;
        public static final AppRateConfig.AppRateType NONE = AppRateConfig.AppRateType.NONE;

        private Mode() {
        }

        public static AppRateConfig.AppRateType[] values() {
            return AppRateConfig.AppRateType.values();
        }
    }
}
