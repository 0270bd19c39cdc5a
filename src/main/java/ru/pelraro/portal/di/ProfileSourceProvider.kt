package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.informers.InformersLocalDataSource
import ru.pelraro.portal.repository.PrefsStorage

/**
 * Фабрика создания источника для репозитория, что связано с информерами: [InformersLocalDataSource]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ProfileSourceProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> InformersLocalDataSource {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [InformersLocalDataSource] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): InformersLocalDataSource {
        // This uses the same PrefsStorage lookup as AppLaunchCounter on each call, and a binding
        // of another type throws ClassCastException here.
        return InformersLocalDataSource(koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", PrefsStorage::class, null, emptyParameterDefinition())) as PrefsStorage)
    }
}
