/*
 * Favorites date buckets. NONE is the loader's start value and has no label.
 */
package ru.pelraro.portal.ui.favorites;

public enum DateGroup {
    TODAY,
    YESTERDAY,
    WEEK,
    MONTH,
    BEFORE,
    NONE
}
