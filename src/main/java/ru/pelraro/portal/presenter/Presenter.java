/*
 * Two lifecycle callbacks, onCreate and onDestroy, that presenters implement.
 */
package ru.pelraro.portal.presenter;

public interface Presenter {

	void onCreate();

	void onDestroy();
}
