/*
 * Tracks one current state and tells registered listeners the old and new state on each change.
 * transitionTo stores the request as pending, and dispatchPending applies it, clears it and calls
 * the listeners in registration order. Repeating the current state is ignored, except
 * WidgetState.CONTENT, which is applied and reported again every time. States are compared by
 * reference, not with equals.
 */
package ru.pelraro.portal.util;

import java.util.ArrayList;
import java.util.Iterator;

import ru.pelraro.portal.ui.main.widgets.WidgetState;

public final class StateMachine<STATE> {
    /**
     * Null until the first transition, so the first listener call gets a null old state.
     */
    private STATE state;
    private STATE pendingState;
    private final ArrayList<OnStateChangedListener<STATE>> listeners = new ArrayList();
    public static final StateMachine.Companion companion = new StateMachine.Companion();

    /**
     * A listener already present by equals is not added twice.
     */
    private final StateMachine<STATE> addListener(OnStateChangedListener<STATE> listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

        return this;
    }

    // Applies the pending state and notifies listeners; CONTENT is re-dispatched even when unchanged
    private final void dispatchPending() {
        STATE newState = this.pendingState;
        if (newState != null && (this.state != newState || (this.state == WidgetState.CONTENT && this.pendingState == WidgetState.CONTENT))) {
            STATE oldState = this.state;
            this.state = this.pendingState;
            this.pendingState = null;
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                StateMachine.OnStateChangedListener listener = (StateMachine.OnStateChangedListener) iterator.next();
                listener.onStateChanged(oldState, this.state);
            }
        }

    }

    public final STATE getState() {
        return this.state;
    }

    public final StateMachine<STATE> transitionTo(STATE newState) {
        if (newState != this.state || newState == WidgetState.CONTENT) {
            this.pendingState = newState;
            this.dispatchPending();
        }

        return this;
    }

    /**
     * Replaces every listener with the given one, which is not called for the current state.
     */
    public final StateMachine<STATE> setListener(OnStateChangedListener<STATE> onStateChangedListener) {
        this.listeners.clear();
        return this.addListener(onStateChangedListener);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public interface OnStateChangedListener<STATE> {
        void onStateChanged(STATE oldState, STATE newState);
    }
}
