package ru.pelraro.portal.di

import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.network.NetworkTypeProvider
import org.koin.android.ext.koin.androidContext

/**
 * Фабрика создания источника информации о типе сети [NetworkTypeProvider].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ScopedServiceProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> NetworkTypeProvider {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [NetworkTypeProvider] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): NetworkTypeProvider {
        // As with ScreenSize, the constructor argument is taken from the koin snapshot without a
        // typed lookup, so no cast happens here.
        return NetworkTypeProvider(koin.androidContext())
    }
}
