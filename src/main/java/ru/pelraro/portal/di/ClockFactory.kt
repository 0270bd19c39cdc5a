/*
 * Stateless Koin factory that builds a new Clock on every call and ignores its parameter list,
 * with one shared factory object in instance.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.util.Clock

internal class ClockFactory : (org.koin.core.parameter.ParameterList) -> Clock {
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) = Clock()

    companion object {
        val instance = ClockFactory()
    }
}
