package ru.pelraro.portal.feed;

import b.a.d.f;

import c.d.b.i;

final class InvertBooleanMapper<T, R> implements f<T, R> {
    public static final InvertBooleanMapper INSTANCE = new InvertBooleanMapper();

    /**
     * Turns the tutorial isVisible flag into tutorial-needed: visible means no tutorial is needed.
     */
    public final boolean negate(Boolean it) {
        i.b(it, "it");
        return !it;
    }

    @Override
    public Object b(Object o) {
        return negate((Boolean) o);
    }
}
