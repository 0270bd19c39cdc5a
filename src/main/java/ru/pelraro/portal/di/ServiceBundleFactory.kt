/*
 * Stateless factory object that constructs a PermissionCheckerImpl, with no dependencies, each
 * time Koin invokes it.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.services.permissions.PermissionCheckerImpl

object ServiceBundleFactory : (ParameterList) -> PermissionCheckerImpl {

    override fun invoke(p1: ParameterList): PermissionCheckerImpl {
        return PermissionCheckerImpl()
    }
}
