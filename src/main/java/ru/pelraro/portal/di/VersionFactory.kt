/*
 * Returns a fresh TileAnimationFlags on every call; it has no dependencies and ignores parameters.
 */
package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList
import ru.pelraro.portal.data.flags.TileAnimationFlags

internal object VersionFactory : (ParameterList) -> TileAnimationFlags {
    override fun invoke(it: ParameterList): TileAnimationFlags = TileAnimationFlags()
}
