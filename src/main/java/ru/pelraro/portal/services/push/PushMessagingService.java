package ru.pelraro.portal.services.push;

import c.d.b.g;
import c.d.b.o;
import c.d.b.q;
import c.f.e_2;
import c.f_2;
import c.g_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

import java.util.Map;

import org.koin.b.f.b_2;

import ru.pelraro.portal.services.log.ConsoleLogger;

/**
 * Receives push messages and token updates and passes them to the PushHandler from Koin. Every
 * incoming message is logged first, whatever its content.
 */
public final class PushMessagingService extends FirebaseMessagingService {
    
    public static final Companion Companion = new Companion(null);
    /**
     * The entry order is fixed: getPresenter reads index 0 and getConsoleLogger reads index 1.
     */
    static final e_2[] $$delegatedProperties = new e_2[]{q.a(new o(q.a(PushMessagingService.class), "presenter", "getPresenter$app_liveRelease()Lru/pelraro/portal/services/push/PushPresenter;")), q.a(new o(q.a(PushMessagingService.class), "consoleLogger", "getConsoleLogger()Lru/pelraro/portal/services/log/ConsoleLogger;"))};
    private final f_2 consoleLoggerLazy;
    private final f_2 presenterLazy;
    public b_2 pushScope;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(g defaultConstructorMarker) {
            this();
        }
    }
    
    /**
     * Returns the value held by presenterLazy. The cast fails if the holder yields something other
     * than a PushHandler.
     */
    public final PushHandler getPresenter() {
        f_2 lazy = this.presenterLazy;
        e_2 property = $$delegatedProperties[0];
        return (PushHandler) lazy.a();
    }
    
    /**
     * Both holders use an empty scope id and no qualifier, so each dependency is looked up by type
     * alone.
     */
    public PushMessagingService() {
        b_2 qualifier = null;
        c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
        this.presenterLazy = g_2.a((c.d.a.a_2) new PresenterFactory(this, "", qualifier, parameters));
        c.d.a.a_2<org.koin.b.c.a_2> parameters2 = org.koin.b.c.b_2.a();
        this.consoleLoggerLazy = g_2.a((c.d.a.a_2) new ConsoleLoggerFactory(this, "", qualifier, parameters2));
    }
    
    private final ConsoleLogger getConsoleLogger() {
        f_2 lazy = this.consoleLoggerLazy;
        e_2 property = $$delegatedProperties[1];
        return (ConsoleLogger) lazy.a();
    }
    
    /**
     * The super call always runs. The token reaches handleToken only when it is non-null.
     */
    @Override
    public void b(String token) {
        super.b(token);
        if (token != null) {
            getPresenter().handleToken(token);
        }
    }
    
    /**
     * A null message leaves from, data and notification null, so it is only logged.
     */
    @Override
    public void a(c_2 message) {
        String notificationBody = null;
        String from = message != null ? message.a() : null;
        Map<String, String> data = message != null ? message.b() : null;
        com.google.firebase.messaging.c_2.a_2 notification = message != null ? message.c() : null;
        ConsoleLogger consoleLogger = getConsoleLogger();
        // The log line always has the same parts in a fixed order. A missing part prints as
        // "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onMessageReceived ");
        stringBuilder.append(notification != null ? notification.a() : null);
        stringBuilder.append(' ');
        stringBuilder.append(from);
        stringBuilder.append(' ');
        stringBuilder.append(data);
        stringBuilder.append(' ');
        if (notification != null) {
            notificationBody = notification.b();
        }
        stringBuilder.append(notificationBody);
        stringBuilder.append(' ');
        consoleLogger.logTagged("PushService", stringBuilder.toString());
        // Pure notification messages carry no data payload
        if (notification != null && data == null) {
            // Reached only for a notification with no data map. A null title or body is passed on
            // as an empty string.
            PushHandler presenter = getPresenter();
            String title = notification.a();
            if (title == null) {
                title = "";
            }
            String body = notification.b();
            if (body == null) {
                body = "";
            }
            presenter.handleNotification(title, body);
        } else if (data != null) {
            getPresenter().handleData(data);
        }
    }
    
    /**
     * pushScope is assigned only here, so it stays null until onCreate runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.pushScope = org.koin.a.a.a.a_2.a(this).a("push");
    }
}
