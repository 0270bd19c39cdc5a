/*
 * Immutable value holder for an HTTP status code, status message and body text, with equals,
 * hashCode and toString all based on these three fields.
 */
package ru.pelraro.portal.h.network;

import java.util.Objects;

public final class HttpNetworkResponse {

    private final int responseCode;
    private final String responseMessage;
    private final String data;

    public HttpNetworkResponse(int code, String message, String data) {
        this.responseCode = code;
        this.responseMessage = message;
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, and null or any other type returns false.
        if (this != other) {
            if (other instanceof HttpNetworkResponse) {
                HttpNetworkResponse response = (HttpNetworkResponse) other;
                boolean result;
                if (this.responseCode == response.responseCode) {
                    String message = this.responseMessage;
                    String otherMessage = response.responseMessage;

                    // Objects.equals treats two null messages, or two null data fields, as equal.
                    if (Objects.equals(message, otherMessage) && Objects.equals(this.data, response.data)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
                return result;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int dataHash = 0;
        // The hash is (code × 31 + messageHash) × 31 + dataHash, with a null field counting as 0;
        // for example, code 200 with null message and data gives 200 × 31 × 31 = 192200.
        int result = this.responseCode * 31;
        String message = this.responseMessage;
        result += message != null ? message.hashCode() : 0;
        result *= 31;
        String data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }

        // The same fields feed equals and hashCode, so equal objects get equal hashes; int
        // overflow simply wraps.
        return result + dataHash;
    }

    @Override
    public String toString() {
        // A null message or null data prints as the text null.
        return "HttpNetworkResponse(responseCode=" + this.responseCode + ", responseMessage=" + this.responseMessage + ", data=" + this.data + ")";
    }
}
