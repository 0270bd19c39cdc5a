/*
 * Presenter notified by DelegateBinding.showInformer when its informer is shown.
 */
package ru.pelraro.portal.view.delegates;

import ru.pelraro.portal.presenter.Presenter;

public interface Informer extends Presenter {

    void onInformerShown();
}
