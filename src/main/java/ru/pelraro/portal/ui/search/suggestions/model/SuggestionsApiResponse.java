/*
 * Gson-bound shape of one suggestions reply: a csrf_token string plus four lists under the
 * complete, history, sites and items keys, each element being one of the nested holder classes.
 * Items may carry a rich_data object whose six optional strings cover answer, name, source, value,
 * weather icon URL and day temperature. Every class here has only getters and value-based equals,
 * hashCode and toString, and none assigns its own fields, so content comes only from
 * deserialization and absent keys leave fields null.
 */
package ru.pelraro.portal.ui.search.suggestions.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SuggestionsApiResponse {
    /**
     * Null when the reply lacks the key; it also takes part in equality, so two replies with equal
     * lists but different tokens are unequal.
     */
    @SerializedName("csrf_token")
    private String csrfToken;
    /**
     * Each list is null rather than empty when its key is absent, so readers must check before
     * iterating; Gson builds the elements from the nested classes below.
     */
    @SerializedName("complete")
    private List<CompleteSearchSuggestionApi> completeSuggestions;
    /**
     * Elements hold only a text string; no deletion flag or bold offsets arrive in this reply.
     */
    @SerializedName("history")
    private List<HistorySearchSuggestionApi> historySuggestions;
    /**
     * Elements carry two link strings and a description taken from the "sites" key.
     */
    @SerializedName("sites")
    private List<SiteSearchSuggestionApi> sitesSuggestions;
    /**
     * Read from the "items" key, not from a key named after simple suggestions.
     */
    @SerializedName("items")
    private List<SimpleSearchSuggestionApi> simpleSuggestions;

    /**
     * Completion entry: the "display" string is the text to show and the "query" string the text
     * to insert, as the getters name them; either may be null.
     */
    public static final class CompleteSearchSuggestionApi {
        @SerializedName("display")
        private String textToDisplay;
        @SerializedName("query")
        private String textToInsert;

        public final String getTextToDisplay() {
            return this.textToDisplay;
        }

        public final String getTextToInsert() {
            return this.textToInsert;
        }

        /**
         * Identity shortcut first, then both strings must match null-safely.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CompleteSearchSuggestionApi) {
                    CompleteSearchSuggestionApi completeSearchSuggestionApi = (CompleteSearchSuggestionApi) obj;
                    if (Intrinsics.areEqual((Object) this.textToDisplay, (Object) completeSearchSuggestionApi.textToDisplay) && Intrinsics.areEqual((Object) this.textToInsert, (Object) completeSearchSuggestionApi.textToInsert)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.textToDisplay;
            int i = 0;
            // Example: display null and query "a" gives 0*31 + "a".hashCode() = 97.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String textToInsert = this.textToInsert;
            if (textToInsert != null) {
                i = textToInsert.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "CompleteSearchSuggestionApi(textToDisplay=" + this.textToDisplay + ", textToInsert=" + this.textToInsert + ")";
        }
    }

    /**
     * History entry holding only the "text" key; equal entries hash alike and null text hashes to
     * 0.
     */
    public static final class HistorySearchSuggestionApi {
        @SerializedName("text")
        private String text;

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this == obj || ((obj instanceof HistorySearchSuggestionApi) && Intrinsics.areEqual((Object) this.text, (Object) ((HistorySearchSuggestionApi) obj).text))) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            String str = this.text;
            return str != null ? str.hashCode() : 0;
        }

        public String toString() {
            return "HistorySearchSuggestionApi(text=" + this.text + ")";
        }
    }

    /**
     * Site entry mapping the "desc", "golink" and "link" keys to description, goLink and link.
     */
    public static final class SiteSearchSuggestionApi {
        @SerializedName("desc")
        private String description;
        @SerializedName("golink")
        private String goLink;
        @SerializedName("link")
        private String link;

        public final String getDescription() {
            return this.description;
        }

        public final String getGoLink() {
            return this.goLink;
        }

        public final String getLink() {
            return this.link;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SiteSearchSuggestionApi) {
                    SiteSearchSuggestionApi siteSearchSuggestionApi = (SiteSearchSuggestionApi) obj;
                    // Fields are compared and hashed in the order goLink, link, description, which
                    // differs from declaration order; toString uses the same order.
                    if (Intrinsics.areEqual((Object) this.goLink, (Object) siteSearchSuggestionApi.goLink) && Intrinsics.areEqual((Object) this.link, (Object) siteSearchSuggestionApi.link) && Intrinsics.areEqual((Object) this.description, (Object) siteSearchSuggestionApi.description)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Example: goLink and link null with description "a" gives (0*31+0)*31+97 = 97.
         */
        public int hashCode() {
            String str = this.goLink;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String link = this.link;
            int withLink = (hashCode + (link != null ? link.hashCode() : 0)) * 31;
            String description = this.description;
            if (description != null) {
                i = description.hashCode();
            }
            return withLink + i;
        }

        public String toString() {
            return "SiteSearchSuggestionApi(goLink=" + this.goLink + ", link=" + this.link + ", description=" + this.description + ")";
        }
    }

    /**
     * Rich data block whose strings sit under six keys; "local_url" feeds weatherIconUrl and
     * "day_temp" feeds weatherTemperature, and any absent key leaves its field null.
     */
    public static final class RichDataApi {
        @SerializedName("answer")
        private String answer;
        @SerializedName("name")
        private String name;
        @SerializedName("source")
        private String source;
        @SerializedName("value")
        private String value;
        /**
         * The JSON key is local_url; only the Java field name refers to weather.
         */
        @SerializedName("local_url")
        private String weatherIconUrl;
        @SerializedName("day_temp")
        private String weatherTemperature;

        public final String getAnswer() {
            return this.answer;
        }

        public final String getName() {
            return this.name;
        }

        public final String getSource() {
            return this.source;
        }

        public final String getValue() {
            return this.value;
        }

        public final String getWeatherIconUrl() {
            return this.weatherIconUrl;
        }

        public final String getWeatherTemperature() {
            return this.weatherTemperature;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RichDataApi) {
                    RichDataApi richDataApi = (RichDataApi) obj;
                    // All six strings must match null-safely, in the order source, name, value,
                    // temperature, icon URL, answer.
                    if (Intrinsics.areEqual((Object) this.source, (Object) richDataApi.source) && Intrinsics.areEqual((Object) this.name, (Object) richDataApi.name) && Intrinsics.areEqual((Object) this.value, (Object) richDataApi.value) && Intrinsics.areEqual((Object) this.weatherTemperature, (Object) richDataApi.weatherTemperature) && Intrinsics.areEqual((Object) this.weatherIconUrl, (Object) richDataApi.weatherIconUrl) && Intrinsics.areEqual((Object) this.answer, (Object) richDataApi.answer)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds six hashes with 31, null counting as 0; all six null gives 0, and only answer
            // set to "a" gives 97.
            String str = this.source;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String name = this.name;
            int withName = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
            String value = this.value;
            int withValue = (withName + (value != null ? value.hashCode() : 0)) * 31;
            String weatherTemperature = this.weatherTemperature;
            int withTemperature = (withValue + (weatherTemperature != null ? weatherTemperature.hashCode() : 0)) * 31;
            String weatherIconUrl = this.weatherIconUrl;
            int withIconUrl = (withTemperature + (weatherIconUrl != null ? weatherIconUrl.hashCode() : 0)) * 31;
            String answer = this.answer;
            if (answer != null) {
                i = answer.hashCode();
            }
            return withIconUrl + i;
        }

        public String toString() {
            return "RichDataApi(source=" + this.source + ", name=" + this.name + ", value=" + this.value + ", weatherTemperature=" + this.weatherTemperature + ", weatherIconUrl=" + this.weatherIconUrl + ", answer=" + this.answer + ")";
        }
    }

    /**
     * Plain suggestion item: its "text" plus an optional "rich_data" object that is null when the
     * key is missing.
     */
    public static final class SimpleSearchSuggestionApi {
        @SerializedName("rich_data")
        private RichDataApi richData;
        @SerializedName("text")
        private String text;

        /**
         * Null for items without a rich_data object, so check before reading its fields.
         */
        public final RichDataApi getRichData() {
            return this.richData;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SimpleSearchSuggestionApi) {
                    SimpleSearchSuggestionApi simpleSearchSuggestionApi = (SimpleSearchSuggestionApi) obj;
                    // Text is compared first, then rich data through RichDataApi.equals, both
                    // null-safe.
                    if (Intrinsics.areEqual((Object) this.text, (Object) simpleSearchSuggestionApi.text) && Intrinsics.areEqual(this.richData, simpleSearchSuggestionApi.richData)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.text;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            RichDataApi richDataApi = this.richData;
            // A null rich data block adds 0, so an item without rich data hashes as its text hash
            // times 31.
            if (richDataApi != null) {
                i = richDataApi.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "SimpleSearchSuggestionApi(text=" + this.text + ", richData=" + this.richData + ")";
        }
    }

    /**
     * Returns the token as received, or null when the reply had none.
     */
    public final String getCsrfToken() {
        return this.csrfToken;
    }

    /**
     * Returns the stored list reference, possibly null.
     */
    public final List<CompleteSearchSuggestionApi> getCompleteSuggestions() {
        return this.completeSuggestions;
    }

    public final List<HistorySearchSuggestionApi> getHistorySuggestions() {
        return this.historySuggestions;
    }

    public final List<SiteSearchSuggestionApi> getSitesSuggestions() {
        return this.sitesSuggestions;
    }

    /**
     * Backed by the "items" key.
     */
    public final List<SimpleSearchSuggestionApi> getSimpleSuggestions() {
        return this.simpleSuggestions;
    }

    public boolean equals(Object obj) {
        // Compares items, complete, sites, history and token in that order, each null-safe, after
        // an identity shortcut.
        if (this != obj) {
            if (obj instanceof SuggestionsApiResponse) {
                SuggestionsApiResponse suggestionsApiResponse = (SuggestionsApiResponse) obj;
                if (Intrinsics.areEqual(this.simpleSuggestions, suggestionsApiResponse.simpleSuggestions) && Intrinsics.areEqual(this.completeSuggestions, suggestionsApiResponse.completeSuggestions) && Intrinsics.areEqual(this.sitesSuggestions, suggestionsApiResponse.sitesSuggestions) && Intrinsics.areEqual(this.historySuggestions, suggestionsApiResponse.historySuggestions) && Intrinsics.areEqual((Object) this.csrfToken, (Object) suggestionsApiResponse.csrfToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List list = this.simpleSuggestions;
        int i = 0;
        // Hash folds items, complete, sites, history, then the token, multiplying by 31 between
        // each; with every field null it is 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List completeList = this.completeSuggestions;
        int withComplete = (hashCode + (completeList != null ? completeList.hashCode() : 0)) * 31;
        List sitesList = this.sitesSuggestions;
        int withSites = (withComplete + (sitesList != null ? sitesList.hashCode() : 0)) * 31;
        List historyList = this.historySuggestions;
        int withHistory = (withSites + (historyList != null ? historyList.hashCode() : 0)) * 31;
        String str = this.csrfToken;
        if (str != null) {
            i = str.hashCode();
        }
        return withHistory + i;
    }

    public String toString() {
        // Prints every list element through its own toString, followed by the token.
        return "SuggestionsApiResponse(simpleSuggestions=" + this.simpleSuggestions + ", completeSuggestions=" + this.completeSuggestions + ", sitesSuggestions=" + this.sitesSuggestions + ", historySuggestions=" + this.historySuggestions + ", csrfToken=" + this.csrfToken + ")";
    }
}
