/*
 * Gson model for the whole recommendation response. RecoResponseParser builds it from JSON, and
 * RecoResultMapper turns it into a feed page using only the item list and the page pixel. qid and
 * streamId are parsed without getters, yet they count in equality and hashing like every other
 * field.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ApiRecoResponse {

    @SerializedName("error_code")
    private int errorCode;

    /**
     * RecoFeedItemMapper iterates this list and uses its size as the capacity of its output list.
     */
    @SerializedName("items")
    private List<ApiItem> items;

    @SerializedName("pxt")
    private ApiPagePxt pxt;

    @SerializedName("qid")
    private String qid;

    /**
     * The JSON key is reco_session_id, so the field name and the key differ.
     */
    @SerializedName("reco_session_id")
    private String sessionId;

    @SerializedName("stream_id")
    private String streamId;

    public int getErrorCode() {
        return errorCode;
    }

    public List<ApiItem> getItems() {
        return items;
    }

    public ApiPagePxt getPxt() {
        return pxt;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiRecoResponse))
            return false;
        ApiRecoResponse that = (ApiRecoResponse) o;
        return errorCode == that.errorCode &&
                Objects.equals(items, that.items) &&
                Objects.equals(pxt, that.pxt) &&
                Objects.equals(qid, that.qid) &&
                Objects.equals(sessionId, that.sessionId) &&
                Objects.equals(streamId, that.streamId);
    }

    @Override
    public int hashCode() {
        // The hash starts from errorCode instead of 0. For example, errorCode 5 with every other
        // field null gives 5 * 31^5 = 143145755.
        int result = errorCode;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (pxt != null ? pxt.hashCode() : 0);
        result = 31 * result + (qid != null ? qid.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (streamId != null ? streamId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiRecoResponse(errorCode=" + errorCode + ", items=" + items + ", pxt=" + pxt + ", qid=" + qid + ", sessionId=" + sessionId + ", streamId=" + streamId + ")";
    }
}
