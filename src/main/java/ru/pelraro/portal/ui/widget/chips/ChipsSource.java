package ru.pelraro.portal.ui.widget.chips;

import b.a.q;

import java.util.List;

/**
 * Supplies the chips that the POPULAR_SEARCHES mode shows.
 */
public interface ChipsSource {
    q<List<ChipItem>> loadAllChips();
}
