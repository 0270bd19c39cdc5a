/*
 * Registers five push-related bean definitions in a Koin module, each as a scoped bean tagged with
 * the "push" scope. invoke runs against the ModuleDefinition receiver. Each block builds a factory
 * closure, wraps it in a BeanDefinition keyed by a class, adds it to the receiver's definitions
 * and then tags it. The factories capture the receiver and resolve their dependencies from its
 * Koin context only when an instance is requested, so the blocks need not follow dependency order.
 * NewsPushHandler needs PushTokenStore, which needs PushSettingsFactory, and all three are
 * declared here.
 */
package ru.pelraro.portal.di;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.push.PushSettingsFactory;
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.push.token.PushTokenStore;
import ru.pelraro.portal.push.token.PushTokenStoreImpl;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.services.network.InstanceIdProvider;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.news.NewsPushScheduler;
import ru.pelraro.portal.services.push.NewsPushHandler;
import ru.pelraro.portal.services.push.PushHandler;
import ru.pelraro.portal.repository.BannerRepository;
import ru.pelraro.portal.repository.PrefsStorage;

/* Declares the "push" scoped definitions. */
final class PushDefinition extends Lambda<kotlin.Unit> implements Function1<org.koin.dsl.context.ModuleDefinition, Unit>{
    /**
     * Single shared instance handed to the module builder in PushModuleKt; the class holds no
     * instance fields, so one object serves every build.
     */
    public final static PushDefinition pushDefinition = new PushDefinition();

    PushDefinition() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, the
        // ModuleDefinition receiver.
        super(1);
    }

    @Override
    public Unit invoke(org.koin.dsl.context.ModuleDefinition receiver) {
        // These three locals are reused by all five registration blocks below, and each block
        // overwrites them before use.
        Function1 factory;
        org.koin.dsl.definition.Kind kind;
        org.koin.dsl.definition.BeanDefinition definition;

        // Throws at once on a null receiver, before any definition is added.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Runs when the push scope needs a new PushSettingsFactory. ResourceProvider, DeviceInfo
        // and Logger must be resolvable from the same Koin context; a missing one fails at this
        // point, not when the module is built.
        factory = (Function1<org.koin.core.parameter.ParameterList,PushSettingsFactory>)new Function1<org.koin.core.parameter.ParameterList, PushSettingsFactory>() {
            @Override
            public final PushSettingsFactory invoke(org.koin.core.parameter.ParameterList it) {
                // The parameter list is only null-checked; none of the five push factories reads a
                // value from it.
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new PushSettingsFactory((ResourceProvider)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(ResourceProvider.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (DeviceInfo)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(DeviceInfo.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (Logger)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(Logger.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        // Scope kind plus the "push" tag set below ties the instance to that scope rather than
        // making it a global single or a fresh object per request.
        kind = org.koin.dsl.definition.Kind.Scope;
        // Keyed by the concrete PushSettingsFactory class, which is the class PushTokenStoreImpl's
        // factory asks the registry for.
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(PushSettingsFactory.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        // Tagging after the add still reaches the registered entry, because the collection holds
        // this same definition object.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "push");

        // Builds the token store from six dependencies; only PushSettingsFactory is declared in
        // this module, and the other five must come from the wider Koin context.
        factory = (Function1<org.koin.core.parameter.ParameterList,PushTokenStoreImpl>)new Function1<org.koin.core.parameter.ParameterList, PushTokenStoreImpl>() {
            @Override
            public final PushTokenStoreImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new PushTokenStoreImpl((PrefsStorage)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(PrefsStorage.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (BannerRepository)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(BannerRepository.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (PushSettingsFactory)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(PushSettingsFactory.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (InstanceIdProvider)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(InstanceIdProvider.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (ResourceProvider)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(ResourceProvider.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (GeoLocationCityInteractor)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(GeoLocationCityInteractor.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        // The implementation is registered under the PushTokenStore type, which is the type
        // NewsPushHandler's factory requests.
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(PushTokenStore.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "push");

        factory = (Function1<org.koin.core.parameter.ParameterList,NewsPushScheduler>)new Function1<org.koin.core.parameter.ParameterList, NewsPushScheduler>() {
            @Override
            public final NewsPushScheduler invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new NewsPushScheduler();
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        definition = new org.koin.dsl.definition.BeanDefinition("", Reflection.getOrCreateKotlinClass(NewsPushScheduler.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "push");

        factory = (Function1<org.koin.core.parameter.ParameterList,NewsPushHandler>)new Function1<org.koin.core.parameter.ParameterList, NewsPushHandler>() {
            @Override
            public final NewsPushHandler invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Resolving PushTokenStore here triggers the PushTokenStoreImpl factory above when
                // the scope has no instance yet, so creating a handler can build the chain down to
                // PushSettingsFactory.
                return new NewsPushHandler((PushTokenStore)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(PushTokenStore.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (NewsPushScheduler)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(NewsPushScheduler.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (Logger)receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("",Reflection.getOrCreateKotlinClass(Logger.class),null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        // Registered under the PushHandler type, so a lookup by PushHandler yields this
        // NewsPushHandler.
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(PushHandler.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "push");

        factory = (Function1<org.koin.core.parameter.ParameterList,PushSettingsMapper>)new Function1<org.koin.core.parameter.ParameterList, PushSettingsMapper>() {
            @Override
            public final PushSettingsMapper invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Built with the no-argument constructor and keyed by its own class.
                return new PushSettingsMapper();
            }
        };
        kind = org.koin.dsl.definition.Kind.Scope;
        definition = new org.koin.dsl.definition.BeanDefinition("",Reflection.getOrCreateKotlinClass(PushSettingsMapper.class), null, null, kind, false, false, null, (Function1) factory);
        ((Collection) receiver.getDefinitions()).add(definition);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "push");

        // Unit only signals completion to the Kotlin caller; the added definitions are the real
        // output.
        return Unit.INSTANCE;
    }
}
