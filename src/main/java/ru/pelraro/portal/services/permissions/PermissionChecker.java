package ru.pelraro.portal.services.permissions;

import b.a.u;

/**
 * Three ways to check a list of permission names, each ending in a Boolean result.
 */
public interface PermissionChecker {
	u<Boolean> checkPermissions(String[] permissions);

	u<Boolean> checkAllPermissions(String[] permissions);

	u<Boolean> checkPermissionsOnFragment(String[] permissions);
}
