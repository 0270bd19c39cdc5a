/*
 * Supplies every suggestion tab as a one-shot stream, with a companion that hands out a provider.
 * The tab list comes straight from the SuggestionTab enum constants, so a new constant becomes a
 * new tab here.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;
import ru.pelraro.portal.util.ArraysCompat;

public final class AllVerticalsProvider implements VerticalsProvider {
    private static AllVerticalsProvider instance;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public Observable<List<SuggestionTab>> getVerticals() {
        SuggestionTab[] verticals = SuggestionTab.values();
        // values() gives the constants in declaration order; the copy is wrapped as a list and
        // emitted once by just, after which the stream completes.
        Observable verticalsObservable = Observable.just((Object) ArraysCompat.asList((SuggestionTab[]) Arrays.copyOf(verticals, verticals.length)));
        return verticalsObservable;
    }

    private AllVerticalsProvider() {
    }

    public static final AllVerticalsProvider peekInstance() {
        return instance;
    }

    public AllVerticalsProvider(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class Companion {
        /**
         * Synchronized on the companion. Returns the static instance when peekInstance gives
         * non-null; otherwise it builds and returns a new provider.
         */
        public final synchronized VerticalsProvider getInstance() {
            VerticalsProvider provider = AllVerticalsProvider.peekInstance();
            if (provider == null) {
                AllVerticalsProvider newProvider = new AllVerticalsProvider((DefaultConstructorMarker) null);
                provider = (VerticalsProvider) newProvider;
            }

            return provider;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
