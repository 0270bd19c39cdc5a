/*
 * Builds a LoginTracker from a PackageChecker, the MailInfoRepository, PrefsStorage and a
 * ResourceProvider, all resolved in Koin.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.data.mailinfo.MailInfoRepository
import ru.pelraro.portal.mailtracking.LoginTracker
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.services.apps.PackageChecker

class PortalViewModelFactory(private val scope: ModuleDefinition) : (ParameterList) -> LoginTracker {

    override fun invoke(p: ParameterList): LoginTracker {
        val packageChecker = scope.get<PackageChecker>()
        // This returns whatever the module binds for MailInfoRepository, for example one assembled
        // by PortalRepositoryFactory with its IO and main-thread schedulers.
        val repository = scope.get<MailInfoRepository>()
        val prefsStorage = scope.get<PrefsStorage>()
        val resourceProvider = scope.get<ResourceProvider>()
        return LoginTracker(
            packageChecker, repository, prefsStorage, resourceProvider
        )
    }
}
