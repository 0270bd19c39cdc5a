/*
 * Holds the outcome of loading a widget's data: either a data value or a Throwable. Callers read
 * it through the getters and the two checks.
 */
package ru.pelraro.portal.ui.main.widgets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LoadResult<WIDGET_DATA> {

    private WIDGET_DATA data;

    private Throwable throwable;

    /**
     * With no arguments both fields stay null, so hasResult is false and the result means nothing
     * has loaded yet.
     */
    public LoadResult() {
        data = null;
        throwable = (Throwable) null;
    }

    public LoadResult(@Nullable WIDGET_DATA data) {
        this.data = data;
    }

    public LoadResult(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.throwable = throwable;
    }

    @Nullable
    public final WIDGET_DATA getData() {
        return data;
    }

    /**
     * The same value as getData.
     */
    @Nullable
    public final WIDGET_DATA getWidgetData() {
        return data;
    }

    @Nullable
    public final Throwable getThrowable() {
        return throwable;
    }

    /**
     * False for the no-argument constructor and also when the data constructor is given null. The
     * Throwable constructor always makes it true.
     */
    public final boolean hasResult() {
        return data != null || throwable != null;
    }

    public final boolean hasError() {
        return throwable != null;
    }

}
