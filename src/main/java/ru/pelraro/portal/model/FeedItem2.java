package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract base for feed entries. Its no-arg constructor is private.
 */
public abstract class FeedItem2 {
    private FeedItem2() {
    }

    public FeedItem2(DefaultConstructorMarker gVar) {
        this();
    }
}
