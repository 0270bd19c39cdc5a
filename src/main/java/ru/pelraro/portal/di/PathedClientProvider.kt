package ru.pelraro.portal.di

import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.util.BitmapDiskCache
import org.koin.android.ext.koin.androidContext

/**
 * Фабрика создания кэш для bitmap-файлов: [BitmapDiskCache].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class PathedClientProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> BitmapDiskCache {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [BitmapDiskCache] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): BitmapDiskCache {
        // Every cache built here gets the same "/user_selected" string and the value 0, and only
        // the first argument depends on koin.
        return BitmapDiskCache(koin.androidContext(), "/user_selected", 0)
    }
}
