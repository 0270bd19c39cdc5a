package ru.pelraro.portal.di

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.informers.InformersLocalDataSource
import ru.pelraro.portal.data.informers.InformersRepositoryImpl

/**
 * Фабрика создния репозитория для всего, что связано с информерами: [InformersRepositoryImpl]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ProfileStoreProvider(private val koin: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> InformersRepositoryImpl {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [InformersRepositoryImpl] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): InformersRepositoryImpl {
        // The repository depends only on InformersLocalDataSource, which is resolved on each call,
        // and the cast throws ClassCastException if that binding has another type.
        return InformersRepositoryImpl(koin.koinContext.instanceRegistry
                .resolve(InstanceRequest("", InformersLocalDataSource::class, null, emptyParameterDefinition())) as InformersLocalDataSource)
    }
}
