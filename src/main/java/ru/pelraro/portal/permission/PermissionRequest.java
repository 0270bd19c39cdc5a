/*
 * Contract for asking for a permission and reporting the outcome as one result.
 */
package ru.pelraro.portal.permission;

import io.reactivex.Single;

import ru.pelraro.portal.model.PermissionResult;

public interface PermissionRequest {
    Single<PermissionResult> request();
}
