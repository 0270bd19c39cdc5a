/*
 * Keeps a widget's state in a StateMachine and renders the latest load result whenever that state
 * changes: setLoadResult stores the result and picks PROGRESS, ERROR or CONTENT, and the listener
 * then calls clear, showError or showData on the view. The stored result is shared between
 * setLoadResult and the listener, which is why it is assigned before the transition. setPage
 * passes straight to the view's setProgress.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.stateful.presenter;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.ui.main.widgets.LoadResult;
import ru.pelraro.portal.ui.main.widgets.WidgetState;
import ru.pelraro.portal.ui.main.widgets.delegated.loadable.LoadableView;
import ru.pelraro.portal.util.StateMachine;

public final class LoadablePresenterImpl<WIDGET_DATA> implements LoadablePresenter<WIDGET_DATA> {
    private LoadResult<WIDGET_DATA> loadResult;
    private final StateMachine<WidgetState> stateHolder;
    private final StateMachine.OnStateChangedListener<WidgetState> stateObserver;
    private final LoadableView<WIDGET_DATA> view;

    public LoadablePresenterImpl(LoadableView<WIDGET_DATA> view, WidgetState widgetState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.stateHolder = new StateMachine<>();
        // Pushes the last load result to the view according to the current state.
        this.stateObserver = new StateMachine.OnStateChangedListener<WidgetState>() {
            @Override
            public void onStateChanged(WidgetState widgetState, WidgetState widgetState2) {
                // The branch is chosen from the holder's current state rather than the listener's
                // arguments; an error without a throwable, or content without data, leaves the
                // view unchanged.
                if (WidgetState.ERROR == stateHolder.getState()) {
                    LoadResult<WIDGET_DATA> loadResult2 = loadResult;
                    if (loadResult2 != null) {
                        Throwable throwable = loadResult2.getThrowable();
                        if (throwable != null) {
                            LoadablePresenterImpl.this.view.showError(throwable);
                        }
                    }
                } else if (WidgetState.CONTENT == stateHolder.getState()) {
                    LoadResult<WIDGET_DATA> loadResult2 = loadResult;
                    if (loadResult2 != null) {
                        WIDGET_DATA widgetData = loadResult2.getWidgetData();
                        if (widgetData != null) {
                            LoadablePresenterImpl.this.view.showData(widgetData);
                        }
                    }
                } else if (WidgetState.PROGRESS == stateHolder.getState()) {
                    LoadablePresenterImpl.this.view.clear();
                }
            }
        };
        // The initial state is applied before the listener is set, so constructing the presenter
        // does not call the view; a null widgetState leaves the machine in whatever state it
        // starts in.
        if (widgetState != null) {
            this.stateHolder.transitionTo(widgetState);
        }
        this.stateHolder.setListener(this.stateObserver);
    }

    @Override
    public void setPage(int i) {
        this.view.setProgress(i);
    }

    @Override
    public void setLoadResult(LoadResult<WIDGET_DATA> loadResult) {
        Intrinsics.checkParameterIsNotNull(loadResult, "loadResult");
        this.loadResult = loadResult;
        // Example: a result with no outcome yet goes to PROGRESS; one carrying an error goes to
        // ERROR even if it also holds data, since hasError is checked before CONTENT is chosen.
        if (loadResult.hasResult()) {
            if (loadResult.hasError()) {
                this.stateHolder.transitionTo(WidgetState.ERROR);
                return;
            } else {
                this.stateHolder.transitionTo(WidgetState.CONTENT);
                return;
            }
        }
        this.stateHolder.transitionTo(WidgetState.PROGRESS);
    }
}
