package ru.pelraro.portal;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.FacebookSdk;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * PortalApplication as Robolectric runs it in every test (Robolectric picks a Test-prefixed
 * application class by name). A device starts the content providers that the manifest declares
 * before Application.onCreate; Robolectric does not, so this does it first: Firebase, WorkManager,
 * the process lifecycle and the Facebook SDK start from theirs.
 */
public class TestPortalApplication extends PortalApplication {
    /**
     * The Facebook SDK's work runs here, not on AsyncTask's shared pool: its install report waits
     * for Play services' advertising-id service, which Robolectric never connects, so each test
     * leaves one thread waiting, and after some twenty tests AsyncTask's pool would run nothing else
     * (the background list is loaded by an AsyncTask).
     */
    private static final Executor FACEBOOK_EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        forgetPreviousApplication();
        FacebookSdk.setExecutor(FACEBOOK_EXECUTOR);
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
     * again), the lifecycle dispatcher's "done" flag (it would not watch the new application's
     * activities, and ProcessLifecycleOwner then fails on the first activity) and the process
     * owner's counts and observers (the new application would never hear that it came to the
     * foreground).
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
            // The process owner counts the activities started and resumed; it starts again from none.
            ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            setField(processOwner, "mStartedCounter", 0);
            setField(processOwner, "mResumedCounter", 0);
            setField(processOwner, "mPauseSent", true);
            setField(processOwner, "mStopSent", true);
            setField(processOwner, "mRegistry", new LifecycleRegistry(processOwner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(ProcessLifecycleOwner owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
