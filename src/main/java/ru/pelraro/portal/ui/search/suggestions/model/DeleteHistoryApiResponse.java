/*
 * Response body with an int status and an error string, filled by Gson from the "status" and
 * "error" JSON keys and compared by value.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeleteHistoryApiResponse {
    /**
     * No constructor or setter writes these fields, so they hold only what Gson puts in; an absent
     * "status" key leaves 0 and an absent "error" key leaves null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }

    public final int getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteHistoryApiResponse) {
                DeleteHistoryApiResponse deleteHistoryApiResponse = (DeleteHistoryApiResponse) obj;
                if (this.status == deleteHistoryApiResponse.status && Intrinsics.areEqual((Object) this.error, (Object) deleteHistoryApiResponse.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.status * 31;
        String str = this.error;
        return i + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "DeleteHistoryApiResponse(status=" + this.status + ", error=" + this.error + ")";
    }
}
