/*
 * Stateless factory that returns a new default Gson on each call; instance is the one factory
 * object used to register it.
 */
package ru.pelraro.portal.di

internal class GsonFactory : (org.koin.core.parameter.ParameterList) -> com.google.gson.Gson {
    override fun invoke(parameters: org.koin.core.parameter.ParameterList) = com.google.gson.Gson()

    companion object {
        val instance = GsonFactory()
    }
}
