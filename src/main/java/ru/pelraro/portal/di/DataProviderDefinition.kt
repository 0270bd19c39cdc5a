package ru.pelraro.portal.di

import ru.pelraro.portal.data.tiles.TileAppResolver
import ru.pelraro.portal.resources.ResourceProvider

private class DataProviderDefinition(private val koin: org.koin.c.a.a_2) : Function1<org.koin.b.c.a_2, TileAppResolver> {
    override fun invoke(it: org.koin.b.c.a_2): TileAppResolver {
        // TileAppResolver needs only ResourceProvider; the invoke argument is ignored.
        return TileAppResolver(
            resourceProvider = koin.f().a().a(org.koin.b.b.d_2("", ResourceProvider::class, null, org.koin.b.c.b_2.a()))
        )
    }
}
