package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.launch.AppLaunchCounter
import ru.pelraro.portal.repository.PrefsStorage

/**
 * Фабрика создания счетчика запусков приложения: [AppLaunchCounter]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class LinkedStoreProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> AppLaunchCounter {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [AppLaunchCounter] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): AppLaunchCounter {
        // PrefsStorage is looked up on each call and cast directly, so a binding of another type
        // throws ClassCastException before the counter is built.
        val prefsStorage = koin.f().a()
                .a(d_2("", PrefsStorage::class, null, b_2.a())) as PrefsStorage
        return AppLaunchCounter(prefsStorage)
    }

}
