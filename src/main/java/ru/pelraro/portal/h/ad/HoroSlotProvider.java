/*
 * Returns the horoscope prediction slot by passing HeaderConfig a key resource and test and
 * production string resources; HeaderConfig alone decides which one is used.
 */
package ru.pelraro.portal.h.ad;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HeaderConfig;

public final class HoroSlotProvider {

    private final HeaderConfig prefsProvider;
    private final int keyResId;
    private final int testSlotResId;
    private final int prodSlotResId;

    public HoroSlotProvider(HeaderConfig prefsTestProdValueProvider) {
        this.prefsProvider = prefsTestProdValueProvider;
        this.keyResId = R.string.dev_menu_horo_slot_key;
        this.testSlotResId = R.string.horo_prediction_test_slot;
        this.prodSlotResId = R.string.horo_prediction_prod_slot;
    }

    public String getSlot() {
        // Only resource ids are passed, and turning them into a string is left to
        // HeaderConfig.getValue.
        return this.prefsProvider.getValue(this.keyResId, this.testSlotResId, this.prodSlotResId);
    }
}
