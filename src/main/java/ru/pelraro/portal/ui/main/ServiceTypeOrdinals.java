/*
 * Static lookup table from InformerType ordinals to case numbers: WEATHER is 1, EMAIL 2, CURRENCY
 * 3, HORO 4 and NONE 5.
 */
package ru.pelraro.portal.ui.main;

import ru.pelraro.portal.services.analytics2.InformerType;

public final class ServiceTypeOrdinals {
    /**
     * Sized by InformerType's value count. Any other constant keeps 0, so a switch over this table
     * treats it as no listed case.
     */
    public static final int[] $SwitchMap$ru$mail$portal$services$informers$model$InformerType = new int[InformerType.values().length];

    static {
        $SwitchMap$ru$mail$portal$services$informers$model$InformerType[InformerType.WEATHER.ordinal()] = 1;
        $SwitchMap$ru$mail$portal$services$informers$model$InformerType[InformerType.EMAIL.ordinal()] = 2;
        $SwitchMap$ru$mail$portal$services$informers$model$InformerType[InformerType.CURRENCY.ordinal()] = 3;
        $SwitchMap$ru$mail$portal$services$informers$model$InformerType[InformerType.HORO.ordinal()] = 4;
        $SwitchMap$ru$mail$portal$services$informers$model$InformerType[InformerType.NONE.ordinal()] = 5;
    }
}
