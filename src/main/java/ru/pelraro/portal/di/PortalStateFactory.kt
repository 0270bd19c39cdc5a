/*
 * Creates a NewsFeedImpl for Koin by resolving a BannerRepository, a NewsRepository, a
 * ResourceProvider and a NewsMerger from the module definition.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.data.news.NewsMerger
import ru.pelraro.portal.data.news.NewsRepository
import ru.pelraro.portal.news.push.NewsFeedImpl
import ru.pelraro.portal.repository.BannerRepository

class PortalStateFactory(private val scope: ModuleDefinition) : (ParameterList) -> NewsFeedImpl {

    override fun invoke(p: ParameterList): NewsFeedImpl {
        // Each get resolves when this factory runs. If any of these four types is unbound, the
        // failure shows up as a Koin resolution error at that point, not when the module is
        // declared.
        val bannerRepo = scope.get<BannerRepository>()
        val newsRepo = scope.get<NewsRepository>()
        val resourceProvider = scope.get<ResourceProvider>()
        val newsMerger = scope.get<NewsMerger>()
        return NewsFeedImpl(
                bannerRepo, newsRepo, resourceProvider, newsMerger
        )
    }
}
