/*
 * Adapts a Kotlin zero-argument function to Runnable: each run() invokes it and throws if the
 * function returns null.
 */
package ru.pelraro.portal.ui.main.tiles;

import kotlin.jvm.internal.Intrinsics;

final class FunctionRunnable implements Runnable {
    private final kotlin.jvm.functions.Function0 callback;

    @Override
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(), "invoke(...)");
    }

    FunctionRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }
}
