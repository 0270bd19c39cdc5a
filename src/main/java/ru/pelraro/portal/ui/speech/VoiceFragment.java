/*
 * Runs the voice search screen: a presenter turns microphone input into recognized text and drives
 * this fragment's views back through the RecognitionView callbacks. onCreate reads the fromWidget
 * flag from the arguments and only then builds the presenter, since the presenter receives that
 * flag. onViewCreated binds the views and wires the close and mic buttons to the presenter, and
 * onStart and onStop pass the lifecycle on to it. Recognized text goes to a VoiceViewModel shared
 * with the parent activity, and closing goes back through a Navigator taken from Koin. View
 * callbacks that arrive before onViewCreated throw, because the view fields are still unset.
 */
package ru.pelraro.portal.ui.speech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ViewIds;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SearchEvents;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.widget.speech_recognition.module.SpeechRecognizingModule;
import ru.pelraro.portal.ui.widget.speech_recognition.module.SpeechRecognizingModules;
import ru.pelraro.portal.ui.widget.speech_recognition.presenter.SpeechRecognitionPresenter;
import ru.pelraro.portal.ui.widget.speech_recognition.presenter.SpeechRecognitionPresenterImpl;
import ru.pelraro.portal.ui.widget.speech_recognition.speechrecognitionview.RecognitionProgressView;
import ru.pelraro.portal.util.StatusBarInsets;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.resources.ResourceProviderFactory;

