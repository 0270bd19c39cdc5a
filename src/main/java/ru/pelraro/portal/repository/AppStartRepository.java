package ru.pelraro.portal.repository;

/**
 * The start-config store as the navigator sees it: AppNavigator writes the config of every main
 * screen it opens, and the main screen's interactor reads it back through ConfigHolder.
 * StartConfigRepositoryImpl is the one implementation.
 */
public interface AppStartRepository extends ConfigHolder {
}
