/*
 * Gson model for the page-level pixel urls of a response. Equality and hashing cover both fields
 * null-safely.
 */
package ru.pelraro.portal.data.reco.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApiPagePxt {

    @SerializedName("error")
    private String error;

    /**
     * RecoResultMapper passes this url into the RecommendationFeedPage it builds.
     */
    @SerializedName("hit")
    private String hit;

    public String getError() {
        return error;
    }

    public String getHit() {
        return hit;
    }

    /**
     * The pixel to request when the response reports an error (FeedRemoteDataSource), that is the
     * error pixel's url.
     */
    public String getUrl() {
        // Returns the same field as getError.
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiPagePxt))
            return false;
        ApiPagePxt that = (ApiPagePxt) o;
        return Objects.equals(error, that.error) &&
                Objects.equals(hit, that.hit);
    }

    @Override
    public int hashCode() {
        int result = error != null ? error.hashCode() : 0;
        result = 31 * result + (hit != null ? hit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiPagePxt(error=" + error + ", hit=" + hit + ")";
    }
}
