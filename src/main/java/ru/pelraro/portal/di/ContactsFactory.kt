/*
 * Koin definition that builds MrdsAnalyticsFacade from the one dependency it resolves by type.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.analytics.MrdsAnalyticsFacade

class ContactsFactory(private val scope: ModuleDefinition) : (ParameterList) -> MrdsAnalyticsFacade {
    /**
     * The parameters are ignored.
     */
    override fun invoke(it: ParameterList): MrdsAnalyticsFacade =
        MrdsAnalyticsFacade(scope.get())
}
