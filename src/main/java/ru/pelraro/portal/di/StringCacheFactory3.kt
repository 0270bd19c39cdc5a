/*
 * Same output as StringCacheFactory: a new, empty ValueHolder<String> on each call, with
 * parameters unused.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.util.ValueHolder

internal object StringCacheFactory3 : (ParameterList) -> ValueHolder<String> {
    override fun invoke(it: ParameterList): ValueHolder<String> = ValueHolder()
}
