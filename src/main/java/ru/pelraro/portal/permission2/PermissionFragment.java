package ru.pelraro.portal.permission2;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import ru.pelraro.portal.util.lifecycle.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {
    private Map<String, PublishSubject<Permission>> callbacks = new HashMap<>();
    private boolean requestPending;

    // Debug hook; the message is not used.
    private void logPermission(String message) {
        boolean pending = requestPending;
    }

    /**
     * Returns the callback previously stored under this key, or null; one callback is kept per
     * permission name.
     */
    public PublishSubject<Permission> putCallback(String key, PublishSubject<Permission> publishSubject) {
        return callbacks.put(key, publishSubject);
    }

    // Result of a permission request; only requests with code 42 are handled.
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.a(requestCode, permissions, grantResults);

        // 42 must match the code passed in requestPermissions; results with any other code are
        // ignored.
        if (requestCode != 42)
            return;
        // Rationale flags are gathered here so all three arrays stay index-aligned per permission.
        boolean[] rationalResults = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            rationalResults[i] = a(permissions[i]);
        }
        dispatchResults(permissions, grantResults, rationalResults);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(String[] permissions) {
        a(permissions, 42);
    }

    void dispatchResults(final String[] permissions, int[] grantResults, boolean[] rationalResults) {
        for (int i = 0, size = permissions.length; i < size; i++) {

            logPermission("onRequestPermissionsResult  " + permissions[i]);
            final ru.pelraro.portal.util.rx.Observer<Permission> callback = ru.pelraro.portal.util.rx.Observer.wrap(callbacks.get(permissions[i]));
            if (callback == null) return;
            // Removed before delivering, so each registration receives at most one result.
            callbacks.remove(permissions[i]);
            // grantResults[i] and rationalResults[i] must belong to permissions[i].
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            callback.d_(new Permission(permissions[i], granted, rationalResults[i]));
            callback.x_();
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        d(true);
    }

    /**
     * Marked for API 23; call only on devices at that level or above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionGranted(String permission) {
        return r().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same API 23 requirement as isPermissionGranted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionRevoked(String permission) {
        return r().getPackageManager().isPermissionRevokedByPolicy(permission, r().getPackageName());
    }

    public PublishSubject<Permission> getCallback(String permission) {
        return callbacks.get(permission);
    }
}