public final class VoiceFragment extends Fragment implements SpeechRecognitionPresenter.RecognitionView {
	/**
	 * Kotlin property references: index 0 pairs with the view model getter, 1 with the navigator
	 * getter and 2 with the logger local in createPresenter.
	 */
	static final KProperty[] PROPERTIES = {Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VoiceFragment.class), "speechRecognitionViewModel", "getSpeechRecognitionViewModel()Lru/pelraro/portal/ui/voice/SpeechRecognitionViewModel;")), Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VoiceFragment.class), "navigator", "getNavigator()Lru/pelraro/portal/ui/navigation/Navigator;")), Reflection.property0((PropertyReference0Impl) new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(VoiceFragment.class), "analyticsLogger", "<v#0>"))};
	/**
	 * Maps a view id to its view; created on first getCachedView call and emptied in onDestroyView
	 * so a new view hierarchy is looked up again.
	 */
	private HashMap viewCache;
	/**
	 * Resolves VoiceViewModel through Koin, using the activity's ViewModelStore, so this fragment
	 * and the activity get the same instance.
	 */
	private final Lazy speechRecognitionViewModel$delegate;
	/**
	 * Set in onCreate from the arguments, before createPresenter reads it.
	 */
	private boolean fromWidget;
	public static final VoiceFragment.Companion Companion = new VoiceFragment.Companion(null);
	/**
	 * This and the next two views are assigned in onViewCreated; until then every accessor throws
	 * UninitializedPropertyAccessException.
	 */
	private TextView speechRecognitionTextResult;
	private ImageButton micButton;
	private RecognitionProgressView recognitionProgressView;
	/**
	 * Assigned in onCreate; getPresenter, onStart and onStop throw if it is still unset.
	 */
	private SpeechRecognitionPresenter presenter;
	private final Lazy navigator$delegate;

	/**
	 * Only builds the two lazy delegates; no Koin lookup or activity access happens until a getter
	 * first reads them.
	 */
	public VoiceFragment() {
		// The null name is passed for both string arguments of viewModelByClass.
		String name = (String) null;
		// The view model is shared with the parent activity
		kotlin.jvm.functions.Function0<ViewModelStoreOwner> ownerProvider = new kotlin.jvm.functions.Function0<ViewModelStoreOwner>() {
			@Override
			public ViewModelStoreOwner invoke() {
				androidx.fragment.app.FragmentActivity activity = VoiceFragment.this.getActivity();
				// getActivity is null while the fragment is detached, so the view model can only
				// be resolved while attached; the only reader is onTextRecognized.
				if (activity == null) {
					throw new IllegalStateException("Parent activity should not be null");
				}
				return (ViewModelStoreOwner) activity;
			}
		};
		kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> viewModelParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		this.speechRecognitionViewModel$delegate = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass((LifecycleOwner) this, Reflection.getOrCreateKotlinClass(VoiceViewModel.class), name, name, ownerProvider, viewModelParameters);
		org.koin.core.scope.Scope navigatorScope = (org.koin.core.scope.Scope) null;
		kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> navigatorParameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		this.navigator$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				// Looks up Navigator with an empty name, null scope and no parameters; kotlin Lazy
				// caches the result, so the lookup runs at most once per fragment.
				return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(VoiceFragment.this).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), navigatorScope, navigatorParameters));
			}
		}));
	}

	/**
	 * Used by the button listeners, which fire only after onCreate has set the presenter.
	 */
	public static final SpeechRecognitionPresenter getPresenter(VoiceFragment fragment) {
		SpeechRecognitionPresenter presenterRef = fragment.presenter;
		if (presenterRef == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		return presenterRef;
	}

	private VoiceViewModel getSpeechRecognitionViewModel() {
		Lazy lazy = this.speechRecognitionViewModel$delegate;
		KProperty property = PROPERTIES[0];
		return (VoiceViewModel) lazy.getValue();
	}

	private Navigator getNavigator() {
		Lazy lazy = this.navigator$delegate;
		KProperty property = PROPERTIES[1];
		return (Navigator) lazy.getValue();
	}

	/**
	 * Needs an attached context (requireContext throws otherwise) and an already set fromWidget,
	 * which is why onCreate calls it after reading the arguments.
	 */
	private SpeechRecognitionPresenter createPresenter() {
		org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) null;
		kotlin.jvm.functions.Function0 parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
		// Although wrapped in Lazy, the logger is read a few lines below, so the lookup happens
		// within this call.
		Lazy analyticsLogger = LazyKt.lazy((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(VoiceFragment.this).getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(EventLogger.class), scope, parameters));
			}
		}));
		KProperty property = PROPERTIES[2];
		// The localized screen name labels the SearchEvents passed to the presenter.
		String screenName = getString(R.string.analytics_voice_search_screen);
		Intrinsics.checkExpressionValueIsNotNull(screenName, "getString(R.string.analytics_voice_search_screen)");
		SearchEvents searchEvents = new SearchEvents(screenName);
		SpeechRecognizingModule speechRecognizingModule = SpeechRecognizingModules.create(this.requireContext());
		SpeechRecognitionPresenter.RecognitionView view = (SpeechRecognitionPresenter.RecognitionView) this;
		Intrinsics.checkExpressionValueIsNotNull(speechRecognizingModule, "speechRecognizingModule");
		ResourceProvider resourceProvider = ResourceProviderFactory.getInstance(this.requireContext());
		Intrinsics.checkExpressionValueIsNotNull(resourceProvider, "ResourceManagerProvider.\u2026nstance(requireContext())");
		EventLogger eventLogger = (EventLogger) analyticsLogger.getValue();
		boolean fromWidgetValue = this.fromWidget;

		// The fragment itself is the presenter's view, so the presenter calls the show, hide and
		// animation methods below.
		return new SpeechRecognitionPresenterImpl(view, speechRecognizingModule, resourceProvider, eventLogger, searchEvents, fromWidgetValue);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_speech_parser, group, false);
	}

	@Override
	public void closeScreen() {
		// Called by the presenter when the screen should close; the first call resolves the
		// Navigator.
		this.getNavigator().goBack();
	}

	/**
	 * Passes the microphone level to the progress view; onRmsChanged routes here.
	 */
	public void setProgress(float progress) {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}
		progressView.setRmsLevel(progress);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, bundle);
		// Pads the container's top by the status bar height so the content starts below the bar.
		StatusBarInsets insets = new StatusBarInsets();
		// getView is already set during onViewCreated, so the cache lookup finds the view; the
		// check after it throws if the layout lacks the id.
		RelativeLayout layout = (RelativeLayout) this.getCachedView(ViewIds.Id.speech_recognition_container);
		Intrinsics.checkExpressionValueIsNotNull(layout, "speech_recognition_container");
		int statusBarHeight = insets.getStatusBarHeight((View) layout);
		((RelativeLayout) this.getCachedView(ViewIds.Id.speech_recognition_container)).setPadding(0, statusBarHeight, 0, 0);
		TextView resultView = (TextView) this.getCachedView(ViewIds.Id.speech_recognition_text_result);
		Intrinsics.checkExpressionValueIsNotNull(resultView, "speech_recognition_text_result");
		this.speechRecognitionTextResult = resultView;
		ImageButton closeButton = (ImageButton) this.getCachedView(ViewIds.Id.speech_recognition_close);
		closeButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_clear));

		closeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// The presenter decides what closing means, and may call closeScreen back.
				getPresenter(VoiceFragment.this).onCloseClicked();
			}
		}));

		RecognitionProgressView progressView = (RecognitionProgressView) this.getCachedView(ViewIds.Id.speech_recognition_voice_animation);
		Intrinsics.checkExpressionValueIsNotNull(progressView, "speech_recognition_voice_animation");
		this.recognitionProgressView = progressView;
		ImageButton micButtonView = (ImageButton) this.getCachedView(ViewIds.Id.speech_recognition_mic_button);
		Intrinsics.checkExpressionValueIsNotNull(micButtonView, "speech_recognition_mic_button");
		this.micButton = micButtonView;
		// Re-read from the field just assigned, so the check always passes here.
		ImageButton button = this.micButton;
		if (button == null) {
			Intrinsics.throwUninitializedPropertyAccessException("micButton");
		}
		button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getPresenter(VoiceFragment.this).onMicClicked();
			}
		}));
	}

	@Override
	public void onListeningChanged(Boolean listening) {
		// Unboxes the flag; a null Boolean would throw NullPointerException.
		this.setListening(listening.booleanValue());
	}

	@Override
	public void onRmsChanged(Float rms) {
		this.setProgress(rms.floatValue());
	}

	/**
	 * true starts the speech animation, false ends it.
	 */
	public void setListening(boolean listening) {
		RecognitionProgressView progressView;
		if (listening) {
			progressView = this.recognitionProgressView;
			if (progressView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
			}

			progressView.onSpeechStarted();
		} else {
			progressView = this.recognitionProgressView;
			if (progressView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
			}

			progressView.onSpeechEnded();
		}
	}

	@Override
	public void showMicButton() {
		ImageButton button = this.micButton;
		if (button == null) {
			Intrinsics.throwUninitializedPropertyAccessException("micButton");
		}
		// 0 is View.VISIBLE; the hide methods use 4, View.INVISIBLE, which keeps the button's
		// space in the layout.
		button.setVisibility(0);
	}

	@Override
	public void hideRecognitionProgress() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}
		progressView.setVisibility(4);
	}

	@Override
	public void hideMicButton() {
		ImageButton button = this.micButton;
		if (button == null) {
			Intrinsics.throwUninitializedPropertyAccessException("micButton");
		}
		button.setVisibility(4);
	}

	/**
	 * Safe to call before any lookup, when the map was never created.
	 */
	public void clearViewCache() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public void startRecognitionAnimation() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}

		// Made visible first because hideRecognitionProgress may have left it invisible.
		progressView.setVisibility(0);
		progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}

		progressView.play();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		// Defaults to false when there are no arguments or the key is absent, for example when the
		// fragment was not built by newInstance.
		this.fromWidget = arguments != null ? arguments.getBoolean("extra_from_widget", false) : false;
		// Created here rather than in onViewCreated so the presenter exists before onStart
		// forwards to it.
		this.presenter = this.createPresenter();
	}

	@Override
	public void stopRecognitionAnimation() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}
		progressView.stop();
	}

	@Override
	public void showRecognitionText(String text) {
		TextView resultView = this.speechRecognitionTextResult;
		if (resultView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("speechRecognitionTextResult");
		}
		resultView.setText((CharSequence) text);
	}

	// Looks up views by id and keeps them for later calls
	public View getCachedView(int id) {
		// Example: the first call for an id finds no entry, so it runs findViewById and stores the
		// result; the next call for that id returns the stored view. With no fragment view it
		// returns null and caches nothing; a null findViewById result is stored, and the next call
		// searches again.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View fragmentView = this.getView();
			if (fragmentView == null) {
				return null;
			}

			view = fragmentView.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}


	@Override
	public void startProcessingAnimation() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}

		// Shown again before playing the processing animation, as in startRecognitionAnimation.
		progressView.setVisibility(0);
		progressView = this.recognitionProgressView;
		if (progressView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recognitionProgressView");
		}
		progressView.playProcessing();
	}


	@Override
	public void onTextRecognized(String recognizedText) {
		Intrinsics.checkParameterIsNotNull(recognizedText, "recognizedText");
		// This is the first read of the lazy view model, so the fragment must be attached to an
		// activity here.
		this.getSpeechRecognitionViewModel().postResult(recognizedText);
	}


	@Override
	public void onStart() {
		super.onStart();
		SpeechRecognitionPresenter presenterRef = this.presenter;
		if (presenterRef == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		// Lets the presenter begin its work each time the fragment becomes visible.
		presenterRef.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
		SpeechRecognitionPresenter presenterRef = this.presenter;
		if (presenterRef == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		// Matches onStart, so the presenter can stop its work while the screen is hidden.
		presenterRef.onStop();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cache is emptied so the next view hierarchy is looked up from scratch; the view
		// fields keep their old values until onViewCreated runs again.
		this.clearViewCache();
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * The flag goes into the arguments bundle, so it survives fragment recreation and onCreate
		 * reads it back under the same key.
		 */
		public final VoiceFragment newInstance(boolean fromWidget) {
			VoiceFragment fragment = new VoiceFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("extra_from_widget", fromWidget);
			fragment.setArguments(bundle);
			return fragment;
		}

		/**
		 * Delegates to the private constructor; the static Companion field is built through this
		 * with a null marker.
		 */
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
