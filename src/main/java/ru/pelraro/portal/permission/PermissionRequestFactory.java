/*
 * Builds permission requests for recording audio. Each request pairs the shared checker and
 * preference storage with the RECORD_AUDIO permission array and the preference key that remembers
 * whether the system dialog was shown.
 */
package ru.pelraro.portal.permission;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.permissions.PermissionChecker;

public final class PermissionRequestFactory {
    /**
     * One array instance is shared by every request this factory creates.
     */
    private static final String[] recordAudioPermissions = {"android.permission.RECORD_AUDIO"};

    private final PermissionChecker service;
    private final PrefsStorage preferenceRepository;

    public PermissionRequestFactory(@NotNull PermissionChecker service, @NotNull PrefsStorage preferenceRepository) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        this.service = service;
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * Returns a new request on each call; all of them share one preference key, so the shown flag
     * written by one request is seen by the next.
     */
    public final PermissionRequest createRequest() {
        return new PermissionRequestImpl(service, preferenceRepository, recordAudioPermissions,
            "record_audio_permission_system_dialog_shown");
    }

    public static final Companion companion = new Companion();
    public static final class Companion {
        private Companion() {
        }
    }
}
