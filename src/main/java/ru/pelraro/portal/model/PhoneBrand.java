/*
 * Declares nine brand constants, keeping UNKNOWN and NONE as separate values.
 */
package ru.pelraro.portal.model;

public enum  PhoneBrand {
    MEGAFON,
    BQ,
    IRBIS,
    DEXP,
    JINGA,
    PRESTIGIO,
    NOBBY,
    UNKNOWN,
    NONE
}
