package ru.pelraro.portal.di

import org.koin.c.a.a_2
import ru.pelraro.portal.util.BitmapDiskCache

/**
 * Фабрика создания кэш для bitmap-файлов: [BitmapDiskCache].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class PathedClientProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> BitmapDiskCache {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [BitmapDiskCache] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): BitmapDiskCache {
        // Every cache built here gets the same "/user_selected" string and the value 0, and only
        // the first argument depends on koin.
        return BitmapDiskCache(org.koin.a.a.b.a_2.a(koin), "/user_selected", 0)
    }
}
