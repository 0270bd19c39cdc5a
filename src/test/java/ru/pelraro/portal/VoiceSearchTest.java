/*
 * Runs a voice search through Robolectric's SpeechRecognizer shadow. The test registers a
 * recognition service so that a recognizer is available, and it grants RECORD_AUDIO. It then taps
 * the mic and waits for VoiceFragment and for its recognizer. A partial result must appear on the
 * voice screen, and the final result must load a search in the in-app browser with the text as q
 * and fr2=voice.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.speech.VoiceFragment;

/**
 * With the microphone allowed, the main screen's mic opens the voice screen, which listens
 * through Android's SpeechRecognizer; the recognized text becomes a search marked fr2=voice.
 */
public class VoiceSearchTest extends NewTabPageTestBase {

    @Test
    public void recognizedSpeechBecomesAVoiceSearch() {
        // The component only has to answer RecognitionService.SERVICE_INTERFACE for a recognizer
        // to count as available; its package and class names do not matter.
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recognizer);
        packages.addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        NewTabPageActivity activity = launch().get();
        findView(activity, R.id.search_box_mic).performClick();
        waitUntil("the voice screen", () -> shown(activity) instanceof VoiceFragment && shown(activity).isResumed());
        // A resumed fragment does not prove that its recognizer exists yet, so the recognizer is
        // awaited on its own, and the latest one created is the one driven.
        waitUntil("the recognizer", () -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
        SpeechRecognizer listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle partial = new Bundle();
        partial.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("weather")));
        shadowOf(listening).triggerOnPartialResults(partial);
        // The partial text is checked on the voice screen before the final result is sent.
        waitForText(() -> shown(activity).getView(), "weather");
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("weather tomorrow")));
        shadowOf(listening).triggerOnResults(results);

        // Uri.parse lets q and fr2 be read back decoded, so the space in "weather tomorrow" is
        // compared as a space.
        Uri search = Uri.parse(loadedInBrowser(activity));
        assertEquals("weather tomorrow", search.getQueryParameter("q"));
        assertEquals("voice", search.getQueryParameter("fr2"));
    }
}
