package ru.pelraro.portal.ui.main.widgets.delegated.loadable;

/**
 * A view that loads its content: it shows progress, the loaded data or the error.
 */
public interface LoadableView<WIDGET_DATA> {

    /**
     * Moves the view to the given page of its content.
     */
    void setProgress(int page);

    void showData(WIDGET_DATA data);

    void showError(Throwable throwable);

    /**
     * Drops what is shown and shows the progress again.
     */
    void clear();
}
