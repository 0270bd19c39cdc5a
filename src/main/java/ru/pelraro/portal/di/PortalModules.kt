package ru.pelraro.portal.di

import org.koin.dsl.module.Module
import org.koin.dsl.module.module

/**
 * Every definition is a single, so each type gets one shared instance built on first request.
 * Declaration order does not matter because dependencies resolve lazily by type.
 */
val koinModule: Module = module {
    single(definition = ApiFactory(this))
    single(definition = LocationDataFactory(this))
    single(definition = InstanceFactory)
    single(definition = HeaderFactory(this))
    single(definition = FooterFactory(this))
    single(definition = NewsFactory(this))
    single(definition = SearchFactory(this))
    single(definition = SuggestsHostFactory(this))
    single(definition = MrdsHostFactory(this))
    single(definition = OmicronHostFactory(this))
    single(definition = AdMailApiHostFactory(this))
    single(definition = GoMailHostFactory(this))
    single(definition = MainUiFactory(this))
    single(definition = ContactsFactory(this))
    single(definition = UserDataFactory(this))
    single(definition = MailDataFactory(this))
}
