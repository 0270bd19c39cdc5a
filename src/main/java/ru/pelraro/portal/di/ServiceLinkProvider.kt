package ru.pelraro.portal.di

import org.koin.c.a.a_2
import ru.pelraro.portal.services.apps.PackageChecker

/**
 * Фабрика создания проверщика наличия приложений на устройстве по package name: [PackageChecker].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ServiceLinkProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> PackageChecker {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [PackageChecker] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): PackageChecker {
        // The checker's only argument comes directly from the koin snapshot, without the typed
        // lookup and cast used elsewhere.
        return PackageChecker(org.koin.a.a.b.a_2.a(koin))
    }

}
