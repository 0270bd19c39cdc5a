package ru.pelraro.portal.ui.main.widgets.delegated.loadable;

import ru.pelraro.portal.ui.main.widgets.WidgetState;
import ru.pelraro.portal.view.delegates.ItemModel;

/**
 * Item of a loadable informer: its load state, and the data or the error of the last load.
 */
public class LoadableViewModel<WIDGET_DATA> extends ItemModel {

    private WidgetState state = WidgetState.PROGRESS;
    private WIDGET_DATA data;
    private Throwable throwable;

    public final WidgetState getState() {
        return state;
    }

    public final void setState(WidgetState state) {
        this.state = state;
    }

    public final WIDGET_DATA getData() {
        return data;
    }

    /**
     * The same value as getData.
     */
    public final WIDGET_DATA getWidgetData() {
        return data;
    }

    public final void setData(WIDGET_DATA data) {
        this.data = data;
    }

    public final Throwable getThrowable() {
        return throwable;
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
