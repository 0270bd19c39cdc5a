/*
 * Holds one background choice (id, full image url, preview url and text color), with each field
 * tied to the JSON key that Gson reads into it.
 */
package ru.pelraro.portal.ui.main.background;

import com.google.gson.annotations.SerializedName;

public class Background {

    @SerializedName("id")
    private String id;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("image")
    private String image;

    @SerializedName("preview")
    private String preview;

    public Background() {
        // for gson
    }

    public Background(String id, String image, String preview, String textColor) {
        this.id = id;
        this.image = image;
        this.preview = preview;
        this.textColor = textColor;
    }

    /**
     * Sets preview to an empty string rather than null, so callers such as the adapter can call
     * equals on it. readStoredBackground uses this form because no preview url is kept in
     * preferences.
     */
    public Background(String id, String image, String textColor) {
        this.id = id;
        this.image = image;
        this.textColor = textColor;
        preview = "";
    }

    public String getPreview() {
        return preview;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getTextColor() {
        return textColor;
    }
}
