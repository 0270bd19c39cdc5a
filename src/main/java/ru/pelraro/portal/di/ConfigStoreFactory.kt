/*
 * Builds a ReferrerUrlParser for Koin, passing it a queryParser that the module definition
 * resolves by type on every invocation.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReferrerUrlParser

internal class ConfigStoreFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReferrerUrlParser {
    override fun invoke(params: ParameterList): ReferrerUrlParser {
        return scope.let {
            ReferrerUrlParser(
                queryParser = scope.get()
            )
        }
    }
}
