package ru.pelraro.portal.data.analytics;

import b.a.l;

import ru.pelraro.portal.repository.NameRepository;
import ru.pelraro.portal.util.ValueHolder;

/**
 * All state lives in the shared ValueHolder, so writes and reads simply pass through to it.
 */
public final class GpRepository implements NameRepository {

    private final ValueHolder<String> gpCache;

    public GpRepository(ValueHolder<String> gpCache) {
        this.gpCache = gpCache;
    }

    @Override
    public b.a.b_2 saveText(String gp) {
        return this.gpCache.setValueAsync(gp);
    }

    @Override
    public l<String> observeNames() {
        return this.gpCache.observeValue();
    }
}
