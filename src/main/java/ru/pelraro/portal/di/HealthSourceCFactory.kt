package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.HealthSourceC

/**
 * Has no dependencies; each call builds a separate HealthSourceC instance.
 */
internal object HealthSourceCFactory : (org.koin.b.c.a_2) -> HealthSourceC {
    override fun invoke(it: org.koin.b.c.a_2): HealthSourceC = HealthSourceC()
}
