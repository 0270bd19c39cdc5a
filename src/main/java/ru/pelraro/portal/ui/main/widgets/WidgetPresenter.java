/*
 * Base presenter for a widget, holding its view callback, an optional model and a starting state.
 * It wires a StateMachine over WidgetState so that a reported state change calls back into the
 * view. Subclasses add the loading and binding logic.
 */
package ru.pelraro.portal.ui.main.widgets;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.util.StateMachine;

public class WidgetPresenter<WIDGET_DATA> implements WidgetView<WIDGET_DATA> {

    private final Callback<WIDGET_DATA> view;

    private final WidgetModel<WIDGET_DATA> model;

    private final WidgetState state;

    private final StateMachine<WidgetState> stateChanges = new StateMachine<>();

    private LoadResult<WIDGET_DATA> result = new LoadResult<>();

    public WidgetPresenter(Callback<WIDGET_DATA> view, WidgetModel<WIDGET_DATA> model, WidgetState state) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.model = model;
        this.state = state;

        // Every change reported by the state machine calls view.onRetry, whatever the old and new
        // states are.
        stateChanges.setListener(new StateMachine.OnStateChangedListener<WidgetState>() {

            @Override
            public void onStateChanged(WidgetState oldState, WidgetState newState) {
                view.onRetry();
            }
        });
    }

    public WidgetPresenter(Callback<WIDGET_DATA> view, WidgetState state) {
        // Delegates with a null model, so presenters built this way hold no WidgetModel.
        this(view, null, state);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
