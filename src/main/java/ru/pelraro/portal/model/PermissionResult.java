/*
 * Four plain constants with no fields or methods; callers compare them or switch on them.
 */
package ru.pelraro.portal.model;

public enum PermissionResult {
    PERMISSION_GRANTED_ALREADY,
    PERMISSION_GRANTED_NEW,
    PERMISSION_DENIED,
    PERMISSION_SETTINGS
}
