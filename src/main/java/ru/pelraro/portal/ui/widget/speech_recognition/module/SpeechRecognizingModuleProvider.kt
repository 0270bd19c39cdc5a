package ru.pelraro.portal.ui.widget.speech_recognition.module

import android.content.Context
import android.speech.SpeechRecognizer

/**
 * Tells whether speech can be recognized on this device.
 */
object SpeechRecognizingModuleProvider {

    class Recognition(private val context: Context) {
        /**
         * True when some speech recognition service is installed.
         */
        fun isRecognitionAvailable(): Boolean = SpeechRecognizer.isRecognitionAvailable(context)
    }

    fun get(context: Context): Recognition = Recognition(context.applicationContext)
}
