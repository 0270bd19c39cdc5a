/*
 * Creates a PlayMarketChecker from the Android context held by Koin; AppRateFactory also asks the
 * module for a PlayMarketChecker when it builds AppRateRepository.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.apps.PlayMarketChecker

internal class ServicesFactory2(private val scope: ModuleDefinition) : (ParameterList) -> PlayMarketChecker {
    override fun invoke(it: ParameterList): PlayMarketChecker = PlayMarketChecker(scope.androidContext())
}
