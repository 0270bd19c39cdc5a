package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

/**
 * saveCount takes a long, matching the Long values observeCount returns.
 */
public interface CounterRepository {

    @NonNull
    u<Long> observeCount();

    @NonNull
    b.a.b_2 saveCount(long count);

}
