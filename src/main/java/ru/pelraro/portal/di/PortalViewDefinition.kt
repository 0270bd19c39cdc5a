/*
 * A Koin definition function that builds a GoMailHostProvider. It resolves a ResourceProvider from
 * the module's instance registry with no name and empty parameters, and ignores its own argument.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.h.gomail.GoMailHostProvider
import ru.pelraro.portal.resources.ResourceProvider

internal class PortalViewDefinition(private val koin: org.koin.dsl.context.ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> GoMailHostProvider {
  override operator
  fun invoke(emptyParameterDefinition: org.koin.core.parameter.ParameterList): GoMailHostProvider {
      return GoMailHostProvider(koin.koinContext.instanceRegistry.resolve(org.koin.core.instance.InstanceRequest("", ResourceProvider::class, null, org.koin.core.parameter.emptyParameterDefinition()
      )) as ResourceProvider)
  }
}
