/*
 * Koin definition that builds OmicronHostProvider from one dependency resolved by type in the
 * module, ignoring the parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.omicron.OmicronHostProvider

class FooterFactory(private val scope: ModuleDefinition) : (ParameterList) -> OmicronHostProvider {
    override fun invoke(it: ParameterList): OmicronHostProvider =
        OmicronHostProvider(scope.get())
}
