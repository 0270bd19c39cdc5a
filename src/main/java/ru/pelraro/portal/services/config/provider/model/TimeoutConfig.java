/*
 * Supplies connect and read timeouts as long values.
 */
package ru.pelraro.portal.services.config.provider.model;

public interface TimeoutConfig {
    long getConnectTimeout();
    long getReadTimeout();
}
