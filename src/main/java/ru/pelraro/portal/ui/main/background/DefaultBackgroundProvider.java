/*
 * Supplies eleven built-in backgrounds, each using one drawable resource for both its full image
 * and its preview, and lets extra backgrounds be appended. findById scans the list in insertion
 * order, so for a duplicate id the earliest entry wins.
 */
package ru.pelraro.portal.ui.main.background;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.util.UrlUtils;

public final class DefaultBackgroundProvider implements BackgroundProvider {

    private final UrlUtils utils;
    private final List<Background> backgrounds;

    public DefaultBackgroundProvider(UrlUtils urlUtilities) {
        this.utils = urlUtilities;
        backgrounds = (List<Background>) new ArrayList<Background>();
        // The first entry's id equals BackgroundManager's default id, which makes it the choice
        // when no id is stored.
        backgrounds.addAll(Arrays.asList(new Background[]{
                createBackground("DEFAULT_BACKGROUND_ID", "bg_1", "bg_1"),
                createBackground("2","bg_2", "bg_2"),
                createBackground("3","bg_3", "bg_3"),
                createBackground("4","bg_4", "bg_4"),
                createBackground("5","bg_5", "bg_5"),
                createBackground("6","bg_6", "bg_6"),
                createBackground("7","bg_7", "bg_7"),
                createBackground("8","bg_8", "bg_8"),
                createBackground("9","bg_9", "bg_9"),
                createBackground("10","bg_10", "bg_10"),
                createBackground("11","bg_11", "bg_11")
        }));
    }

    /**
     * Both urls point at the same drawable resource, which ResourceLoader handles. Every built-in
     * entry uses the same text color.
     */
    private final Background createBackground(String id, String bg, String preview) {
        return new Background(id, utils.buildResUrl("drawable", bg), utils.buildResUrl("drawable", preview), "#CCFFFFFF");
    }

    /**
     * Returns the live list, not a copy, so callers see later changes from add and removeCustom.
     */
    public List<Background> getBackgrounds() {
        return backgrounds;
    }

    /**
     * Returns null when no entry has the id; BackgroundManager then falls back to the stored
     * values.
     */
    public Background findById(String id) {
        for (Background background : backgrounds) {
            if (TextUtils.equals(background.getId(), id)) {
                return background;
            }
        }
        return null;
    }

    public void add(Background background) {
        backgrounds.add(background);
    }

    public void removeCustom() {
        Iterator<Background> iterator = backgrounds.iterator();
        while (iterator.hasNext()) {
            if (!TextUtils.equals(iterator.next().getId(), "DEFAULT_BACKGROUND_ID")) {
                iterator.remove();
            }
        }
    }

}
