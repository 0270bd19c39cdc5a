/*
 * Creates a FileHelper from the Android context and the Logger resolved through the Koin module,
 * and builds a new FileHelper on each invoke.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.services.FileHelper
import ru.pelraro.portal.services.log.Logger

internal class NotificationServiceFactory(private val koin: ModuleDefinition) : (ParameterList) -> FileHelper {

    override fun invoke(it: ParameterList): FileHelper {
        return FileHelper(koin.androidContext(), koin.get<Logger>())
    }
}
