package ru.pelraro.portal.di

internal class GsonFactory : (org.koin.b.c.a_2) -> com.google.gson.f {
    /**
     * Every call constructs a new f with no arguments.
     */
    override fun invoke(parameters: org.koin.b.c.a_2) = com.google.gson.f()

    companion object {
        val instance = GsonFactory()
    }
}
