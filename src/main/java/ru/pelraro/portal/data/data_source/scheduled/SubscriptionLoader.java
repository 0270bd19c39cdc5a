/*
 * Tracks one job's live subscriptions in a CompositeDisposable. resubscribe first disposes and
 * drops whatever is tracked, then subscribes every ContentLoaderSubscription in a fresh snapshot
 * from SubscriptionManager. unsubscribe disposes what is tracked.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.data_source.scheduled.content.ContentLoaderSubscription;

public final class SubscriptionLoader {
    private final SubscriptionManager subscriptionManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionLoader(SubscriptionManager subscriptionManager) {
        Intrinsics.checkParameterIsNotNull(subscriptionManager, "subscriptionManager");
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * True only when at least one disposable is tracked and the container itself is not disposed.
     */
    private boolean hasActiveSubscriptions() {
        boolean active;
        if(this.disposables.size() != 0 && !this.disposables.isDisposed()) {
            active = true;
        } else {
            active = false;
        }

        return active;
    }

    public final void resubscribe() {
        this.disposables.clear();
        Iterator iterator = this.subscriptionManager.getSubscriptions().iterator();

        while(iterator.hasNext()) {
            ContentLoaderSubscription contentReporter = (ContentLoaderSubscription)iterator.next();
            this.disposables.add(contentReporter.subscribe());
        }

    }

    /**
     * With nothing tracked this does nothing; otherwise every tracked subscription is disposed.
     */
    public final void unsubscribe() {
        if(this.hasActiveSubscriptions()) {
            this.disposables.dispose();
            this.disposables.clear();
        }

    }
}
