package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.launch.AppLaunchCounter
import ru.pelraro.portal.repository.PrefsStorage

/**
 * Фабрика создания счетчика запусков приложения: [AppLaunchCounter]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class LinkedStoreProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> AppLaunchCounter {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [AppLaunchCounter] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): AppLaunchCounter {
        // PrefsStorage is looked up on each call and cast directly, so a binding of another type
        // throws ClassCastException before the counter is built.
        val prefsStorage = koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", PrefsStorage::class, null, emptyParameterDefinition())) as PrefsStorage
        return AppLaunchCounter(prefsStorage)
    }

}
