/*
 * Gives Koin the AdMail service, built by AdMailServiceFactory from four resolved dependencies.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.AdMailServiceFactory

class AdMailApiHostFactory(private val scope: ModuleDefinition) : (ParameterList) -> AdMailService {
    /**
     * The parameters are ignored; the second argument is the definition named
     * "adMailApiHostProvider", and the others resolve by type.
     */
    override fun invoke(it: ParameterList): AdMailService =
        AdMailServiceFactory(
            scope.get(),
            scope.get("adMailApiHostProvider"),
            scope.get(),
            scope.get()
        ).adMailService
}
