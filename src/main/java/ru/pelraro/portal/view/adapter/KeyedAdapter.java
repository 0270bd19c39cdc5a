/*
 * Marker with no methods; CompositeAdapter implements it keyed by Integer adapter ids.
 */
package ru.pelraro.portal.view.adapter;

public interface KeyedAdapter<TAG_TYPE> {
}
