package ru.pelraro.portal.di

/**
 * Returns b_2, the same class FusedLocationProviderFactory looks up.
 */
internal class FusedLocationClientFactory(private val scope: org.koin.c.a.a_2) :
    (org.koin.b.c.a_2) -> com.google.android.gms.location.b_2 {
    override fun invoke(params: org.koin.b.c.a_2) =
        com.google.android.gms.location.f.a(org.koin.a.a.b.a_2.a(scope))
}
