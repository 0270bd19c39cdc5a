/*
 * Gives Koin the SuggestsService, taken from a SuggestsApiProvider built from four resolved
 * dependencies.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.suggests.SuggestsApiProvider
import ru.pelraro.portal.suggests.SuggestsService

class SuggestsHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> SuggestsService {
    /**
     * Only the provider's api is kept; the second argument is the definition named
     * "suggestsHostProvider".
     */
    override fun invoke(it: ParameterList): SuggestsService =
        SuggestsApiProvider(
            scope.get(),
            scope.get("suggestsHostProvider"),
            scope.get(),
            scope.get()
        ).api
}
