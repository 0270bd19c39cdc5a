package ru.pelraro.portal.util.lifecycle;

/**
 * {@link androidx.lifecycle.ViewModel} whose onCleared is written as {@code a()}: subclasses
 * override a() and call super.a(), and onCleared runs it.
 */
public abstract class ViewModel extends androidx.lifecycle.ViewModel {

    protected void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
