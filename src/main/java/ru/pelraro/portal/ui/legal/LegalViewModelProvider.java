/*
 * Resolves LegalViewModelFactory from the Koin container of the given component. It is run on
 * demand as a no-argument function, such as inside LegazyKt.lazy in LegalFragment, so resolution
 * happens only when the value is first needed.
 */
package ru.pelraro.portal.ui.legal;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LegalViewModelProvider extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final String name;
   final org.koin.core.scope.Scope qualifier;
   final Function0 parameters;

   public LegalViewModelProvider(ComponentCallbacks callbacks, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      String name = this.name;
      org.koin.core.scope.Scope qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // Each call asks the Koin instance registry afresh, with the name, scope and parameters
      // fixed at construction. The Lazy wrapper in LegalFragment is what limits this to one
      // resolution.
      return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(callbacks).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(LegalViewModelFactory.class), qualifier, parameters));
   }
}
