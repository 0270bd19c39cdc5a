package ru.pelraro.portal.di

import ru.pelraro.portal.util.UrlUtils

/**
 * Builds a fresh UrlUtils on every invocation; the parameter argument is ignored.
 */
internal object UiStateDefinition : (org.koin.b.c.a_2) -> UrlUtils {
  override operator
  fun invoke(emptyParameterDefinition: org.koin.b.c.a_2): UrlUtils {
      return UrlUtils()
  }
}
