/*
 * Returns a new UrlNormalizer on each invoke, with no dependencies; the companion instance holds
 * one reusable factory object.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.util.UrlNormalizer

internal class PreferencesHolderFactory : (ParameterList) -> UrlNormalizer {

    override fun invoke(it: ParameterList): UrlNormalizer {
        return UrlNormalizer()
    }

    companion object {
        val instance = PreferencesHolderFactory()
    }
}
