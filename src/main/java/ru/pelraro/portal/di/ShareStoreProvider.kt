package ru.pelraro.portal.di

import ru.pelraro.portal.data.vendor.VendorLocalDataSource

/**
 * Фабрика создания хранилища вендоров: [VendorLocalDataSource]
 */
object ShareStoreProvider : (org.koin.core.parameter.ParameterList) -> VendorLocalDataSource {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [VendorLocalDataSource] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.core.parameter.ParameterList): VendorLocalDataSource {
        // VendorLocalDataSource takes no arguments here, so each call constructs a new instance.
        return VendorLocalDataSource()
    }
}
