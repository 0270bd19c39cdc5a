/*
 * Wraps the module's PrefsStorage in a new GpCache each time the definition is invoked; call
 * parameters are not used.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.cache.GpCache
import ru.pelraro.portal.repository.PrefsStorage

internal class GpCacheFactory(private val scope: ModuleDefinition) : (ParameterList) -> GpCache {
    override fun invoke(it: ParameterList): GpCache {
        return GpCache(
            scope.get<PrefsStorage>()
        )
    }
}
