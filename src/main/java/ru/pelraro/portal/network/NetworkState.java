package ru.pelraro.portal.network;

import ru.pelraro.portal.model.BidStatus;

/**
 * The network connection state under the name the switch tables use. The states are the constants
 * of {@link BidStatus}, so a table filled through this class is indexed by the same ordinals as the
 * connection status the web screen receives.
 */
public final class NetworkState {
    public static final BidStatus AVAILABLE = BidStatus.AVAILABLE;
    public static final BidStatus LOSING = BidStatus.LOSING;
    public static final BidStatus LOST = BidStatus.LOST;

    private NetworkState() {
    }

    public static BidStatus[] values() {
        return BidStatus.values();
    }
}
