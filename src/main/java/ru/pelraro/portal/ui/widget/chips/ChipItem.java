/*
 * Immutable chip holding an integer id and its display text.
 */
package ru.pelraro.portal.ui.widget.chips;

public class ChipItem {
    public final int id;
    public final String text;

    public ChipItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
