/*
 * Returns a new PushLocalDataSource on each invocation, using its no-argument constructor.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.push.PushLocalDataSource

internal object PushLocalDataSourceFactory : (org.koin.core.parameter.ParameterList) -> PushLocalDataSource {
    override fun invoke(it: org.koin.core.parameter.ParameterList): PushLocalDataSource =
        PushLocalDataSource()
}
