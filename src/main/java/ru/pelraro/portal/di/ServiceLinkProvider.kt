package ru.pelraro.portal.di

import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.apps.PackageChecker
import org.koin.android.ext.koin.androidContext

/**
 * Фабрика создания проверщика наличия приложений на устройстве по package name: [PackageChecker].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ServiceLinkProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> PackageChecker {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [PackageChecker] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): PackageChecker {
        // The checker's only argument comes directly from the koin snapshot, without the typed
        // lookup and cast used elsewhere.
        return PackageChecker(koin.androidContext())
    }

}
