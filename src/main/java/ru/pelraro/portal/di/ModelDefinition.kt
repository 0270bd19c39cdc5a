package ru.pelraro.portal.di

import ru.pelraro.portal.data.ads.AdFeedMapper

/**
 * No dependencies; every call returns a new AdFeedMapper instance.
 */
private object ModelDefinition : Function1<org.koin.b.c.a_2, AdFeedMapper> {
    override fun invoke(it: org.koin.b.c.a_2): AdFeedMapper {
        return AdFeedMapper()
    }
}
