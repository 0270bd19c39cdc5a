/*
 * Creates a MailRuAccountDataSource for Koin and hands it the Logger resolved from the module
 * definition. Nothing from the ParameterList is used.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.mailru.MailRuAccountDataSource
import ru.pelraro.portal.services.log.Logger

class ProfileStoreFactory(private val scope: ModuleDefinition) : (ParameterList) -> MailRuAccountDataSource {

    override fun invoke(p: ParameterList): MailRuAccountDataSource {
        val logger = scope.get<Logger>()
        return MailRuAccountDataSource(logger)
    }
}
