/*
 * Handles the install-referrer broadcast. It pulls the "referrer" extra from the intent and
 * extracts a value from it with the URL parser. When that value is non-blank it is saved on the
 * RxJava io scheduler. A receiver event saying whether a save was started is always logged. The
 * four collaborators come from Koin through lazies created in the constructor, each resolved by
 * one provider function on first use through the container that the KoinComponent default getKoin
 * supplies.
 */
package ru.pelraro.portal.services.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.scope.Scope;
import org.koin.standalone.KoinComponent;

import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource;
import ru.pelraro.portal.data.referrer.ReferrerUrlParser;
import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.ClientEvents;

public final class InstallReferrerReceiver extends BroadcastReceiver implements KoinComponent {
    
    public static final Companion Companion = new Companion(null);
    /**
     * Property metadata for the four lazies; indexes 0 to 3 are the analytics logger, event
     * factory, data source and parser, matching the getters.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstallReferrerReceiver.class), "analyticsLogger", "getAnalyticsLogger()Lru/pelraro/portal/services/analytics/AnalyticsLogger;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstallReferrerReceiver.class), "referrerEventFactory", "getReferrerEventFactory()Lru/pelraro/portal/services/analytics/factories/ReferrerEventFactory;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstallReferrerReceiver.class), "referrerReceiverDataSource", "getReferrerReceiverDataSource()Lru/pelraro/portal/data/referrer/ReferrerReceiverDataSource;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstallReferrerReceiver.class), "referrerMapper", "getReferrerMapper()Lru/pelraro/portal/data/referrer/ReferrerMapper;"))};
    private final kotlin.Lazy analyticsLoggerLazy;
    private final kotlin.Lazy referrerEventFactoryLazy;
    private final kotlin.Lazy referrerMapperLazy;
    private final kotlin.Lazy referrerReceiverDataSourceLazy;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    /**
     * Each getter resolves its dependency on the first call and then returns the cached instance.
     */
    private final EventLogger getAnalyticsLogger() {
        Lazy lazy = this.analyticsLoggerLazy;
        KProperty property = $$delegatedProperties[0];
        return (EventLogger) lazy.getValue();
    }
    
    private final ClientEvents getReferrerEventFactory() {
        Lazy lazy = this.referrerEventFactoryLazy;
        KProperty property = $$delegatedProperties[1];
        return (ClientEvents) lazy.getValue();
    }
    
    private final ReceiverReferrerDataSource getReferrerReceiverDataSource() {
        Lazy lazy = this.referrerReceiverDataSourceLazy;
        KProperty property = $$delegatedProperties[2];
        return (ReceiverReferrerDataSource) lazy.getValue();
    }
    
    private final ReferrerUrlParser getReferrerMapper() {
        Lazy lazy = this.referrerMapperLazy;
        KProperty property = $$delegatedProperties[3];
        return (ReferrerUrlParser) lazy.getValue();
    }
    
    /**
     * Creating the lazies does not touch the container; for a broadcast without the extra, only
     * the analytics logger and event factory ever get resolved.
     */
    public InstallReferrerReceiver() {
        Scope qualifier = null;
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.analyticsLoggerLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new AnalyticsLoggerFactory(this, "", qualifier, parameters));
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters2 = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.referrerEventFactoryLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new ReferrerEventFactoryProvider(this, "", qualifier, parameters2));
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters3 = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.referrerReceiverDataSourceLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new ReferrerReceiverDataSourceProvider(this, "", qualifier, parameters3));
        kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters4 = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.referrerMapperLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) new ReferrerMapperProvider(this, "", qualifier, parameters4));
    }
    
    /**
     * Delegates to the default that the KoinComponent interface provides, which all four provider
     * functions call through.
     */
    @Override
    public org.koin.core.KoinContext getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays false unless a non-blank value was found, so a null intent, a missing extra and a
        // blank extraction all log the same event.
        boolean referrerSaved = false;
        String stringExtra = intent != null ? intent.getStringExtra("referrer") : null;
        if (stringExtra != null) {
            String extractRfr = getReferrerMapper().extractRfr(stringExtra);
            // Example: if extractRfr returns "  ", nothing is saved and the event carries false.
            if (!kotlin.text.StringsKt.isBlank((CharSequence) extractRfr)) {
                // The save Completable runs on an io thread and is subscribed with no handlers and
                // no kept disposable. onReceive returns without waiting, so referrerSaved means
                // the save was started, not that it finished.
                getReferrerReceiverDataSource().saveReceiverReferrer(new InstallReferrer(extractRfr)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                referrerSaved = true;
            }
        }
        // Logged on every broadcast, after the save is dispatched.
        getAnalyticsLogger().log(getReferrerEventFactory().receiverSuccess(referrerSaved));
    }
}
