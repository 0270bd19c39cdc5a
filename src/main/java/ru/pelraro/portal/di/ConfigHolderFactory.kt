/*
 * Builds a ReferrerMapper for Koin, resolving its referrerUrlParser from the module definition by
 * type each time the function is invoked.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReferrerMapper

internal class ConfigHolderFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReferrerMapper {
    override fun invoke(params: ParameterList): ReferrerMapper {
        return scope.let {
            ReferrerMapper(
                referrerUrlParser = scope.get()
            )
        }
    }
}
