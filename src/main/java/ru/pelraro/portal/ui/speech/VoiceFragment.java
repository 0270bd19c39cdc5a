package ru.pelraro.portal.ui.speech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.e.a.d_2;
import androidx.lifecycle.aa;
import androidx.lifecycle.j;

import c.d.b.g;
import c.d.b.i;
import c.d.b.m;
import c.d.b.o;
import c.d.b.q;
import c.f.e_2;
import c.f_2;
import c.g_2;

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

/**
 * Screen that shows speech recognition progress and result. The presenter is built in b() and the
 * views are bound in a(View, Bundle), so presenter callbacks and the click listeners expect both
 * to have run.
 */
public final class VoiceFragment extends d_2 implements SpeechRecognitionPresenter.RecognitionView {
	/**
	 * The getters read these by index: 0 in getSpeechRecognitionViewModel, 1 in getNavigator, 2 in
	 * createPresenter. Keep the array order in step with them.
	 */
	static final e_2[] PROPERTIES = {q.a((o) new o(q.a(VoiceFragment.class), "speechRecognitionViewModel", "getSpeechRecognitionViewModel()Lru/pelraro/portal/ui/voice/SpeechRecognitionViewModel;")), q.a((o) new o(q.a(VoiceFragment.class), "navigator", "getNavigator()Lru/pelraro/portal/ui/navigation/Navigator;")), q.a((m) new m(q.a(VoiceFragment.class), "analyticsLogger", "<v#0>"))};
	private HashMap viewCache;
	private final f_2 speechRecognitionViewModel$delegate;
	private boolean fromWidget;
	public static final VoiceFragment.Companion Companion = new VoiceFragment.Companion(null);
	private TextView speechRecognitionTextResult;
	private ImageButton micButton;
	private RecognitionProgressView recognitionProgressView;
	private SpeechRecognitionPresenter presenter;
	private final f_2 navigator$delegate;

	public VoiceFragment() {
		String name = (String) null;
		// The view model is shared with the parent activity
		c.d.a.a_2<aa> ownerProvider = new c.d.a.a_2<aa>() {
			@Override
			public aa a() {
				// If r() returns null, reaching the view model throws IllegalStateException, so it
				// should only be touched while r() is non-null.
				androidx.e.a.e_2 activity = VoiceFragment.this.r();
				if (activity == null) {
					throw new IllegalStateException("Parent activity should not be null");
				}
				return (aa) activity;
			}
		};
		c.d.a.a_2<org.koin.b.c.a_2> viewModelParameters = org.koin.b.c.b_2.a();
		this.speechRecognitionViewModel$delegate = org.koin.androidx.a.a.a.a_2.a((j) this, q.a(VoiceViewModel.class), name, name, ownerProvider, viewModelParameters);
		org.koin.b.f.b_2 navigatorScope = (org.koin.b.f.b_2) null;
		c.d.a.a_2<org.koin.b.c.a_2> navigatorParameters = org.koin.b.c.b_2.a();
		this.navigator$delegate = g_2.a((c.d.a.a_2) (new c.d.a.a_2() {
			@Override
			public Object a() {
				return org.koin.a.a.a.a_2.a(VoiceFragment.this).a().a(new org.koin.b.b.d_2("", q.a(Navigator.class), navigatorScope, navigatorParameters));
			}
		}));
	}

	/**
	 * Static accessor used by the click listeners. The presenter is only assigned in b(), so it is
	 * null before that.
	 */
	public static final SpeechRecognitionPresenter getPresenter(VoiceFragment fragment) {
		SpeechRecognitionPresenter presenterRef = fragment.presenter;
		if (presenterRef == null) {
			i.b("presenter");
		}
		return presenterRef;
	}

	private VoiceViewModel getSpeechRecognitionViewModel() {
		f_2 lazy = this.speechRecognitionViewModel$delegate;
		e_2 property = PROPERTIES[0];
		return (VoiceViewModel) lazy.a();
	}

	private Navigator getNavigator() {
		f_2 lazy = this.navigator$delegate;
		e_2 property = PROPERTIES[1];
		return (Navigator) lazy.a();
	}

