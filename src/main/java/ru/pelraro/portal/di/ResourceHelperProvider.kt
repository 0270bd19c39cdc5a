package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.services.common.resource.helper.ResourceHelper
import ru.pelraro.portal.resources.ResourceProvider

/**
 * Фабрика создания [ResourceHelper]
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class ResourceHelperProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> ResourceHelper {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [ResourceHelper] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): ResourceHelper {
        // ResourceProvider is resolved on each call, and the same lookup also feeds
        // OmicronDefaultConfig and TrackerRequestFactory, so a wrongly typed binding throws
        // ClassCastException.
        val resourceProvider: ResourceProvider = koin.f().a()
                .a(d_2("", ResourceProvider::class, null, b_2.a())) as ResourceProvider
        return ResourceHelper(resourceProvider)
    }
}
