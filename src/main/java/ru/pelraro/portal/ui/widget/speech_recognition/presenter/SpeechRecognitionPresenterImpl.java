package ru.pelraro.portal.ui.widget.speech_recognition.presenter;

import android.speech.SpeechRecognizer;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.SearchEvents;
import ru.pelraro.portal.ui.widget.speech_recognition.module.SpeechRecognizingModule;

/**
 * Runs one voice input per listening: the screen shows the listening animation and the words so
 * far, then the processing animation once speech has ended. A recognized text goes to the screen
 * (onTextRecognized) and closes it; a failure stops the animation and offers the mic button to try
 * again. The screen view is logged when it is shown, a search when text is recognized.
 */
public final class SpeechRecognitionPresenterImpl implements SpeechRecognitionPresenter, SpeechRecognizingModule.Listener {

    private final RecognitionView view;
    private final SpeechRecognizingModule module;
    private final ResourceProvider resourceProvider;
    private final EventLogger eventLogger;
    private final SearchEvents searchEvents;
    private final boolean fromWidget;

    public SpeechRecognitionPresenterImpl(RecognitionView view, SpeechRecognizingModule module, ResourceProvider resourceProvider,
                                          EventLogger eventLogger, SearchEvents searchEvents, boolean fromWidget) {
        this.view = view;
        this.module = module;
        this.resourceProvider = resourceProvider;
        this.eventLogger = eventLogger;
        this.searchEvents = searchEvents;
        this.fromWidget = fromWidget;
        module.setListener(this);
    }

    @Override
    public void onStart() {
        eventLogger.log(searchEvents.view(fromWidget));
        startListening();
    }

    @Override
    public void onStop() {
        module.cancelRecognition();
        module.release();
        view.stopRecognitionAnimation();
    }

    @Override
    public void onMicClicked() {
        eventLogger.log(searchEvents.micAction());
        startListening();
    }

    @Override
    public void onCloseClicked() {
        module.cancelRecognition();
        view.closeScreen();
    }

    private void startListening() {
        view.hideMicButton();
        view.showRecognitionText("");
        view.startRecognitionAnimation();
        module.startRecognition();
    }

    @Override
    public void onSpeechStarted() {
        view.onListeningChanged(true);
    }

    @Override
    public void onRmsChanged(float rmsDb) {
        view.onRmsChanged(rmsDb);
    }

    @Override
    public void onSpeechEnded() {
        view.onListeningChanged(false);
        view.startProcessingAnimation();
    }

    @Override
    public void onPartialResult(String text) {
        view.showRecognitionText(text);
    }

    @Override
    public void onResult(String text) {
        view.stopRecognitionAnimation();
        view.showRecognitionText(text);
        eventLogger.log(searchEvents.search());
        view.onTextRecognized(text);
        view.closeScreen();
    }

    @Override
    public void onError(int error) {
        view.stopRecognitionAnimation();
        view.hideRecognitionProgress();
        // Without the microphone permission the settings hint is shown; other failures leave
        // the text as it was, and the mic button lets the user try again.
        if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
            view.showRecognitionText(resourceProvider.getString(R.string.microphone_permission_settings_dialog_message));
        }
        view.showMicButton();
    }
}
