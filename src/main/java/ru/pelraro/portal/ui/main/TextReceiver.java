/*
 * Single-method callback that hands a string to its implementer.
 */
package ru.pelraro.portal.ui.main;

public interface TextReceiver {
    void accept(String text);
}
