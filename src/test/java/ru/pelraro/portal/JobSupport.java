package ru.pelraro.portal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.BaseTestConsumer;
import kotlin.jvm.internal.Reflection;
import ru.pelraro.portal.server.PortalServer;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;

/** What the job tests share: Koin look-ups, bounded waits (the main looper idles meanwhile) and the launcher start. */
final class JobSupport {
    private static final long WAIT_MS = 5000;

    private JobSupport() {
    }

    /** The app's own Koin object of this type (a scoped one needs its scope open). */
    static <T> T get(Class<T> type) {
        return StandAloneContext.INSTANCE.getKoin().getKoinContext().getInstanceRegistry().resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(type), null, ParameterListKt.emptyParameterDefinition()));
    }

    /** Waits (up to 5 s) until read returns a non-null value and returns it; fails with what on time-out. */
    static <T> T await(String what, Callable<T> read) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = read.call();
            if (value != null) return value;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits for an Rx test consumer to end (work on Schedulers.io() answered on the main thread). */
    static <C extends BaseTestConsumer<?, C>> C await(C consumer) throws Exception {
        await("an rx result", () -> consumer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) ? true : null);
        return consumer;
    }

    /** Waits for the server's n-th request (0-based) whose line starts with prefix, e.g. "GET /api/v1/omicron/get". */
    static Uri awaitRequest(PortalServer server, String prefix, int n) throws Exception {
        String line = await("request " + n + " " + prefix, () -> {
            List<String> seen = server.requests();
            seen.removeIf(l -> !l.startsWith(prefix));
            return seen.size() > n ? seen.get(n) : null;
        });
        return Uri.parse("http://server" + line.split(" ")[1]);
    }

    /** Starts NewTabPageActivity as the launcher does and brings it to resumed. */
    static ActivityController<NewTabPageActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("ru.pelraro.portal");
        launcher.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.getComponentName());
        ActivityController<NewTabPageActivity> controller = Robolectric.buildActivity(NewTabPageActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
