/*
 * Wraps a PredictionState as a list item model on top of StatefulViewModel and exposes the stored
 * data under a typed name.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model;

import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.view.delegates.ItemModel;

public final class HoroscopeViewModel extends StatefulViewModel<PredictionState> {
    @Override
    public boolean isSameType(ItemModel other) {
        // Type sameness is answered by the superclass content comparison.
        return super.isContentSame(other);
    }

    /**
     * The prediction this item shows: its data.
     */
    public final PredictionState getPrediction() {
        return getData();
    }
}
