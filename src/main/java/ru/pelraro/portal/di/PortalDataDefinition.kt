/*
 * A Koin definition function that builds an AdvertisingIdRepository. It resolves the
 * AdvertisingIdProvider from the module's instance registry with no name and empty parameters, and
 * it ignores the parameter list it is given.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.advertising.AdvertisingIdRepository
import ru.pelraro.portal.services.network.AdvertisingIdProvider

internal class PortalDataDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> AdvertisingIdRepository {
  override operator
  fun invoke(emptyParameterDefinition: org.koin.core.parameter.ParameterList): AdvertisingIdRepository {
      return AdvertisingIdRepository(koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", AdvertisingIdProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()
      )) as AdvertisingIdProvider)
  }
}
