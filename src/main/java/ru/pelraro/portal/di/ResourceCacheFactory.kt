/*
 * Stateless factory object that constructs a MailInfoCache with no arguments each time it is
 * invoked. It needs no other bindings.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.mailinfo.source.local.MailInfoCache

object ResourceCacheFactory : (ParameterList) -> MailInfoCache {

    override fun invoke(p: ParameterList): MailInfoCache {
        return MailInfoCache()
    }
}
