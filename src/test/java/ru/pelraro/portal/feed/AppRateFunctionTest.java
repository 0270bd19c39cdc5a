/*
 * Checks which prompt AppRateFunction picks by launch count. It first sweeps launches 1 to 45 with
 * nothing blocking, then tries single launches where one flag or the start config turns the prompt
 * off. Every call goes through type(), which fixes the served config and keeps only the prompt
 * type.
 */
package ru.pelraro.portal.feed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.model.AppRateConfig.AppRateType;
import ru.pelraro.portal.model.RemoteConfig;

/** The app-rate launch rule (AppRateFunction), with the served config: simple after 5, cool after 10, then every 14th launch. */
public class AppRateFunctionTest {
    private static final RemoteConfig SERVED = new RemoteConfig(7000, 5000, true, 5, 10, "a", "b", 14, 3, 6);
    private static final PushNewsMainScreenStartConfig PLAIN = new PushNewsMainScreenStartConfig(-1, "", false);

    @Test
    public void launchRule() {
        StringBuilder shown = new StringBuilder();
        for (int launch = 1; launch <= 45; launch++) {
            AppRateType type = type(launch, false, true, false, PLAIN);
            if (type != AppRateType.NONE) shown.append(launch).append(type == AppRateType.SIMPLE ? "s " : "c ");
        }
        // Launch 10 gets cool though it is not a multiple of 14; after it, only 14, 28 and 42 show
        // a prompt.
        assertEquals("5s 10c 14c 28c 42c ", shown.toString());
        assertEquals(AppRateType.NONE, type(5, true, true, false, PLAIN));
        assertEquals(AppRateType.NONE, type(10, false, false, false, PLAIN));
        assertEquals(AppRateType.NONE, type(14, false, true, true, PLAIN));
        // A start config with these values blocks even launch 5, which the sweep shows as simple.
        assertEquals(AppRateType.NONE, type(5, false, true, false, new PushNewsMainScreenStartConfig(1, "u", true)));
    }

    @SuppressWarnings("unchecked")
    private static AppRateType type(int launch, boolean shown, boolean market, boolean answered, PushNewsMainScreenStartConfig start) {
        return AppRateFunction.INSTANCE.apply(launch, SERVED, shown, market, answered, start).getAppRateType();
    }
}
