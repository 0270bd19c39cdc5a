package ru.pelraro.portal.di

import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.ServiceContext

/**
 * DeviceInfo needs only ServiceContext. A null lookup result fails the non-null cast.
 */
internal class DeviceInfoFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> DeviceInfo {
    override fun invoke(it: org.koin.b.c.a_2): DeviceInfo =
        DeviceInfo(
            context = scope.f().a().a(
                org.koin.b.b.d_2("", ServiceContext::class, null, org.koin.b.c.b_2.a())
            ) as ServiceContext
        )
}
