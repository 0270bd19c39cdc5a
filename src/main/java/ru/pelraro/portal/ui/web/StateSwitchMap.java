package ru.pelraro.portal.ui.web;

import ru.pelraro.portal.network.NetworkState;

public final class StateSwitchMap {
    // Maps NetworkState ordinals to the case indices used by switches over it.
    public static final int[] $SwitchMap$ru$mail$portal$network$NetworkState = new int[NetworkState.values().length];

    static {
        // Any ordinal left unset stays 0 and matches none of cases 1 to 3, so it falls to a
        // switch's default branch.
        $SwitchMap$ru$mail$portal$network$NetworkState[NetworkState.AVAILABLE.ordinal()] = 1;
        $SwitchMap$ru$mail$portal$network$NetworkState[NetworkState.LOSING.ordinal()] = 2;
        $SwitchMap$ru$mail$portal$network$NetworkState[NetworkState.LOST.ordinal()] = 3;
    }
}
