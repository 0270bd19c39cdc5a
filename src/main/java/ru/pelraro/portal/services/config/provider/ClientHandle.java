/*
 * Marker interface with no methods, implemented by ClientHandleImpl.
 */
package ru.pelraro.portal.services.config.provider;

public interface ClientHandle {
}
