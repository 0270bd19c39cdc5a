package ru.pelraro.portal;

/**
 * The view ids the screens look their views up by, under the names the screens use. Each is the
 * generated R.id value of the same name.
 */
public class ViewIds {

    ViewIds() {
    }

    public static final class Id {
        private Id() {
        }

        public static final int toolbar = R.id.toolbar;
        public static final int legal_container = R.id.legal_container;
        public static final int legal_license_agreement = R.id.legal_license_agreement;
        public static final int speech_recognition_close = R.id.speech_recognition_close;
        public static final int speech_recognition_container = R.id.speech_recognition_container;
        public static final int speech_recognition_mic_button = R.id.speech_recognition_mic_button;
        public static final int speech_recognition_text_result = R.id.speech_recognition_text_result;
        public static final int speech_recognition_voice_animation = R.id.speech_recognition_voice_animation;
        public static final int favorites_container = R.id.favorites_container;
        public static final int favorites_empty = R.id.favorites_empty;
        public static final int favorites_recycler = R.id.favorites_recycler;
    }
}
