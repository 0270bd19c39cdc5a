/*
 * Creates LegalViewModel instances for ViewModelProvider from a Navigator and a ResourceProvider
 * held since construction.
 */
package ru.pelraro.portal.ui.legal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class LegalViewModelFactory
    implements ViewModelProvider.Factory {

  private final Navigator navigator;
  private final ResourceProvider resourceManager;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
    // The requested class is ignored and a LegalViewModel is always built. Only a request for
    // LegalViewModel therefore gets a value of the asked type; for any other class the unchecked
    // cast fails in the caller.
    return (T)(new LegalViewModel(this.navigator, this.resourceManager));
  }

  public LegalViewModelFactory(Navigator navigator, ResourceProvider resourceManager) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
    this.navigator = navigator;
    this.resourceManager = resourceManager;
  }
}
