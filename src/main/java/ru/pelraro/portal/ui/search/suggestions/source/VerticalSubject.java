/*
 * Implements tab selection with a PublishSubject, so observers receive only tabs selected after
 * they subscribe. Nothing is replayed, and a selection made with no observers is dropped.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class VerticalSubject implements VerticalSelector {
    private final Subject<SuggestionTab> verticalSubject = PublishSubject.create();

    @Override
    public Observable<SuggestionTab> observeVerticals() {
        return (Observable) this.verticalSubject;
    }

    @Override
    public void selectVertical(SuggestionTab vertical) {
        this.verticalSubject.onNext(vertical);
    }
}
