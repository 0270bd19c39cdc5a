package ru.pelraro.portal.ui.widget.speech_recognition.presenter;

/**
 * The voice search screen's logic: listening starts when the screen is shown, the mic button
 * starts it again, and the recognized text is handed back to the screen.
 */
public interface SpeechRecognitionPresenter {

    void onStart();

    void onStop();

    void onMicClicked();

    void onCloseClicked();

    interface RecognitionView {
        void closeScreen();

        void onListeningChanged(Boolean listening);

        void onRmsChanged(Float rms);

        void showMicButton();

        void hideMicButton();

        void hideRecognitionProgress();

        void startRecognitionAnimation();

        void stopRecognitionAnimation();

        void startProcessingAnimation();

        void showRecognitionText(String text);

        void onTextRecognized(String recognizedText);
    }
}
