/*
 * Creates the Database by passing the Android context held by the Koin module to a
 * DatabaseFactory; each invoke makes a new DatabaseFactory and calls createDatabase.
 */
package ru.pelraro.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import ru.pelraro.portal.database.Database
import ru.pelraro.portal.database.DatabaseFactory

internal class DatabaseInstanceFactory(private val koin: ModuleDefinition) : (ParameterList) -> Database {

    override fun invoke(it: ParameterList): Database {
        return DatabaseFactory().createDatabase(koin.androidContext())
    }
}
