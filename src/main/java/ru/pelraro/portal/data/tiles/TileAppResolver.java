/*
 * Maps a tile URL to the package id of a matching app by comparing it against six tile-URL string
 * resources and returning the paired package-id resource. A URL matching none of them yields an
 * empty string. Resources are looked up on every call, and no state is kept beyond the resource
 * provider.
 */
package ru.pelraro.portal.data.tiles;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;

public final class TileAppResolver {

	private final ResourceProvider resourceManager;

	public final String getAppPackageId(String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		int appPackageIdRes;
		// Matching is exact string equality, so a trailing slash, another scheme or a www prefix
		// gives no match; the first match in this chain wins.
		if (Intrinsics.areEqual(url, getString(R.string.vk_tile_url))) {
			appPackageIdRes = R.string.vk_app_package_id;
		} else if (Intrinsics.areEqual(url, getString(R.string.cloud_tile_url))) {
			appPackageIdRes = R.string.cloud_app_package_id;
		} else if (Intrinsics.areEqual(url, getString(R.string.ok_tile_url))) {
			appPackageIdRes = R.string.ok_app_package_id;
		} else if (Intrinsics.areEqual(url, getString(R.string.delivery_tile_url))) {
			appPackageIdRes = R.string.delivery_app_package_id;
		} else if (Intrinsics.areEqual(url, getString(R.string.youla_tile_url))) {
			appPackageIdRes = R.string.youla_app_package_id;
		} else {
			if (!Intrinsics.areEqual(url, getString(R.string.pandao_tile_url))) {
				return "";
			}
			appPackageIdRes = R.string.pandao_app_package_id;
		}

		return getString(appPackageIdRes);
	}

	private String getString(int resId) {
		String string = this.resourceManager.getString(resId);
		return string;
	}

	public TileAppResolver(ResourceProvider resourceManager) {
		Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
		this.resourceManager = resourceManager;
	}
}
