/*
 * Turns a NavigSuggestion into a UiTileSuggestion carrying its title, link and favicon bytes. An
 * entity equal to NavigSuggestion's empty value maps to UiTileSuggestion's empty value.
 */
package ru.pelraro.portal.ui.main.tiles.mapping;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.NavigSuggestion;

public final class TileDataMapper {

    public UiTileSuggestion map(NavigSuggestion entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        // Compared with Intrinsics.areEqual, which goes through equals, so an entity equal in
        // value to the empty one also takes the empty branch.
        return !Intrinsics.areEqual(entity, NavigSuggestion.Companion.empty())
                ? new UiTileSuggestion(entity.getTitle(), entity.getLink(), entity.getFaviconBytes())
                : UiTileSuggestion.Companion.empty();
    }
}
