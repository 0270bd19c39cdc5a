package ru.pelraro.portal.di

import org.koin.b.b.d_2
import org.koin.b.c.b_2
import org.koin.c.a.a_2
import ru.pelraro.portal.data.omicron.OmicronDefaultConfig
import ru.pelraro.portal.resources.ResourceProvider

/**
 * Фабрика создания провайдера конфигурации сервис Omicron: [OmicronDefaultConfig].
 *
 * @param koin слепок зависимостей текущего экземпляра Koin-приложения
 */
class WrapperProvider(private val koin: a_2) : (org.koin.b.c.a_2) -> OmicronDefaultConfig {
    /**
     * Метод фабрики, создающий зависимость с помощью конструктора
     *
     * @return [OmicronDefaultConfig] - созданный экземпляр
     */
    override fun invoke(scope: org.koin.b.c.a_2): OmicronDefaultConfig {
        // ResourceProvider is looked up each time this factory runs and cast directly, so a
        // binding of another type throws ClassCastException here.
        return OmicronDefaultConfig(koin.f().a()
                .a(d_2("", ResourceProvider::class, null, b_2.a())) as ResourceProvider)
    }
}
