/*
 * Lets a child adapter receive the composite adapter it is added to.
 */
package ru.pelraro.portal.view.adapter;

public interface AdapterAware {
    void setParentAdapter(KeyedAdapter<?> adapter);
}
