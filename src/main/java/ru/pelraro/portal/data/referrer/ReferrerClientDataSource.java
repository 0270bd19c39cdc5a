/*
 * Gets the install referrer from the Play install referrer service as a single-shot Maybe.
 * Subscribing creates a ReferrerStateListener bound to the emitter and starts a connection on a
 * lazily created client. The listener then ends the Maybe: it emits the mapped referrer on an OK
 * setup, retries after a service disconnect while attempts is below 2, and otherwise completes
 * empty. The client field and the attempts counter are shared between the outer class and the
 * listener. Every outcome logs an analytics event through the event factory.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Predicate;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.ClientEvents;
import ru.pelraro.portal.services.analytics2.ClientEvents.ClientEventType;
import ru.pelraro.portal.services.log.Logger;

public final class ReferrerClientDataSource {
    private final ReferrerClientFactory referrerClientFactory;
    private final ReferrerMapper referrerMapper;
    private final Logger logger;
    private final EventLogger analyticsLogger;
    private final ClientEvents referrerEventFactory;
    /**
     * The current connection. It is created on demand by getClient and set back to null by
     * closeConnection, so each new connection cycle gets a fresh client.
     */
    private InstallReferrerClient client;
    /**
     * Counts retries after a service disconnect. It starts at 0 and is never reset, so it carries
     * over across subscriptions on the same instance.
     */
    private int attempts;
    public static final ReferrerClientDataSource.Companion companion = new ReferrerClientDataSource.Companion((DefaultConstructorMarker)null);

    public ReferrerClientDataSource(ReferrerClientFactory referrerClientFactory, ReferrerMapper referrerMapper, Logger logger, EventLogger analyticsLogger, ClientEvents referrerEventFactory) {
        this.referrerClientFactory = referrerClientFactory;
        this.referrerMapper = referrerMapper;
        this.logger = logger;
        this.analyticsLogger = analyticsLogger;
        this.referrerEventFactory = referrerEventFactory;
    }

    public final Maybe<InstallReferrer> observeReferrer() {
        Maybe<InstallReferrer> maybe = Maybe.create(new MaybeOnSubscribe<InstallReferrer>() {
            @Override
            public final void subscribe(MaybeEmitter<InstallReferrer> emitter) {
                ReferrerClientDataSource dataSource = ReferrerClientDataSource.this;
                // A new listener is bound to each subscriber's emitter, so results and completion
                // go only to that subscription.
                InstallReferrerStateListener listener = (InstallReferrerStateListener)(ReferrerClientDataSource.this.new ReferrerStateListener(emitter));
                dataSource.startConnection(listener);
            }
        });
        // A failed connection start ends the stream empty instead of with an error.
        maybe = maybe.onErrorComplete(new Predicate<Throwable>() {
            @Override
            public final boolean test(Throwable it) {
                // Only errors that reach the emitter end up here, such as an exception thrown by
                // startConnection inside subscribe, which Maybe.create turns into onError.
                ReferrerClientDataSource.this.logger.logError("ReferrerClientDataSrc", "Error starting connection to get referrer", it);
                ReferrerClientDataSource.this.analyticsLogger.log(ReferrerClientDataSource.this.referrerEventFactory.failed(ClientEventType.START));
                // Returning true for every Throwable means no error ever leaves this Maybe.
                return true;
            }
        });
        return maybe;
    }

    private final void startConnection(InstallReferrerStateListener listener) {
        this.logger.logTagged("ReferrerClientDataSrc", "startConnection attempt " + this.attempts);
        // The current attempts value is recorded, so the first start reports 0 and each retry
        // reports the incremented count.
        this.analyticsLogger.log(this.referrerEventFactory.started(this.attempts));
        // getClient reuses an existing client if one is held, so a retry after a disconnect
        // reconnects on the same client.
        this.getClient().startConnection(listener);
    }

    private final void closeConnection() {
        try {
            // endConnection runs on whatever getClient returns. If closeConnection already ran,
            // that is a newly created client.
            this.getClient().endConnection();
            this.logger.logTagged("ReferrerClientDataSrc", "endConnection success");
        } catch (Exception e) {
            this.logger.logError("ReferrerClientDataSrc", "Error closing connection to referrer client", e);
        } finally {
            // Clearing the field in finally means even a failed endConnection leaves no stale
            // client, and the next getClient builds a new one.
            this.client = (InstallReferrerClient)null;
        }

    }

    private final InstallReferrerClient getClient() {
        InstallReferrerClient current = this.client;
        // Lazy creation: a null field is filled from the factory and kept. For example, the first
        // call creates a client, later calls return that same one until closeConnection clears it.
        this.client = current != null?current:this.referrerClientFactory.createClient();
        return this.client;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner, not static, because it reads and updates the outer logger, analytics, client and
     * attempts fields. Each instance serves exactly one emitter.
     */
    public final class ReferrerStateListener implements InstallReferrerStateListener {
        private final MaybeEmitter<InstallReferrer> emitter;

        @Override
        public void onInstallReferrerServiceDisconnected() {
            ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "onInstallReferrerServiceDisconnected");
            ReferrerClientDataSource.this.analyticsLogger.log(ReferrerClientDataSource.this.referrerEventFactory.failed(ClientEventType.SERVICE_DISCONNECTED));
            // Trace from a fresh instance: attempts 0 goes to 1 and restarts, 1 goes to 2 and
            // restarts, and at 2 the connection is closed and the Maybe completes empty. That
            // allows three connection starts in all.
            if(ReferrerClientDataSource.this.attempts < 2) {
                ReferrerClientDataSource dataSource = ReferrerClientDataSource.this;
                dataSource.attempts = dataSource.attempts + 1;
                // Passes this same listener, so the retry still answers the original subscriber.
                ReferrerClientDataSource.this.startConnection(this);
            } else {
                ReferrerClientDataSource.this.closeConnection();
                this.emitter.onComplete();
            }

        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            // Both stay null unless a branch sets them. referrer is non-null only after a
            // successful read and mapping in the OK branch.
            InstallReferrer referrer = null;
            ClientEventType failure = null;
            switch(responseCode) {
            case -1:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode SERVICE_DISCONNECTED");
                failure = ClientEventType.SETUP_FINISHED_DISCONNECTED;
                break;
            case 0:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode OK");

                try {
                    // getClient returns the client that just finished setup, because the
                    // connection is closed only after this switch.
                    ReferrerDetails response = ReferrerClientDataSource.this.getClient().getInstallReferrer();
                    ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode installReferrer " + response.getInstallReferrer()
                            + " installBeginTimestampSeconds " + response.getInstallBeginTimestampSeconds()
                            + " referrerClickTimestampSeconds " + response.getReferrerClickTimestampSeconds());
                    // ReferrerMapper always returns a non-null InstallReferrer, possibly with an
                    // empty rfr, so a successful read always emits.
                    referrer = ReferrerClientDataSource.this.referrerMapper.map(response);
                } catch (Throwable e) {
                    ReferrerClientDataSource.this.logger.logError("ReferrerClientDataSrc", "Error getting install referrer", e);
                    // Any failure while reading or mapping is logged as GET. referrer stays null,
                    // so the Maybe completes empty.
                    failure = ClientEventType.GET;
                }
                break;
            case 1:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode SERVICE_UNAVAILABLE");
                failure = ClientEventType.UNAVAILABLE;
                break;
            case 2:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode FEATURE_NOT_SUPPORTED");
                failure = ClientEventType.NOT_SUPPORTED;
                break;
            case 3:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode DEVELOPER_ERROR");
                failure = ClientEventType.DEV_ERROR;
                break;
            default:
                ReferrerClientDataSource.this.logger.logTagged("ReferrerClientDataSrc", "responseCode UNKNOWN: " + responseCode);
                failure = ClientEventType.UNKNOWN;
            }

            // One failed event is logged per setup result. The OK branch logs none unless reading
            // the referrer threw.
            if(failure != null) {
                ReferrerClientDataSource.this.analyticsLogger.log(ReferrerClientDataSource.this.referrerEventFactory.failed(failure));
            }

            // The connection is closed on every setup result before the emitter is signalled, so
            // subscribers never see an open client.
            ReferrerClientDataSource.this.closeConnection();
            if(referrer != null) {
                // The success event records whether the rfr value is non-blank. An OK response
                // with an empty rfr still counts as success and is still emitted.
                boolean hasReferrer = !StringsKt.isBlank((CharSequence)referrer.getReferrer());
                ReferrerClientDataSource.this.analyticsLogger.log(ReferrerClientDataSource.this.referrerEventFactory.success(hasReferrer));
                this.emitter.onSuccess(referrer);
            } else {
                this.emitter.onComplete();
            }

        }

        public ReferrerStateListener(MaybeEmitter<InstallReferrer> emitter) {
            this.emitter = emitter;
        }
    }
}
