package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

public interface SettingsRepository {
    @NonNull
    u<Long> getTimestamp();

    @NonNull
    b.a.b_2 setTimestamp(long timestamp);

    @NonNull
    u<Integer> getCount();

    @NonNull
    b.a.b_2 setCount(int count);

    @NonNull
    u<Boolean> isVisible();

    @NonNull
    u<Integer> getLimit();

    @NonNull
    u<Boolean> isFlagOn();

    @NonNull
    b.a.b_2 resetFlag();

    /**
     * This returns void, while saveFlag with the same argument returns a result.
     */
    void setFlag(boolean flag);

    @NonNull
    b.a.b_2 saveFlag(boolean flag);

    @NonNull
    u<Boolean> isEnabled();

    @NonNull
    b.a.b_2 enable();

    @NonNull
    b.a.b_2 reset();
}
