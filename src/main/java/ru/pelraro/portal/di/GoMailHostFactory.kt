/*
 * Gives Koin the GoMail service, built by GoMailServiceFactory from four resolved dependencies.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.gomail.GoMailService
import ru.pelraro.portal.h.gomail.GoMailServiceFactory

class GoMailHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> GoMailService {
    /**
     * The parameters are ignored; the second argument is the definition named
     * "goMailHostProvider", and the others resolve by type.
     */
    override fun invoke(it: ParameterList): GoMailService =
        GoMailServiceFactory(
            scope.get(),
            scope.get("goMailHostProvider"),
            scope.get(),
            scope.get()
        ).goMailService
}
