package ru.pelraro.portal.services.permissions;

import androidx.e.a.e_2;

import b.a.d.f;
import b.a.u;

import ru.pelraro.portal.permission2.PermissionRequester;

public class PermissionCheckerImpl implements PermissionChecker {
	private e_2 fragment;
	private final PermissionRequester checker = new PermissionRequester();

	private boolean isGranted(String permission) {
		return checker.isGranted(permission);
	}

	@Override
	public u<Boolean> checkPermissions(String[] permissions) {
		return checker.request(permissions).e();
	}

	/**
	 * Clears both this reference and the requester's, so neither outlives the fragment.
	 */
	public void detachFragment() {
		fragment = null;
		checker.detach();
	}

	public void attachFragment(e_2 fragment) {
		this.fragment = fragment;
		checker.attach(fragment);
	}

	@Override
	public u<Boolean> checkAllPermissions(String[] permissions) {
		return u.a(permissions)
				.e(new f() {
					@Override
					public Object b(Object strings) {
						boolean granted = true;
						for (String permission : (String[]) strings) {
							// Short-circuits, so once one permission is denied the rest are not
							// queried.
							granted = granted && isGranted(permission);
						}
						return granted;
					}
				});
	}

	@Override
	public u<Boolean> checkPermissionsOnFragment(String[] permissions) {
		return checker.requestOnFragment(fragment, permissions).e();
	}
}