	private SpeechRecognitionPresenter createPresenter() {
		org.koin.b.f.b_2 scope = (org.koin.b.f.b_2) null;
		c.d.a.a_2 parameters = org.koin.b.c.b_2.a();
		f_2 analyticsLogger = g_2.a((c.d.a.a_2) (new c.d.a.a_2() {
			@Override
			public Object a() {
				return org.koin.a.a.a.a_2.a(VoiceFragment.this).a().a(new org.koin.b.b.d_2("", q.a(EventLogger.class), scope, parameters));
			}
		}));
		e_2 property = PROPERTIES[2];
		// The screen name comes from resources and tags every SearchEvents entry this presenter
		// logs.
		String screenName = a(R.string.analytics_voice_search_screen);
		i.a(screenName, "getString(R.string.analytics_voice_search_screen)");
		SearchEvents searchEvents = new SearchEvents(screenName);
		SpeechRecognizingModule speechRecognizingModule = SpeechRecognizingModules.create(this.q());
		SpeechRecognitionPresenter.RecognitionView view = (SpeechRecognitionPresenter.RecognitionView) this;
		i.a(speechRecognizingModule, "speechRecognizingModule");
		ResourceProvider resourceProvider = ResourceProviderFactory.getInstance(this.q());
		i.a(resourceProvider, "ResourceManagerProvider.\u2026nstance(requireContext())");
		EventLogger eventLogger = (EventLogger) analyticsLogger.a();
		// The flag is read here, so b() must assign fromWidget before it calls createPresenter.
		// Otherwise the presenter always gets false.
		boolean fromWidgetValue = this.fromWidget;

		return new SpeechRecognitionPresenterImpl(view, speechRecognizingModule, resourceProvider, eventLogger, searchEvents, fromWidgetValue);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		i.b(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_speech_parser, group, false);
	}

	@Override
	public void closeScreen() {
		this.getNavigator().goBack();
	}

