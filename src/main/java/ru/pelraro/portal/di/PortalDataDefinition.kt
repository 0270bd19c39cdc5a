package ru.pelraro.portal.di

import ru.pelraro.portal.data.advertising.AdvertisingIdRepository
import ru.pelraro.portal.services.network.AdvertisingIdProvider

/**
 * Resolves the AdvertisingIdProvider through the injected koin; the `as` cast throws
 * ClassCastException on any other type.
 */
internal class PortalDataDefinition(private val koin: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> AdvertisingIdRepository {
  override operator
  /**
   * The parameter argument is ignored.
   */
  fun invoke(emptyParameterDefinition: org.koin.b.c.a_2): AdvertisingIdRepository {
      return AdvertisingIdRepository(koin.f().a().a(org.koin.b.b.d_2("", AdvertisingIdProvider::class, null, org.koin.b.c.b_2.a()
      )) as AdvertisingIdProvider)
  }
}
