/*
 * Koin definition that builds OmicronRepository from five dependencies, each resolved by its
 * constructor parameter type; the parameters are ignored.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.OmicronRepository

class UserDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> OmicronRepository {
    override fun invoke(it: ParameterList): OmicronRepository = OmicronRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
