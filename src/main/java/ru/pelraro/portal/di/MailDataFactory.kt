/*
 * Koin definition that builds OmicronLocalDataSource from two dependencies resolved by type; the
 * parameters are ignored.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.omicron.OmicronLocalDataSource

class MailDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> OmicronLocalDataSource {
    override fun invoke(it: ParameterList): OmicronLocalDataSource = OmicronLocalDataSource(
        scope.get(),
        scope.get()
    )
}
