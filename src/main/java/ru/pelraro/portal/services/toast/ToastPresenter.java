/*
 * Shows long-duration toasts from string resource ids, using the context given at construction.
 */
package ru.pelraro.portal.services.toast;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastPresenter {
	private final Context context;

	public ToastPresenter(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		this.context = context;
	}

	public final void showToast(int messageResId) {
		// The id is resolved through the stored context. Toast needs a thread with a Looper,
		// normally the main thread.
		Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows the message with the given string resource id (as showToast).
	 */
	public final void showMessage(int messageResId) {
		showToast(messageResId);
	}
}
