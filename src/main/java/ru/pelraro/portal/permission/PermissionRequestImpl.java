/*
 * Resolves a permission request in up to three steps. It first checks whether the permissions are
 * already held, then decides whether the system dialog may be shown, and only then asks and
 * records that the dialog was shown. The decision combines a stored boolean under
 * systemDialogShownKey with the checker's fragment check; when asking is ruled out, the result
 * points the user to settings instead. Each step is a chained Single, so nothing is checked until
 * the result of request() is subscribed.
 */
package ru.pelraro.portal.permission;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.model.PermissionResult;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.permissions.PermissionChecker;

public final class PermissionRequestImpl implements PermissionRequest {
    private final PermissionChecker service;
    private final PrefsStorage preferenceRepository;
    /**
     * Passed unchanged to every checker call, so all checks concern the same set of permissions.
     */
    private final String[] permissions;
    /**
     * Preference key of the shown flag; requestAndRecord sets it to true and
     * requestViaSystemDialog reads it back.
     */
    private final String systemDialogShownKey;

    public PermissionRequestImpl(@NotNull PermissionChecker service,
                                 @NotNull PrefsStorage preferenceRepository,
                                 @NotNull String[] permissions,
                                 @NotNull String systemDialogShownKey) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(systemDialogShownKey, "systemDialogShownKey");
        this.service = service;
        this.preferenceRepository = preferenceRepository;
        this.permissions = permissions;
        this.systemDialogShownKey = systemDialogShownKey;
    }

    private final Single<Boolean> hasPermission() {
        Single<Boolean> result = service.hasPermissions(permissions);
        Intrinsics.checkExpressionValueIsNotNull(result, "service.hasPermissions(permissions)");
        return result;
    }

    private final Single<PermissionResult> requestViaSystemDialog() {
        // The two sources are zipped in order, so the stored flag arrives as alreadyShown and the
        // fragment check as canShow; if either fails, the whole request fails without asking.
        Single<PermissionResult> result = Single.zip(
            PrefsStorage.DefaultImpls.getBoolean$default(preferenceRepository, systemDialogShownKey, false, 2, null),
            service.checkPermissionsOnFragment(permissions),
            ShowDialogCondition.INSTANCE).flatMap(new Function<Boolean, SingleSource<? extends PermissionResult>>() {
                @Override
                public final SingleSource<? extends PermissionResult> apply(@NotNull Boolean canAsk) {
                    Single<PermissionResult> requestAndRecord;
                    Intrinsics.checkParameterIsNotNull(canAsk, "canAsk");
                    if (canAsk.booleanValue()) {   // if need to ask through system dialog
                        requestAndRecord = requestAndRecord();
                    } else {
                        // system dialog may not be shown again, so direct the user to the Settings screen
                        requestAndRecord = Single.just(PermissionResult.PERMISSION_SETTINGS);
                    }
                    return requestAndRecord;
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(result, "Single.zip(\n            \u2026)\n            }\n        }");
        return result;
    }

    /**
     * The flag is written before the permissions are requested, so it stays true even if the
     * request is then denied or fails; if the write fails, checkPermissions is never reached. A
     * true grant maps to PERMISSION_GRANTED_NEW, anything else to PERMISSION_DENIED.
     */
    private final Single<PermissionResult> requestAndRecord() {
        // mark the system dialog as shown, then request the permissions
        Single<PermissionResult> result = preferenceRepository.putBoolean(systemDialogShownKey, true).andThen(service.checkPermissions(permissions)).flatMap(
            new Function<Boolean, SingleSource<? extends PermissionResult>>() {
                @Override
                public final SingleSource<? extends PermissionResult> apply(@NotNull Boolean granted) {
                    Intrinsics.checkParameterIsNotNull(granted, "granted");
                    return Single.just(granted.booleanValue() ?
                            PermissionResult.PERMISSION_GRANTED_NEW : PermissionResult.PERMISSION_DENIED);
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(result, "preferenceRepository.put\u2026      }\n                }");
        return result;
    }

    @Override
    @NotNull
    public Single<PermissionResult> request() {
        // When the permissions are already held, every dialog step is skipped and
        // PERMISSION_GRANTED_ALREADY is returned without touching preferences.
        Single<PermissionResult> result = hasPermission().flatMap(new Function<Boolean, SingleSource<? extends PermissionResult>>() {
            @Override
            public final SingleSource<? extends PermissionResult> apply(@NotNull Boolean hasPermission) {
                Single<PermissionResult> requestViaSystemDialog;
                Intrinsics.checkParameterIsNotNull(hasPermission, "hasPermission");
                if (hasPermission.booleanValue()) {    // if permission is already granted
                    requestViaSystemDialog = Single.just(PermissionResult.PERMISSION_GRANTED_ALREADY);    // then report it
                } else {
                    requestViaSystemDialog = requestViaSystemDialog();
                }
                return requestViaSystemDialog;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "hasPermission()\n        \u2026      }\n                }");
        return result;
    }

    /**
     * Zip combiner that decides whether the system dialog may be shown.
     */
    private final static class ShowDialogCondition implements BiFunction<Boolean, Boolean, Boolean> {
        public static final ShowDialogCondition INSTANCE = new ShowDialogCondition();

        private ShowDialogCondition() {
        }

        public final boolean shouldShowDialog(@NotNull Boolean alreadyShown, @NotNull Boolean canShow) {
            Intrinsics.checkParameterIsNotNull(alreadyShown, "alreadyShown");
            Intrinsics.checkParameterIsNotNull(canShow, "canShow");
            // Asking is allowed the first time (alreadyShown false) or whenever canShow is true.
            // For example, alreadyShown true with canShow false gives false, which leads to
            // PERMISSION_SETTINGS, while alreadyShown false with canShow false still gives true.
            return canShow || !alreadyShown;
        }

        @Override
        public Boolean apply(Boolean alreadyShown, Boolean canShow) {
            return shouldShowDialog(alreadyShown, canShow);
        }
    }
}
