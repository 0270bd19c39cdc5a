package ru.pelraro.portal.di

import ru.pelraro.portal.services.subjects.LocationEvents

/**
 * No dependencies; every call returns a new LocationEvents instance.
 */
private object ServiceEntryDefinition : Function1<org.koin.b.c.a_2, LocationEvents> {
    override fun invoke(it: org.koin.b.c.a_2): LocationEvents = LocationEvents()
}
