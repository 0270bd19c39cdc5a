package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.HealthSourceB

/**
 * Returns a new HealthSourceB per call, constructed with no arguments or lookups.
 */
internal object HealthSourceBFactory : (org.koin.core.parameter.ParameterList) -> HealthSourceB {
    override fun invoke(it: org.koin.core.parameter.ParameterList): HealthSourceB = HealthSourceB()
}
