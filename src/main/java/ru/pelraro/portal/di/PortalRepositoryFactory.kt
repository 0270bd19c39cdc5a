/*
 * Assembles a MailInfoRepository from three sources resolved in Koin (web, in-memory cache and
 * account data) plus two RxJava schedulers. The schedulers are created here rather than looked up
 * in the container.
 */
package ru.pelraro.portal.di

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.data.mailinfo.MailInfoRepository
import ru.pelraro.portal.data.mailinfo.source.WebDataSource
import ru.pelraro.portal.data.mailinfo.source.local.MailInfoCache
import ru.pelraro.portal.data.mailru.MailRuAccountDataSource

class PortalRepositoryFactory(private val scope: ModuleDefinition) : (ParameterList) -> MailInfoRepository {

    override fun invoke(p: ParameterList): MailInfoRepository {
        val webSource = scope.get<WebDataSource>()
        val memorySource = scope.get<MailInfoCache>()
        val profileSource = scope.get<MailRuAccountDataSource>()
        // Schedulers.io() fills the subscribe slot and the Android main thread fills the observe
        // slot. The constructor takes them by position, so swapping these two arguments would
        // change which thread does each part of the work.
        val subscribeScheduler = Schedulers.io()
        val observeScheduler = AndroidSchedulers.mainThread()
        return MailInfoRepository(
            webSource, memorySource, profileSource, subscribeScheduler, observeScheduler
        )
    }
}
