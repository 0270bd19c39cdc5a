package ru.pelraro.portal.ui.speech;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.permission.PermissionRequest;
import ru.pelraro.portal.model.PermissionResult;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.util.SingleEventLiveData;

/**
 * Holds one-shot events for the permission settings request and the recognized text, plus the
 * subscriptions from requestPermission.
 */
public final class VoiceViewModel extends ViewModel {

	private final CompositeDisposable disposables;
	private final SingleEventLiveData<Boolean> permissionSettingsRequest;
	private final SingleEventLiveData<String> resultText;

	private final Navigator navigator;
	private final PermissionRequest permissionInteractor;

	public VoiceViewModel(Navigator navigator, PermissionRequest permissionInteractor) {
		super();
		Intrinsics.checkParameterIsNotNull(navigator, "navigator");
		Intrinsics.checkParameterIsNotNull(permissionInteractor, "permissionInteractor");

		this.navigator = navigator;
		this.permissionInteractor = permissionInteractor;
		this.disposables = new CompositeDisposable();
		this.permissionSettingsRequest = new SingleEventLiveData();
		this.resultText = new SingleEventLiveData();
	}

	private final void openVoice(final boolean fromWidget) {
		navigator.openVoice(fromWidget);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Releases every subscription collected in requestPermission.
		this.disposables.clear();
	}

	public final void postResult(String result) {
		Intrinsics.checkParameterIsNotNull(result, "result");
		// Posted as a single event through SingleEventLiveData.
		this.resultText.setValue(result);
	}

	/**
	 * PERMISSION_SETTINGS emits true on permissionSettingsRequest. Either granted result opens
	 * voice with the given flag. A null or any other result does nothing.
	 */
	public final void requestPermission(final boolean fromWidget) {
		Disposable disposable = permissionInteractor.request().subscribe((Consumer) (new Consumer() {
			@Override
			public void accept(Object result) {
				PermissionResult permissionResult = (PermissionResult) result;
				if (permissionResult != null) {
					switch (permissionResult) {
						case PERMISSION_SETTINGS:
							VoiceViewModel.this.permissionSettingsRequest.setValue(true);
							break;
						case PERMISSION_GRANTED_ALREADY:
						case PERMISSION_GRANTED_NEW:
							VoiceViewModel.this.openVoice(fromWidget);
							break;
						// default ничего не делаем
					}
				}
			}
		}));

		// Kept so a() can release the subscription.
		this.disposables.add(disposable);
	}

	public final LiveData<Boolean> getPermissionSettings() { return (LiveData)this.permissionSettingsRequest; }

	public final LiveData<String> getResult() { return (LiveData) this.resultText; }

	/**
	 * Starts voice input: asks for the microphone permission and opens the voice screen once it
	 * is granted. fromWidget tells the voice screen where the request came from.
	 */
	public final void startRecognition(boolean fromWidget) {
		requestPermission(fromWidget);
	}

	/**
	 * The text recognized on the voice screen, once per result.
	 */
	public final LiveData<String> getRecognizedText() {
		return getResult();
	}

	/**
	 * True when voice input needs the user to allow the microphone in the system settings.
	 */
	public final LiveData<Boolean> getOpenSettingsEvent() {
		return getPermissionSettings();
	}

	/**
	 * The main screen's name for {@link #getOpenSettingsEvent()}.
	 */
	public final LiveData<Boolean> getInputActive() {
		return getPermissionSettings();
	}
}
