/*
 * Firebase messaging entry point that logs every incoming message and routes it to a PushHandler
 * resolved from Koin. Both the handler and a ConsoleLogger are wrapped in Kotlin lazies in the
 * constructor, so the container is first queried when a callback needs them. A fresh token goes to
 * handleToken. A message goes to handleNotification when it has only a notification part, and to
 * handleData when its data map is non-empty. onCreate also fetches the container's scope named
 * "push" into pushScope.
 */
package ru.pelraro.portal.services.push;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.koin.core.scope.Scope;

import ru.pelraro.portal.services.log.ConsoleLogger;

public final class PushMessagingService extends FirebaseMessagingService {
    
    public static final Companion Companion = new Companion(null);
    /**
     * Property metadata for the two lazies, indexed 0 for the presenter and 1 for the console
     * logger, matching the getters below.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushMessagingService.class), "presenter", "getPresenter$app_liveRelease()Lru/pelraro/portal/services/push/PushPresenter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushMessagingService.class), "consoleLogger", "getConsoleLogger()Lru/pelraro/portal/services/log/ConsoleLogger;"))};
    private final kotlin.Lazy consoleLoggerLazy;
    private final kotlin.Lazy presenterLazy;
    public Scope pushScope;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    /**
     * Returns the handler, resolving it through PresenterFactory on the first call; later calls
     * reuse the same instance.
     */
    public final PushHandler getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = $$delegatedProperties[0];
        return (PushHandler) lazy.getValue();
    }
    
    public PushMessagingService() {
        Scope qualifier = null;
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.presenterLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new PresenterFactory(this, "", qualifier, parameters));
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters2 = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.consoleLoggerLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new ConsoleLoggerFactory(this, "", qualifier, parameters2));
    }
    
    private final ConsoleLogger getConsoleLogger() {
        Lazy lazy = this.consoleLoggerLazy;
        KProperty property = $$delegatedProperties[1];
        return (ConsoleLogger) lazy.getValue();
    }
    
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null token is skipped rather than passed to handleToken, which rejects null.
        if (token != null) {
            getPresenter().handleToken(token);
        }
    }
    
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String notificationBody = null;
        String from = message != null ? message.getFrom() : null;
        Map<String, String> data = message != null ? message.getData() : null;
        RemoteMessage.Notification notification = message != null ? message.getNotification() : null;
        ConsoleLogger consoleLogger = getConsoleLogger();
        // The log line is built even for a null message; absent parts appear as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onMessageReceived ");
        stringBuilder.append(notification != null ? notification.getTitle() : null);
        stringBuilder.append(' ');
        stringBuilder.append(from);
        stringBuilder.append(' ');
        stringBuilder.append(data);
        stringBuilder.append(' ');
        if (notification != null) {
            notificationBody = notification.getBody();
        }
        stringBuilder.append(notificationBody);
        stringBuilder.append(' ');
        consoleLogger.logTagged("PushService", stringBuilder.toString());
        // Pure notification messages carry no data payload
        // (RemoteMessage gives them an empty data map, never null).
        if (data != null && data.isEmpty()) {
            data = null;
        }
        // Data takes priority: a message with both a notification and a non-empty data map goes
        // only to handleData, and one with neither reaches no handler.
        if (notification != null && data == null) {
            PushHandler presenter = getPresenter();
            String title = notification.getTitle();
            // A null title or body becomes an empty string, since handleNotification rejects null
            // arguments.
            if (title == null) {
                title = "";
            }
            String body = notification.getBody();
            if (body == null) {
                body = "";
            }
            presenter.handleNotification(title, body);
        } else if (data != null) {
            getPresenter().handleData(data);
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the constructor, so the lazies already exist; getOrCreateScope returns the
        // existing "push" scope if one is open.
        this.pushScope = org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(this).getOrCreateScope("push");
    }
}
