/*
 * Lets one side pick the active suggestion tab and others observe the choices.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Observable;

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public interface VerticalSelector {
    void selectVertical(SuggestionTab vertical);

    Observable<SuggestionTab> observeVerticals();
}
