package ru.pelraro.portal.data.push

/**
 * The in-memory cache of pushed news that PushServiceImpl reads and writes; the Koin definitions
 * name it PushLocalDataSource.
 */
typealias PushLocalDataSource = NewsLocalDataSource
