package ru.pelraro.portal;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * PortalApplication as Robolectric runs it in every test (Robolectric picks a Test-prefixed
 * application class by name). A device starts the content providers that the manifest declares
 * before Application.onCreate; Robolectric does not, so this does it first: Firebase, WorkManager,
 * the process lifecycle and the Facebook SDK start from theirs.
 */
public class TestPortalApplication extends PortalApplication {
    @Override
    public void onCreate() {
        forgetPreviousApplication();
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

    /**
     * Robolectric keeps the class loader from test to test, and with it the start-up state of the
     * previous test's application: WorkManager's singleton (its provider would refuse to start
     * again) and the lifecycle dispatcher's "done" flag (it would not watch the new application's
     * activities, and ProcessLifecycleOwner then fails on the first activity).
     */
    private static void forgetPreviousApplication() {
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field dispatcherStarted = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            dispatcherStarted.setAccessible(true);
            ((AtomicBoolean) dispatcherStarted.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
