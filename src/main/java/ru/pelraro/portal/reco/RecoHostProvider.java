/*
 * Maps the reco API host stored in SharedPreferences to the matching stream host and keeps the
 * result in currentHost. getHost fills it lazily on first use. A preference listener recomputes it
 * whenever the stream host key changes, so later getHost calls follow the preference without a
 * restart.
 */
package ru.pelraro.portal.reco;

import android.content.SharedPreferences;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public class RecoHostProvider implements HostProvider {
    private final ResourceProvider resourceManager;
    private final SharedPreferences prefs;
    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; without this
     * reference the listener could be collected and stop receiving changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    private final String streamHostKey;
    private final String prodHostValue;

    // access only through getHost and updateHost
    private String currentHost;

    public RecoHostProvider(ResourceProvider resourceManager, SharedPreferences prefs) {
        this.resourceManager = resourceManager;
        this.prefs = prefs;
        this.prefsListener = new PreferenceChangeListener();
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);

        // Resolved once here; both the listener and getHost use these two strings as the key and
        // the default.
        streamHostKey = resourceManager.getString(R.string.reco_stream_api_host_key);
        prodHostValue = resourceManager.getString(R.string.reco_api_host_value_prod);
    }

    private void updateHost(String newHostValue) {
        String stagHostValue = resourceManager.getString(R.string.reco_api_host_value_stag);
        String test1HostValue = resourceManager.getString(R.string.reco_api_host_value_test1);
        String test2HostValue = resourceManager.getString(R.string.reco_api_host_value_test2);

        String prodStreamHostValue = resourceManager.getString(R.string.reco_stream_api_host_prod);
        String stagStreamHostValue = resourceManager.getString(R.string.reco_stream_api_host_stag);
        String test1StreamHostValue = resourceManager.getString(R.string.reco_stream_api_host_test1);
        String test2StreamHostValue = resourceManager.getString(R.string.reco_stream_api_host_test2);

        // For example, a stored value equal to the stag API host selects the stag stream host. Any
        // value that matches none of the four API hosts falls back to the production stream host.
        if (newHostValue.equals(prodHostValue)) {
            currentHost = prodStreamHostValue;
        } else if (newHostValue.equals(stagHostValue)) {
            currentHost = stagStreamHostValue;
        } else if (newHostValue.equals(test1HostValue)) {
            currentHost = test1StreamHostValue;
        } else if (newHostValue.equals(test2HostValue)) {
            currentHost = test2StreamHostValue;
        } else {
            currentHost = prodStreamHostValue;
        }
    }

    @Override
    public synchronized String getHost() {
        if (currentHost == null) {
            // An absent key reads as the production API host, which maps to the production stream
            // host.
            updateHost(prefs.getString(streamHostKey, prodHostValue));
        }
        return currentHost;
    }

    private class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Changes to other keys are ignored, so currentHost moves only when the stream host
            // key is written.
            if (key.equals(streamHostKey)) {
                updateHost(sharedPreferences.getString(streamHostKey, prodHostValue));
            }
        }
    }
}
