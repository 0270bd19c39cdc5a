package ru.pelraro.portal.repository;

/**
 * The start-config store as the navigator sees it: AppNavigator writes the config of every main
 * screen it opens, and the main screen's interactor reads it back through ConfigHolder.
 * StartConfigRepositoryImpl is the one implementation.
 */
public interface AppStartRepository extends ConfigHolder {

    /** Asks the main screen that the navigator returns to for the background picker (Settings' Background row). */
    void requestBackgrounds();

    /** Whether the background picker was asked for since the last call; the request is taken once. */
    boolean consumeBackgroundsRequest();
}
