/*
 * Holds content subscriptions in a set guarded by a private lock. getSubscriptions copies the set
 * under the lock, so callers iterate the copy freely and later changes do not reach it.
 */
package ru.pelraro.portal.data.data_source.scheduled;

import java.util.Collection;
import java.util.HashSet;

import ru.pelraro.portal.data.data_source.scheduled.content.ContentLoaderSubscription;

public final class SubscriptionManager {
    private final HashSet<ContentLoaderSubscription<?>> subscriptions = new HashSet();
    private final Object lock = new Object();

    public final Collection<ContentLoaderSubscription<?>> getSubscriptions() {
        synchronized(this.lock) {
            Collection subscriptions = (Collection)(new HashSet((Collection)this.subscriptions));
            return subscriptions;
        }
    }

}
