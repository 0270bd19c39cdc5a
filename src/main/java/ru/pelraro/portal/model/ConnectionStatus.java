package ru.pelraro.portal.model;

/**
 * Network state published by ConnectionMonitor: a network is usable, about to be lost, or gone.
 */
public enum ConnectionStatus {
    AVAILABLE,
    LOSING,
    LOST
}
