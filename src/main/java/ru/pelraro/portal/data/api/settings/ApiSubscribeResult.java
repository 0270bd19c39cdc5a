/*
 * Field-less type; a body mapped to it keeps no data.
 */
package ru.pelraro.portal.data.api.settings;

public final class ApiSubscribeResult {
}
