/*
 * Publishes the device's internet connectivity as a stream of ConnectionStatus values. The
 * constructor seeds the stream with the state of the active network. startMonitoring registers an
 * inner callback for internet-capable networks, and that callback pushes AVAILABLE, LOSING or LOST
 * into the same stream. The callback keeps a set of the networks that have become available, so
 * losing one of several does not report LOST.
 */
package ru.pelraro.portal.services.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import ru.pelraro.portal.model.ConnectionStatus;
import ru.pelraro.portal.services.log.Logger;

public final class ConnectionMonitor {
    public static final ConnectionMonitor.Companion Companion = new ConnectionMonitor.Companion();
    private final Logger logger;
    private final ConnectivityManager connectivityManager;
    private final ConnectionMonitor.NetworkCallbackImpl networkCallback;
    /**
     * Serialized because onNext is called both from the constructor and from the network callback.
     * Being a BehaviorSubject, it hands each new subscriber the latest status first.
     */
    private final Subject<ConnectionStatus> connectionStateSubject;

    public ConnectionMonitor(Context context, Logger logger) {
        this.logger = logger;
        // A null manager is tolerated: every use checks for it, and the status then stays LOST.
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.networkCallback = new ConnectionMonitor.NetworkCallbackImpl();
        this.connectionStateSubject = BehaviorSubject.<ConnectionStatus>create().toSerialized();
        this.connectionStateSubject.onNext(this.currentState());
    }

    private final ConnectionStatus currentState() {
        ConnectivityManager manager = this.connectivityManager;
        NetworkInfo activeNetworkInfo;
        if (manager != null) {
            activeNetworkInfo = manager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        // No active network, or one that is not yet connected, yields LOST; LOSING is never
        // produced here, only by the callback.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? ConnectionStatus.AVAILABLE : ConnectionStatus.LOST;
    }

    public final Observable<ConnectionStatus> observeState() {
        return this.connectionStateSubject;
    }

    public final void startMonitoring() {
        // 12 — NetworkCapabilities.NET_CAPABILITY_INTERNET
        NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
        ConnectivityManager manager = this.connectivityManager;
        // Emptied before registering so that networks left over from an earlier run cannot keep
        // the status AVAILABLE after they are lost.
        this.networkCallback.networks.clear();
        if (manager != null) {
            manager.registerNetworkCallback(request, (ConnectivityManager.NetworkCallback) this.networkCallback);
        }
        ConnectivityManager currentManager = this.connectivityManager;
        if (currentManager != null) {
            NetworkInfo activeNetworkInfo = currentManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                activeNetworkInfo.isConnected();
            }
        }
    }

    public final void stopMonitoring() {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            // Unregistering a callback that was never registered throws IllegalArgumentException,
            // so call this only after startMonitoring.
            manager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.networkCallback);
        }
    }

    private final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        /**
         * Synchronized because the callbacks may run on a different thread from the one that calls
         * startMonitoring, which clears the set.
         */
        private final Set<Network> networks = Collections.synchronizedSet(new HashSet<Network>());

        public NetworkCallbackImpl() {
        }

        @Override
        public void onAvailable(Network network) {
            logger.logTagged("ConnectionService", "onAvailable");
            networks.add(network);
            connectionStateSubject.onNext(ConnectionStatus.AVAILABLE);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            logger.logTagged("ConnectionService", "onLosing maxMsToLive " + maxMsToLive);
            // The network stays in the set; only onLost removes it.
            connectionStateSubject.onNext(ConnectionStatus.LOSING);
        }

        @Override
        public void onLost(Network network) {
            logger.logTagged("ConnectionService", "onLost");
            // Example: with Wi-Fi and mobile data both available the set holds two networks;
            // losing Wi-Fi leaves one, so nothing is emitted.
            networks.remove(network);
            // While another internet network is still connected, the status stays AVAILABLE.
            if (!networks.isEmpty()) {
                return;
            }
            connectionStateSubject.onNext(ConnectionStatus.LOST);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
