/*
 * Koin factory with no state that returns a new SubscriptionManager built through its no-argument
 * constructor.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.data_source.scheduled.SubscriptionManager

internal object ScheduledDataSourceDefinition : Function1<org.koin.core.parameter.ParameterList, SubscriptionManager> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): SubscriptionManager = SubscriptionManager()
}
