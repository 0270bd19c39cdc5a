/*
 * Gson target for a mail info payload. mail_cnt is kept as a String, not parsed as a number, and
 * any field absent from the JSON stays null.
 */
package ru.pelraro.portal.data.response;

import com.google.gson.annotations.SerializedName;

public class MailInfoResponse {
    @SerializedName("mail_cnt")
    private String mailCount;
    @SerializedName("email")
    private String email;

    public String getMailCount() {
        return mailCount;
    }

    public String getEmail() {
        return email;
    }
}
