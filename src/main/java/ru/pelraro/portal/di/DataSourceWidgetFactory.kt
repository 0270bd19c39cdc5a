/*
 * Wraps a DataProvider taken from the module scope's Koin registry in a SimpleDataSource typed for
 * LoadResult<PulseData> values.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.data_source.SimpleDataSource
import ru.pelraro.portal.data.data_source.weather.DataProvider
import ru.pelraro.portal.model.PulseData
import ru.pelraro.portal.ui.main.widgets.LoadResult

internal class DataSourceWidgetFactory(
    private val scope: org.koin.dsl.context.ModuleDefinition
) : (org.koin.core.parameter.ParameterList) -> SimpleDataSource<LoadResult<PulseData>> {
    /**
     * Generic type arguments are erased at runtime, so the cast below only checks for
     * DataProvider; a provider of another result type would fail later, when its values are used.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): SimpleDataSource<LoadResult<PulseData>> =
        SimpleDataSource(
            dataProvider = scope.koinContext.instanceRegistry.resolve(
                org.koin.core.instance.InstanceRequest("", DataProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
            ) as DataProvider<LoadResult<PulseData>>
        )
}
