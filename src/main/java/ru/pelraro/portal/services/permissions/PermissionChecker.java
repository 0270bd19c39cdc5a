package ru.pelraro.portal.services.permissions;

import io.reactivex.Single;

/**
 * Three ways to check a list of permission names, each ending in a Boolean result.
 */
public interface PermissionChecker {
	Single<Boolean> checkPermissions(String[] permissions);

	Single<Boolean> checkAllPermissions(String[] permissions);

	Single<Boolean> checkPermissionsOnFragment(String[] permissions);

	/**
	 * Whether every permission is already granted, without asking the user (checkAllPermissions).
	 */
	default Single<Boolean> hasPermissions(String[] permissions) {
		return checkAllPermissions(permissions);
	}
}
