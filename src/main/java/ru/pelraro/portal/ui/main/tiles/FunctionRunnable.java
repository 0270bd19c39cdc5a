package ru.pelraro.portal.ui.main.tiles;

import c.d.b.i;

final class FunctionRunnable implements Runnable {
    private final c.d.a.a_2 callback;

    @Override
    public final void run() {
        // The callback's result only goes through i.a and is then dropped.
        i.a(this.callback.a(), "invoke(...)");
    }

    FunctionRunnable(c.d.a.a_2 callback) {
        this.callback = callback;
    }
}
