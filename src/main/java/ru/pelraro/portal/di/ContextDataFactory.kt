/*
 * Creates a ReferrerClientFactory bound to the Android context that Koin holds, so the context
 * must be registered with Koin before this factory is invoked.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.referrer.ReferrerClientFactory

internal class ContextDataFactory(private val scope: ModuleDefinition) : (ParameterList) -> ReferrerClientFactory {
    override fun invoke(params: ParameterList): ReferrerClientFactory {
        return scope.let {
            ReferrerClientFactory(
                context = scope.androidContext()
            )
        }
    }
}
