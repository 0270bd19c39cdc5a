package ru.pelraro.portal;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * PortalApplication as Robolectric runs it in every test (Robolectric picks a Test-prefixed
 * application class by name). A device starts the content providers that the manifest declares
 * before Application.onCreate; Robolectric does not, so this does it first: Firebase, WorkManager,
 * the process lifecycle and the Facebook SDK start from theirs.
 */
public class TestPortalApplication extends PortalApplication {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
