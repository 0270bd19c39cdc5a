/*
 * Returns a new ReviewRemote on each call, created with no arguments.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.city.feed.ReviewRemote

internal object ReviewRemoteFactory : (org.koin.core.parameter.ParameterList) -> ReviewRemote {
    override fun invoke(it: org.koin.core.parameter.ParameterList): ReviewRemote = ReviewRemote()
}
