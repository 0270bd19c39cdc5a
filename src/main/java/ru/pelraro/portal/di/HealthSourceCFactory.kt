package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.HealthSourceC

/**
 * Returns a new HealthSourceC per call, constructed with no arguments or lookups.
 */
internal object HealthSourceCFactory : (org.koin.core.parameter.ParameterList) -> HealthSourceC {
    override fun invoke(it: org.koin.core.parameter.ParameterList): HealthSourceC = HealthSourceC()
}
