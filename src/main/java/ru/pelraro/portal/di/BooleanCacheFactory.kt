/*
 * Returns a new, empty ValueHolder<Boolean> on every call and ignores any parameters passed in.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.util.ValueHolder

internal object BooleanCacheFactory : (ParameterList) -> ValueHolder<Boolean> {
    override fun invoke(it: ParameterList): ValueHolder<Boolean> = ValueHolder()
}
