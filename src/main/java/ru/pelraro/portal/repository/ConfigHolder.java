/*
 * Synchronous holder of a StartConfig, which getConfig declares non-null, and of
 * PushNewsMainScreenStartConfig settings, which getSettings may return as null.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.data.config.StartConfig;

public interface ConfigHolder {

    void setConfig(@NonNull StartConfig config);

    @NonNull StartConfig getConfig();

    void setSettings(@NonNull PushNewsMainScreenStartConfig config);

    @Nullable PushNewsMainScreenStartConfig getSettings();

}
