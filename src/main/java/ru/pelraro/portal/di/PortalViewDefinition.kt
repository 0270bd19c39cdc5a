package ru.pelraro.portal.di

import ru.pelraro.portal.h.gomail.GoMailHostProvider
import ru.pelraro.portal.resources.ResourceProvider

/**
 * Resolves the ResourceProvider through the injected koin; the `as` cast throws ClassCastException
 * on any other type.
 */
internal class PortalViewDefinition(private val koin: org.koin.c.a.a_2) : (org.koin.b.c.a_2) -> GoMailHostProvider {
  override operator
  fun invoke(emptyParameterDefinition: org.koin.b.c.a_2): GoMailHostProvider {
      return GoMailHostProvider(koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()
      )) as ResourceProvider)
  }
}
