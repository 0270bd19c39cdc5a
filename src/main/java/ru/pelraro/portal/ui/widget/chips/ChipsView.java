/*
 * Renders a chip list or hides the whole chips layout.
 */
package ru.pelraro.portal.ui.widget.chips;

import java.util.List;

public interface ChipsView {
    void showChips(List<ChipItem> chips);

    void hideChipsLayout();
}
