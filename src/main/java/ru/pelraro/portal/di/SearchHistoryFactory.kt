/*
 * Returns a new SuggestionMapper on each call; it has no dependencies and ignores parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.suggestion.SuggestionMapper

internal object SearchHistoryFactory : (ParameterList) -> SuggestionMapper {

    override fun invoke(it: ParameterList): SuggestionMapper = SuggestionMapper()
}
