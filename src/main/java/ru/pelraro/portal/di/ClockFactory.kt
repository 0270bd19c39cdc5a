package ru.pelraro.portal.di

import ru.pelraro.portal.util.Clock

internal class ClockFactory : (org.koin.b.c.a_2) -> Clock {
    override fun invoke(parameters: org.koin.b.c.a_2) = Clock()

    /**
     * Clock takes no arguments, so one shared stateless factory suffices.
     */
    companion object {
        val instance = ClockFactory()
    }
}
