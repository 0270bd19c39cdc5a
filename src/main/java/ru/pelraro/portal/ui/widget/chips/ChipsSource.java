/*
 * Supplies the chip list as an observable stream for the widget.
 */
package ru.pelraro.portal.ui.widget.chips;

import io.reactivex.Observable;

import java.util.List;

public interface ChipsSource {
    Observable<List<ChipItem>> loadAllChips();
}
