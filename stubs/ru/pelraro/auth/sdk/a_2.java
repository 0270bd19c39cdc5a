// Stand-in for the vendor's sign-in SDK (not served; known here only by its shortened names):
// it is set up with a Context and answers every account request with no account.
package ru.pelraro.auth.sdk;

import android.content.Context;

import java.util.Collections;

public final class a_2 {
    private static final a_2 instance = new a_2();

    private a_2() {
    }

    /** Sets the SDK up for the app. */
    public static void a(Context context) {
    }

    /** The accounts of the signed-in user. */
    public static a_2 b() {
        return instance;
    }

    /** Hands the list of accounts to the callback: there is never one here. */
    public void a(b_2 callback) {
        callback.a(Collections.emptyList());
    }
}
