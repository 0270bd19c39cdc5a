/*
 * Creates ClientEvents with the analytics referrer string read through ResourceProvider, so the
 * value comes from resources rather than from code.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.R
import ru.pelraro.portal.services.analytics2.ClientEvents
import ru.pelraro.portal.resources.ResourceProvider

internal class ReferrerFactory(private val scope: ModuleDefinition) : (ParameterList) -> ClientEvents {
    /**
     * The ParameterList is not read, so only the resource string shapes the result.
     */
    override fun invoke(it: ParameterList): ClientEvents {
        return ClientEvents(
            scope.get<ResourceProvider>().getString(R.string.analytics_referrer)
        )
    }
}
