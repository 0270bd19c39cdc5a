/*
 * Assembles an AppRateRepository from three dependencies looked up in the surrounding Koin module
 * when invoked, so all three must be declared there.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.misc.AppRateRepository
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.services.apps.PlayMarketChecker
import ru.pelraro.portal.util.ValueHolder

internal class AppRateFactory(private val scope: ModuleDefinition) : (ParameterList) -> AppRateRepository {
    override fun invoke(it: ParameterList): AppRateRepository {
        // The Boolean holder is fetched by the name "appRateShownCache", so it must be registered
        // under exactly that name.
        return AppRateRepository(
            scope.get<ValueHolder<Boolean>>("appRateShownCache"),
            scope.get<PlayMarketChecker>(),
            scope.get<PrefsStorage>()
        )
    }
}
