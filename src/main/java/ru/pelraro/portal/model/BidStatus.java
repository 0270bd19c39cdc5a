/*
 * Three fixed bid states, AVAILABLE, LOSING and LOST, in declaration order.
 */
package ru.pelraro.portal.model;

public enum BidStatus {
    AVAILABLE,
    LOSING,
    LOST
}
