/*
 * Names three animation states (running, pending, or none) and adds no behavior.
 */
package ru.pelraro.portal.ui.main;

public enum AnimationState {
    ANIMATING,
    WAITING_FOR_ANIMATION,
    NO_ANIMATION
}
