/*
 * Builds a new ValueHolder for lists of currency rates on every call, using its no-argument
 * constructor and no other dependencies.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.model.CurrencyRate
import ru.pelraro.portal.util.ValueHolder

internal object CurrencyCacheFactory : (org.koin.core.parameter.ParameterList) -> ValueHolder<List<CurrencyRate>> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): ValueHolder<List<CurrencyRate>> = ValueHolder()
}
