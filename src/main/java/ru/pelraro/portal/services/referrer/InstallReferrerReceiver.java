package ru.pelraro.portal.services.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.d.b.g;
import c.d.b.o;
import c.d.b.q;
import c.f.e_2;
import c.f_2;
import c.g_2;

import org.koin.b.f.b_2;
import org.koin.g.a_2;

import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource;
import ru.pelraro.portal.data.referrer.ReferrerUrlParser;
import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.ClientEvents;

/**
 * Reads the "referrer" extra, saves the rfr value extracted from it, and always logs whether a
 * value was saved.
 */
public final class InstallReferrerReceiver extends BroadcastReceiver implements a_2 {
    
    public static final Companion Companion = new Companion(null);
    /**
     * The order must match the getters: 0 analytics logger, 1 event factory, 2 data source, 3
     * mapper.
     */
    static final e_2[] $$delegatedProperties = new e_2[]{q.a(new o(q.a(InstallReferrerReceiver.class), "analyticsLogger", "getAnalyticsLogger()Lru/pelraro/portal/services/analytics/AnalyticsLogger;")), q.a(new o(q.a(InstallReferrerReceiver.class), "referrerEventFactory", "getReferrerEventFactory()Lru/pelraro/portal/services/analytics/factories/ReferrerEventFactory;")), q.a(new o(q.a(InstallReferrerReceiver.class), "referrerReceiverDataSource", "getReferrerReceiverDataSource()Lru/pelraro/portal/data/referrer/ReferrerReceiverDataSource;")), q.a(new o(q.a(InstallReferrerReceiver.class), "referrerMapper", "getReferrerMapper()Lru/pelraro/portal/data/referrer/ReferrerMapper;"))};
    private final f_2 analyticsLoggerLazy;
    private final f_2 referrerEventFactoryLazy;
    private final f_2 referrerMapperLazy;
    private final f_2 referrerReceiverDataSourceLazy;
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(g defaultConstructorMarker) {
            this();
        }
    }
    
    private final EventLogger getAnalyticsLogger() {
        f_2 lazy = this.analyticsLoggerLazy;
        e_2 property = $$delegatedProperties[0];
        return (EventLogger) lazy.a();
    }
    
    private final ClientEvents getReferrerEventFactory() {
        f_2 lazy = this.referrerEventFactoryLazy;
        e_2 property = $$delegatedProperties[1];
        return (ClientEvents) lazy.a();
    }
    
    private final ReceiverReferrerDataSource getReferrerReceiverDataSource() {
        f_2 lazy = this.referrerReceiverDataSourceLazy;
        e_2 property = $$delegatedProperties[2];
        return (ReceiverReferrerDataSource) lazy.a();
    }
    
    private final ReferrerUrlParser getReferrerMapper() {
        f_2 lazy = this.referrerMapperLazy;
        e_2 property = $$delegatedProperties[3];
        return (ReferrerUrlParser) lazy.a();
    }
    
    /**
     * All four dependencies use an empty scope id and no qualifier and are looked up through
     * getKoin().
     */
    public InstallReferrerReceiver() {
        b_2 qualifier = null;
        c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
        this.analyticsLoggerLazy = g_2.a((c.d.a.a_2) new AnalyticsLoggerFactory(this, "", qualifier, parameters));
        c.d.a.a_2<org.koin.b.c.a_2> parameters2 = org.koin.b.c.b_2.a();
        this.referrerEventFactoryLazy = g_2.a((c.d.a.a_2) new ReferrerEventFactoryProvider(this, "", qualifier, parameters2));
        c.d.a.a_2<org.koin.b.c.a_2> parameters3 = org.koin.b.c.b_2.a();
        this.referrerReceiverDataSourceLazy = g_2.a((c.d.a.a_2) new ReferrerReceiverDataSourceProvider(this, "", qualifier, parameters3));
        c.d.a.a_2<org.koin.b.c.a_2> parameters4 = org.koin.b.c.b_2.a();
        this.referrerMapperLazy = g_2.a((c.d.a.a_2) new ReferrerMapperProvider(this, "", qualifier, parameters4));
    }
    
    /**
     * Supplies the Koin instance that all four providers query.
     */
    @Override
    public org.koin.b.b_2 getKoin() {
        return a_2.a_3.a(this);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays false for a null intent, a missing extra, or an extracted value that fails the
        // check. The analytics event is sent in every one of those cases.
        boolean referrerSaved = false;
        String stringExtra = intent != null ? intent.getStringExtra("referrer") : null;
        if (stringExtra != null) {
            String extractRfr = getReferrerMapper().extractRfr(stringExtra);
            if (!c.h.g.a((CharSequence) extractRfr)) {
                // referrerSaved is set right after the save chain is built. No result of the save
                // is read here.
                getReferrerReceiverDataSource().saveReceiverReferrer(new InstallReferrer(extractRfr)).b(b.a.h.a_2.b()).d();
                referrerSaved = true;
            }
        }
        // Sent once on every broadcast, even when nothing was saved.
        getAnalyticsLogger().log(getReferrerEventFactory().receiverSuccess(referrerSaved));
    }
}
