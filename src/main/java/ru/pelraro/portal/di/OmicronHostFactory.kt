/*
 * Gives Koin the OmicronService, taken from an OmicronApiProvider built from four resolved
 * dependencies.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.omicron.OmicronApiProvider
import ru.pelraro.portal.data.omicron.OmicronService

class OmicronHostFactory(private val scope: ModuleDefinition) :
    (ParameterList) -> OmicronService {
    /**
     * Only the provider's api is kept; the second argument is the definition named
     * "omicronHostProvider".
     */
    override fun invoke(it: ParameterList): OmicronService =
        OmicronApiProvider(
            scope.get(),
            scope.get("omicronHostProvider"),
            scope.get(),
            scope.get()
        ).api
}
