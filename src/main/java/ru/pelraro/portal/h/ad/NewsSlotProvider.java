/*
 * Returns the news slot by passing HeaderConfig a key resource and test and production string
 * resources; HeaderConfig alone decides which one is used.
 */
package ru.pelraro.portal.h.ad;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HeaderConfig;

public final class NewsSlotProvider {

    private final HeaderConfig prefsProvider;
    private final int keyResId;
    private final int testSlotResId;
    private final int prodSlotResId;

    public NewsSlotProvider(HeaderConfig prefsTestProdValueProvider) {
        this.prefsProvider = prefsTestProdValueProvider;
        this.keyResId = R.string.dev_menu_news_slot_key;
        this.testSlotResId = R.string.news_test_slot;
        this.prodSlotResId = R.string.news_prod_slot;
    }

    public String getSlot() {
        // Only resource ids are passed here, and HeaderConfig.getValue resolves them to the
        // returned string.
        return this.prefsProvider.getValue(this.keyResId, this.testSlotResId, this.prodSlotResId);
    }
}
