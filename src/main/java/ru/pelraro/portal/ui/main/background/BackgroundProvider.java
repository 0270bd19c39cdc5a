/*
 * Source of the available backgrounds, with lookup by id and adding or removing extra entries.
 */
package ru.pelraro.portal.ui.main.background;

import java.util.List;

public interface BackgroundProvider {

    List<Background> getBackgrounds();

    Background findById(String id);

    void add(Background background);

    void removeCustom();

}
