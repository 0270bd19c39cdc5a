/*
 * Keeps one string in a shared ValueHolder. saveText passes it to the holder's asynchronous
 * setter, and observeNames returns the holder's observed value, so what one writes the other later
 * reads.
 */
package ru.pelraro.portal.data.analytics;

import io.reactivex.Maybe;

import ru.pelraro.portal.repository.NameRepository;
import ru.pelraro.portal.util.ValueHolder;

public final class GpRepository implements NameRepository {

    private final ValueHolder<String> gpCache;

    public GpRepository(ValueHolder<String> gpCache) {
        this.gpCache = gpCache;
    }

    @Override
    public io.reactivex.Completable saveText(String gp) {
        return this.gpCache.setValueAsync(gp);
    }

    @Override
    public Maybe<String> observeNames() {
        return this.gpCache.observeValue();
    }
}
