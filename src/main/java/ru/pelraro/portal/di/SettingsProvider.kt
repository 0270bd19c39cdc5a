package ru.pelraro.portal.di

import ru.pelraro.portal.data.timestamp.TimestampStorage

/**
 * Фабрика создания хранителя таймстампов: [TimestampStorage]
 */
object SettingsProvider : (org.koin.core.parameter.ParameterList) -> TimestampStorage {

    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [TimestampStorage] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): TimestampStorage {
        // This takes no dependencies, and every call of this factory yields a new
        // TimestampStorage.
        return TimestampStorage()
    }
}
