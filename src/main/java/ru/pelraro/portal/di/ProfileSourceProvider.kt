package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.informers.InformersLocalDataSource
import ru.pelraro.portal.repository.PrefsStorage

/**
 * Фабрика создания источника для репозитория, что связано с информерами: [InformersLocalDataSource]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ProfileSourceProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> InformersLocalDataSource {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [InformersLocalDataSource] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): InformersLocalDataSource {
        // This uses the same PrefsStorage lookup as AppLaunchCounter on each call, and a binding
        // of another type throws ClassCastException here.
        return InformersLocalDataSource(koin.f().a()
                .a(d_2("", PrefsStorage::class, null, b_2.a())) as PrefsStorage)
    }
}
