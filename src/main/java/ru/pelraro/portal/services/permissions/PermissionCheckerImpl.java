/*
 * Answers permission questions through a PermissionRequester. checkPermissions and
 * checkPermissionsOnFragment take the first result of a request, while checkAllPermissions only
 * reads the current grant state. checkPermissionsOnFragment uses the activity stored by
 * attachFragment, so attachFragment must come first; detachFragment clears it.
 */
package ru.pelraro.portal.services.permissions;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import ru.pelraro.portal.permission2.PermissionRequester;

public class PermissionCheckerImpl implements PermissionChecker {
	private FragmentActivity fragment;
	private final PermissionRequester checker = new PermissionRequester();

	private boolean isGranted(String permission) {
		return checker.isGranted(permission);
	}

	@Override
	public Single<Boolean> checkPermissions(String[] permissions) {
		// firstOrError signals an error if the request stream ends without emitting.
		return checker.request(permissions).firstOrError();
	}

	public void detachFragment() {
		fragment = null;
		checker.detach();
	}

	public void attachFragment(FragmentActivity fragment) {
		this.fragment = fragment;
		checker.attach(fragment);
	}

	@Override
	public Single<Boolean> checkAllPermissions(String[] permissions) {
		return Single.just(permissions)
				.map(new io.reactivex.functions.Function() {
					@Override
					public Object apply(Object strings) {
						boolean granted = true;
						for (String permission : (String[]) strings) {
							// An empty array yields true. Once one permission is denied, && skips
							// the remaining isGranted calls.
							granted = granted && isGranted(permission);
						}
						return granted;
					}
				});
	}

	@Override
	public Single<Boolean> checkPermissionsOnFragment(String[] permissions) {
		return checker.requestOnFragment(fragment, permissions).firstOrError();
	}
}
