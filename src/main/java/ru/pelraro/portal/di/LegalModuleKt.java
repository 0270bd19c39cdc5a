/*
 * Declares a Koin module with a single definition: a LegalViewModelFactory of Scope kind, assigned
 * to the scope named "legal". Its creation lambda is stored, not called here. When Koin invokes
 * it, the lambda resolves Navigator and ResourceProvider from the context's instance registry,
 * each with an empty parameter definition, and passes both to the constructor.
 */
package ru.pelraro.portal.di;

import java.util.Collection;
import ru.pelraro.portal.ui.legal.LegalViewModelFactory;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class LegalModuleKt {
   /**
    * Koin's module(...) is called once at class initialization. The resulting function, from
    * KoinContext to ModuleDefinition, is what getLegalModule returns each time.
    */
   private static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> legalModule = org.koin.dsl.module.ModuleKt.module("", false, false, (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1() {
      public Object invoke(Object module) {
         this.a((org.koin.dsl.context.ModuleDefinition)module);
         // The untyped invoke entry point forwards to the typed a method and returns Unit, as
         // Function1 requires.
         return kotlin.Unit.INSTANCE;
      }

      public final void a(org.koin.dsl.context.ModuleDefinition $receiver) {
         // Throws at once if Koin passes a null receiver.
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
         kotlin.jvm.functions.Function1 factory = (kotlin.jvm.functions.Function1)(new kotlin.jvm.functions.Function1<org.koin.core.parameter.ParameterList, LegalViewModelFactory>() {
            public final LegalViewModelFactory invoke(org.koin.core.parameter.ParameterList it) {
               // The incoming ParameterList is null-checked but otherwise ignored; both lookups
               // below send empty parameters instead.
               kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
               Navigator navigator = (Navigator)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               ResourceProvider resourceProvider = (ResourceProvider)$receiver.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
               LegalViewModelFactory viewModelFactory = new LegalViewModelFactory(navigator, resourceProvider);
               return viewModelFactory;
            }
         });
         // Scope kind, together with setScope below, means one factory instance is kept per
         // "legal" scope rather than created on every request.
         org.koin.dsl.definition.Kind kind = org.koin.dsl.definition.Kind.Scope;
         org.koin.dsl.definition.BeanDefinition definition = new org.koin.dsl.definition.BeanDefinition<>("", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LegalViewModelFactory.class), null, null, kind, false, false, null, factory);
         ((Collection)$receiver.getDefinitions()).add(definition);
         // The scope id is set after the definition is already in the module's definition
         // collection.
         org.koin.core.scope.BeanDefinitionExtKt.setScope(definition, "legal");
      }
   }));

   public static final kotlin.jvm.functions.Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> getLegalModule() {
      return legalModule;
   }
}
