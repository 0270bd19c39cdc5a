/*
 * Builds InstallReferrerClient instances from the stored Context. ReferrerClientDataSource calls
 * it whenever it needs a fresh connection.
 */
package ru.pelraro.portal.data.referrer;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

public final class ReferrerClientFactory {
    private final Context context;

    public ReferrerClientFactory(Context context) {
        this.context = context;
    }

    public final InstallReferrerClient createClient() {
        // Each call builds a new client, and nothing here caches it.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this.context).build();
        return client;
    }

}