	public void setProgress(float progress) {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}
		progressView.setRmsLevel(progress);
	}

	@Override
	public void a(View view, Bundle bundle) {
		i.b(view, "view");
		super.a(view, bundle);
		StatusBarInsets insets = new StatusBarInsets();
		// Top padding equals the status bar height so content starts below it. Any left, right or
		// bottom padding from the layout is replaced with 0.
		RelativeLayout layout = (RelativeLayout) this.getCachedView(ViewIds.Id.speech_recognition_container);
		i.a(layout, "speech_recognition_container");
		int statusBarHeight = insets.getStatusBarHeight((View) layout);
		((RelativeLayout) this.getCachedView(ViewIds.Id.speech_recognition_container)).setPadding(0, statusBarHeight, 0, 0);
		TextView resultView = (TextView) this.getCachedView(ViewIds.Id.speech_recognition_text_result);
		i.a(resultView, "speech_recognition_text_result");
		this.speechRecognitionTextResult = resultView;
		ImageButton closeButton = (ImageButton) this.getCachedView(ViewIds.Id.speech_recognition_close);
		closeButton.setImageDrawable(androidx.core.a.a_2.a(this.q(), R.drawable.ic_clear));

		closeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				getPresenter(VoiceFragment.this).onCloseClicked();
			}
		}));

		// Fields assigned from here on back the presenter callbacks, such as setProgress and the
		// show/hide methods.
		RecognitionProgressView progressView = (RecognitionProgressView) this.getCachedView(ViewIds.Id.speech_recognition_voice_animation);
		i.a(progressView, "speech_recognition_voice_animation");
		this.recognitionProgressView = progressView;
		ImageButton micButtonView = (ImageButton) this.getCachedView(ViewIds.Id.speech_recognition_mic_button);
		i.a(micButtonView, "speech_recognition_mic_button");
		this.micButton = micButtonView;
		ImageButton button = this.micButton;
		if (button == null) {
			i.b("micButton");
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
		this.setListening(listening.booleanValue());
	}

	@Override
	public void onRmsChanged(Float rms) {
		this.setProgress(rms.floatValue());
	}

	/**
	 * Both branches read the same view. Only the call differs: onSpeechStarted for true,
	 * onSpeechEnded for false.
	 */
	public void setListening(boolean listening) {
		RecognitionProgressView progressView;
		if (listening) {
			progressView = this.recognitionProgressView;
			if (progressView == null) {
				i.b("recognitionProgressView");
			}

			progressView.onSpeechStarted();
		} else {
			progressView = this.recognitionProgressView;
			if (progressView == null) {
				i.b("recognitionProgressView");
			}

			progressView.onSpeechEnded();
		}
	}

	@Override
	public void showMicButton() {
		ImageButton button = this.micButton;
		if (button == null) {
			i.b("micButton");
		}
		// 0 is View.VISIBLE.
		button.setVisibility(0);
	}

	@Override
	public void hideRecognitionProgress() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}
		// 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
		progressView.setVisibility(4);
	}

	@Override
	public void hideMicButton() {
		ImageButton button = this.micButton;
		if (button == null) {
			i.b("micButton");
		}
		button.setVisibility(4);
	}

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
			i.b("recognitionProgressView");
		}

		progressView.setVisibility(0);
		progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}

		progressView.play();
	}

	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
		Bundle arguments = this.m();
		// With no arguments or no "extra_from_widget" key, the flag is false.
		this.fromWidget = arguments != null ? arguments.getBoolean("extra_from_widget", false) : false;
		// Must follow the fromWidget assignment, because createPresenter copies the flag into the
		// presenter.
		this.presenter = this.createPresenter();
	}

	@Override
	public void stopRecognitionAnimation() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}
		progressView.stop();
	}

	@Override
	public void showRecognitionText(String text) {
		TextView resultView = this.speechRecognitionTextResult;
		if (resultView == null) {
			i.b("speechRecognitionTextResult");
		}
		resultView.setText((CharSequence) text);
	}

	// Looks up views by id and keeps them for later calls
	public View getCachedView(int id) {
		// The map is created on the first lookup and emptied in i().
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View fragmentView = this.C();
			// With no fragment view, null is returned and nothing is cached. The casts in a(View,
			// Bundle) would then yield null.
			if (fragmentView == null) {
				return null;
			}

			view = fragmentView.findViewById(id);
			// A null from findViewById is stored too, but get then returns null, so the lookup is
			// repeated on the next call.
			viewCache.put(id, view);
		}

		return view;
	}


	@Override
	public void startProcessingAnimation() {
		RecognitionProgressView progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}

		progressView.setVisibility(0);
		progressView = this.recognitionProgressView;
		if (progressView == null) {
			i.b("recognitionProgressView");
		}
		progressView.playProcessing();
	}


	@Override
	public void onTextRecognized(String recognizedText) {
		i.b(recognizedText, "recognizedText");
		// The text is handed to the view model shared with r(), not shown or navigated here.
		this.getSpeechRecognitionViewModel().postResult(recognizedText);
	}


	@Override
	public void f() {
		super.f();
		SpeechRecognitionPresenter presenterRef = this.presenter;
		if (presenterRef == null) {
			i.b("presenter");
		}
		// The presenter starts only after super.f() has run.
		presenterRef.onStart();
	}


	@Override
	public void h() {
		super.h();
		SpeechRecognitionPresenter presenterRef = this.presenter;
		if (presenterRef == null) {
			i.b("presenter");
		}
		// Stopped after super.h(), mirroring the start in f().
		presenterRef.onStop();
	}


	@Override
	public void i() {
		super.i();
		// Dropping cached views keeps references to an old view hierarchy from being reused after
		// a new one is inflated.
		this.clearViewCache();
	}

	public static final class Companion {
		private Companion() {
		}

		public final VoiceFragment newInstance(boolean fromWidget) {
			VoiceFragment fragment = new VoiceFragment();
			Bundle bundle = new Bundle();
			// Same key that b() reads back. Renaming it in one place silently defaults the flag to
			// false.
			bundle.putBoolean("extra_from_widget", fromWidget);
			fragment.g(bundle);
			return fragment;
		}

		public Companion(g constructorMarker) {
			this();
		}
	}
}
