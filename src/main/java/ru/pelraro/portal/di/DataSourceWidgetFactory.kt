package ru.pelraro.portal.di

import ru.pelraro.portal.data.data_source.SimpleDataSource
import ru.pelraro.portal.data.data_source.weather.DataProvider
import ru.pelraro.portal.model.PulseData
import ru.pelraro.portal.ui.main.widgets.LoadResult

internal class DataSourceWidgetFactory(
    private val scope: org.koin.c.a.a_2
) : (org.koin.b.c.a_2) -> SimpleDataSource<LoadResult<PulseData>> {
    /**
     * The declared result type fixes SimpleDataSource's type argument to LoadResult<PulseData>.
     * Only DataProvider is looked up here.
     */
    override fun invoke(it: org.koin.b.c.a_2): SimpleDataSource<LoadResult<PulseData>> =
        SimpleDataSource(
            dataProvider = scope.f().a().a(
                org.koin.b.b.d_2("", DataProvider::class, null, org.koin.b.c.b_2.a())
            ) as DataProvider
        )
}
