package ru.pelraro.portal.di

import ru.pelraro.portal.data.currency.HealthSourceA
import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.util.ValueHolder

internal class HealthSourceAFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> HealthSourceA {
    /**
     * Unlike every other lookup here, this one passes "currencyCache". Generics are erased, so the
     * cast to ValueHolder<List<CurrencyRate>> is unchecked.
     */
    override fun invoke(it: org.koin.b.c.a_2): HealthSourceA =
        HealthSourceA(
            cache = scope.f().a().a(
                org.koin.b.b.d_2("currencyCache", ValueHolder::class, null, org.koin.b.c.b_2.a())
            ) as ValueHolder<List<CurrencyRate>>
        )
}
