package ru.pelraro.portal.ui.widget.speech_recognition.module;

/**
 * One speech input at a time: start listening, get the sound level and the words as they are
 * recognized, then the final text or an error. The listener is called on the main thread.
 */
public interface SpeechRecognizingModule {

    void setListener(Listener listener);

    /**
     * Starts listening; a recognition already running is cancelled first.
     */
    void startRecognition();

    /**
     * Cancels the running recognition, if any; its result is not delivered.
     */
    void cancelRecognition();

    /**
     * Frees the recognizer. startRecognition may be called again afterwards.
     */
    void release();

    interface Listener {
        void onSpeechStarted();

        /**
         * The input level in dB as the recognizer reports it, about -2 (silence) to 10.
         */
        void onRmsChanged(float rmsDb);

        void onSpeechEnded();

        void onPartialResult(String text);

        void onResult(String text);

        /**
         * One of the SpeechRecognizer.ERROR_ codes; ERROR_NO_MATCH when nothing was recognized.
         */
        void onError(int error);
    }
}
