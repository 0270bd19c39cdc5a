/*
 * Source of the available suggestion tabs as a stream of lists; getVertices is an alias that
 * returns getVerticals unchanged.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Observable;

import java.util.List;

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface VerticalsProvider {
    Observable<List<SuggestionTab>> getVerticals();

    /**
     * The same stream as getVerticals.
     */
    default Observable<List<SuggestionTab>> getVertices() {
        return getVerticals();
    }
}
