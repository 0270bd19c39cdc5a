/*
 * Returns a new, empty ValueHolder<String> on each call; call parameters are not read.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.util.ValueHolder

internal object StringCacheFactory : (ParameterList) -> ValueHolder<String> {
    override fun invoke(it: ParameterList): ValueHolder<String> = ValueHolder()
}
