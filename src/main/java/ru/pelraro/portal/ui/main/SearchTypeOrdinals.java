/*
 * Static lookup tables that turn enum constants into small case numbers for switch statements:
 * four SearchType constants map to 1 through 4 and three Effect.Mode constants map to 1 through 3.
 * Each table is indexed by ordinal.
 */
package ru.pelraro.portal.ui.main;

import ru.pelraro.portal.data.search.SearchType;
import ru.pelraro.portal.model.Effect;

public final class SearchTypeOrdinals {
    /**
     * Sized to the enum's value count, so every ordinal is a valid index. Constants not assigned
     * below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$ru$mail$portal$data$search$SearchType = new int[SearchType.values().length];
    public static final int[] $SwitchMap$ru$mail$portal$model$Effect$Mode;

    static {
        $SwitchMap$ru$mail$portal$data$search$SearchType[SearchType.EMPTY_SEARCH.ordinal()] = 1;
        $SwitchMap$ru$mail$portal$data$search$SearchType[SearchType.VOICE_SEARCH.ordinal()] = 2;
        $SwitchMap$ru$mail$portal$data$search$SearchType[SearchType.SEARCH_QUERY.ordinal()] = 3;
        $SwitchMap$ru$mail$portal$data$search$SearchType[SearchType.NTP.ordinal()] = 4;
        // Created inside the static block, after the SearchType table is filled. The slot at
        // Effect.Mode.NONE's ordinal, for example, holds 3.
        $SwitchMap$ru$mail$portal$model$Effect$Mode = new int[Effect.Mode.values().length];
        $SwitchMap$ru$mail$portal$model$Effect$Mode[Effect.Mode.SIMPLE.ordinal()] = 1;
        $SwitchMap$ru$mail$portal$model$Effect$Mode[Effect.Mode.COOL.ordinal()] = 2;
        $SwitchMap$ru$mail$portal$model$Effect$Mode[Effect.Mode.NONE.ordinal()] = 3;
    }
}
