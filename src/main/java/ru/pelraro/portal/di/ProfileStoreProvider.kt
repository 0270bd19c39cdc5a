package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.informers.InformersLocalDataSource
import ru.pelraro.portal.data.informers.InformersRepositoryImpl

/**
 * Фабрика создния репозитория для всего, что связано с информерами: [InformersRepositoryImpl]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ProfileStoreProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> InformersRepositoryImpl {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [InformersRepositoryImpl] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): InformersRepositoryImpl {
        // The repository depends only on InformersLocalDataSource, which is resolved on each call,
        // and the cast throws ClassCastException if that binding has another type.
        return InformersRepositoryImpl(koin.f().a()
                .a(d_2("", InformersLocalDataSource::class, null, b_2.a())) as InformersLocalDataSource)
    }
}
