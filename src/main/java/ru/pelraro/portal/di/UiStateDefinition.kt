/*
 * A Koin definition function that returns a new UrlUtils on every call and ignores its parameter
 * list.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.util.UrlUtils

internal object UiStateDefinition : (org.koin.core.parameter.ParameterList) -> UrlUtils {
  override operator
  fun invoke(emptyParameterDefinition: org.koin.core.parameter.ParameterList): UrlUtils {
      return UrlUtils()
  }
}
