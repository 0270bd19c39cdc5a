/*
 * Wraps the default FirebaseInstanceId in a new InstanceIdProvider on every invocation and needs
 * no other Koin dependency.
 */
package ru.pelraro.portal.di

import com.google.firebase.iid.FirebaseInstanceId
import ru.pelraro.portal.services.network.InstanceIdProvider

/**
 * Фабрика создания [InstanceIdProvider]
 */
object InstanceIdProviderFactory : (org.koin.core.parameter.ParameterList) -> InstanceIdProvider {
    override fun invoke(scope: org.koin.core.parameter.ParameterList): InstanceIdProvider {
        return InstanceIdProvider(FirebaseInstanceId.getInstance())
    }
}
