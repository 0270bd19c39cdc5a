/*
 * Builds a ReceiverReferrerDataSource around a storage dependency that the Koin module definition
 * resolves by the constructor's parameter type on each invocation.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource

internal class ItemCacheFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReceiverReferrerDataSource {
    override fun invoke(params: ParameterList): ReceiverReferrerDataSource {
        return scope.let {
            ReceiverReferrerDataSource(
                storage = scope.get()
            )
        }
    }
}
