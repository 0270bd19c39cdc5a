/*
 * A retained fragment that requests runtime permissions with request code 42 and reports each
 * outcome through a PublishSubject stored under the permission name. A caller registers subjects
 * with putCallback, then calls requestPermissions; the system answers in
 * onRequestPermissionsResult, which reads each permission's rationale flag and hands everything to
 * dispatchResults. Each subject found there is removed from the map, receives one Permission and
 * is completed, so a subject serves a single request.
 */
package ru.pelraro.portal.permission2;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {
    /**
     * Keyed by permission name; an entry stays until the matching result removes it.
     */
    private Map<String, PublishSubject<Permission>> callbacks = new HashMap<>();
    private boolean requestPending;

    // Debug hook; the message is not used.
    private void logPermission(String message) {
        boolean pending = requestPending;
    }

    /**
     * Returns the subject previously stored under the same key, or null; a second registration
     * replaces the first.
     */
    public PublishSubject<Permission> putCallback(String key, PublishSubject<Permission> publishSubject) {
        return callbacks.put(key, publishSubject);
    }

    // Result of a permission request; only requests with code 42 are handled.
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 42)
            return;
        // Rationale flags are gathered in the same order as permissions, so index i lines up
        // across all three arrays passed on.
        boolean[] rationalResults = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            rationalResults[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        dispatchResults(permissions, grantResults, rationalResults);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(String[] permissions) {
        requestPermissions(permissions, 42);
    }

    void dispatchResults(final String[] permissions, int[] grantResults, boolean[] rationalResults) {
        for (int i = 0, size = permissions.length; i < size; i++) {

            logPermission("onRequestPermissionsResult  " + permissions[i]);
            final io.reactivex.Observer<Permission> callback = callbacks.get(permissions[i]);
            if (callback == null) return;
            // Removing before emitting means a repeated result for this name finds no subject.
            callbacks.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            callback.onNext(new Permission(permissions[i], granted, rationalResults[i]));
            callback.onComplete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map across configuration changes while a
        // request is in flight.
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionGranted(String permission) {
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionRevoked(String permission) {
        // Asks the package manager whether device policy has revoked the permission for this app's
        // package.
        return getActivity().getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
    }

    public PublishSubject<Permission> getCallback(String permission) {
        return callbacks.get(permission);
    }
}
