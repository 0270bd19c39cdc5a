package ru.pelraro.portal.util.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * {@link androidx.lifecycle.MutableLiveData} whose observe and setValue are written as
 * {@code a(owner, observer)} and {@code b(value)}: a subclass overrides those and calls super,
 * and observe and setValue (also from postValue) go through them.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void observe(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        a(owner, (Observer<? super T>) Observer.wrap((androidx.lifecycle.Observer<Object>) observer));
    }

    public void b(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        b(value);
    }
}
