/*
 * Returns the Firebase instance id by asking the injected FirebaseInstanceId on every call.
 * Nothing is cached, so the value follows whatever that object currently reports.
 */
package ru.pelraro.portal.services.network;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdProvider {
    private final FirebaseInstanceId firebaseInstanceId;

    /**
     * Конструктор
     * @param firebaseInstanceId Firebase ID
     * @see FirebaseInstanceId
     */
    public InstanceIdProvider(FirebaseInstanceId firebaseInstanceId) {
        super();
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public final String getInstanceId() {
        String id = this.firebaseInstanceId.getId();
        return id;
    }
}
