package ru.pelraro.portal.di

import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ScreenSize
import org.koin.android.ext.koin.androidContext

/**
 * Фабрика создания поставщика размеров экранов: [ScreenSize].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ScopedStoreProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> ScreenSize {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [ScreenSize] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): ScreenSize {
        // The argument comes straight from the koin snapshot, without the typed lookup and cast
        // used in other factories.
        return ScreenSize(koin.androidContext())
    }
}
