/*
 * Groups one set of search suggestions: five lists and a csrf token string. The history and
 * now-searching lists hold plain strings; the other three hold the nested value types.
 * SimpleSuggestion, CompleteSuggestion, SiteSuggestion and RichData, like the outer class, reject
 * null constructor arguments and define equals, hashCode and toString over all their fields in
 * order. One shared empty instance, built from five empty lists and an empty token, is reached
 * through the static Companion field. Changed values are made with copy, or with copy$default,
 * where a bitmask chooses which fields come from the source instance.
 */
package ru.pelraro.portal.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestions {

    /**
     * Each entry pairs its text with a RichData that is required to be non-null.
     */
    private final List<SimpleSuggestion> simpleSuggestions;
    private final List<String> historySuggestions;
    private final List<CompleteSuggestion> completesSuggestions;
    private final List<SiteSuggestion> sitesSuggestions;
    private final List<String> nowSearchingSuggestions;
    /**
     * Stored beside the suggestion lists and included in equals and hashCode, so two results that
     * differ only in this token are unequal.
     */
    private final String csrfToken;

    /**
     * Built once during class initialisation and returned by both getEMPTY and getEmpty, so
     * callers share one object. Its lists come from CollectionsKt.emptyList, which is read-only,
     * so nothing can be added to them through this instance.
     */
    private static final SearchSuggestions EMPTY = new SearchSuggestions(
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            "");

    public final List<SimpleSuggestion> getSimpleSuggestions() {
        return simpleSuggestions;
    }

    public final List<String> getHistorySuggestions() {
        return historySuggestions;
    }

    public final List<CompleteSuggestion> getCompletesSuggestions() {
        return completesSuggestions;
    }

    /**
     * The same list as getCompletesSuggestions.
     */
    public final List<CompleteSuggestion> getCompleteSuggestions() {
        return getCompletesSuggestions();
    }

    public final List<SiteSuggestion> getSitesSuggestions() {
        return sitesSuggestions;
    }

    public final List<String> getNowSearchingSuggestions() {
        return nowSearchingSuggestions;
    }

    public final String getCsrfToken() {
        return csrfToken;
    }

    /**
     * All six arguments are null-checked before any assignment. Empty lists and an empty token are
     * accepted. The lists are kept by reference.
     */
    public SearchSuggestions(final List<SimpleSuggestion> simpleSuggestions,
                             final List<String> historySuggestions,
                             final List<CompleteSuggestion> completesSuggestions,
                             final List<SiteSuggestion> sitesSuggestions,
                             final List<String> nowSearchingSuggestions,
                             final String csrfToken) {
        Intrinsics.checkParameterIsNotNull(simpleSuggestions, "simpleSuggestions");
        Intrinsics.checkParameterIsNotNull(historySuggestions, "historySuggestions");
        Intrinsics.checkParameterIsNotNull(completesSuggestions, "completesSuggestions");
        Intrinsics.checkParameterIsNotNull(sitesSuggestions, "sitesSuggestions");
        Intrinsics.checkParameterIsNotNull(nowSearchingSuggestions, "nowSearchingSuggestions");
        Intrinsics.checkParameterIsNotNull(csrfToken, "csrfToken");

        this.simpleSuggestions = simpleSuggestions;
        this.historySuggestions = historySuggestions;
        this.completesSuggestions = completesSuggestions;
        this.sitesSuggestions = sitesSuggestions;
        this.nowSearchingSuggestions = nowSearchingSuggestions;
        this.csrfToken = csrfToken;
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 map to the six parameters in declaration order. A set bit keeps
     * the source's field and ignores the argument. For example, i = 62 (every bit except 1) takes
     * everything from searchSuggestions except simpleSuggestions, which comes from the argument.
     * obj is not read.
     */
    public static SearchSuggestions copy$default(SearchSuggestions searchSuggestions,
                                                 List simpleSuggestions,
                                                 List historySuggestions,
                                                 List completesSuggestions,
                                                 List sitesSuggestions,
                                                 List nowSearchingSuggestions,
                                                 String csrfToken,
                                                 int i, Object obj) {

        return searchSuggestions.copy(
                (i & 1) != 0
                        ? searchSuggestions.simpleSuggestions : simpleSuggestions,
                (i & 2) != 0
                        ? searchSuggestions.historySuggestions : historySuggestions,
                (i & 4) != 0
                        ? searchSuggestions.completesSuggestions : completesSuggestions,
                (i & 8) != 0
                        ? searchSuggestions.sitesSuggestions : sitesSuggestions,
                (i & 16) != 0
                        ? searchSuggestions.nowSearchingSuggestions : nowSearchingSuggestions,
                (i & 32) != 0
                        ? searchSuggestions.csrfToken : csrfToken);
    }

    /**
     * Repeats the constructor's null checks, so a null argument throws here before new is reached.
     */
    public final SearchSuggestions copy(final List<SimpleSuggestion> simpleSuggestions,
                                        final List<String> historySuggestions,
                                        final List<CompleteSuggestion> completesSuggestions,
                                        final List<SiteSuggestion> sitesSuggestions,
                                        final List<String> nowSearchingSuggestions,
                                        final String csrfToken) {
        Intrinsics.checkParameterIsNotNull(simpleSuggestions, "simpleSuggestions");
        Intrinsics.checkParameterIsNotNull(historySuggestions, "historySuggestions");
        Intrinsics.checkParameterIsNotNull(completesSuggestions, "completesSuggestions");
        Intrinsics.checkParameterIsNotNull(sitesSuggestions, "sitesSuggestions");
        Intrinsics.checkParameterIsNotNull(nowSearchingSuggestions, "nowSearchingSuggestions");
        Intrinsics.checkParameterIsNotNull(csrfToken, "csrfToken");

        return new SearchSuggestions(
                simpleSuggestions,
                historySuggestions,
                completesSuggestions,
                sitesSuggestions,
                nowSearchingSuggestions,
                csrfToken);
    }

    /**
     * The same reference gives true. Otherwise the other object must be a SearchSuggestions whose
     * six fields match in order under null-safe equality. The lists compare element by element
     * through their own equals, which in turn relies on the nested types' equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchSuggestions) {
                final SearchSuggestions searchSuggestions = (SearchSuggestions) other;

                if (Intrinsics.areEqual(this.simpleSuggestions, searchSuggestions.simpleSuggestions)
                        && Intrinsics.areEqual(this.historySuggestions, searchSuggestions.historySuggestions)
                        && Intrinsics.areEqual(this.completesSuggestions, searchSuggestions.completesSuggestions)
                        && Intrinsics.areEqual(this.sitesSuggestions, searchSuggestions.sitesSuggestions)
                        && Intrinsics.areEqual(this.nowSearchingSuggestions, searchSuggestions.nowSearchingSuggestions)
                        && Intrinsics.areEqual(this.csrfToken, searchSuggestions.csrfToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Applies the same multiply-by-31 fold as the nested types, from simpleSuggestions through
     * csrfToken. Each list hash is built from its elements' hashCode, and an empty list
     * contributes 1 at its step.
     */
    public int hashCode() {
        final List<SimpleSuggestion> simpleSuggestions = this.simpleSuggestions;
        int simpleSuggestionsI = (simpleSuggestions != null ? simpleSuggestions.hashCode() : 0) * 31;
        final List<String> historySuggestions = this.historySuggestions;
        int historySuggestionsI = (simpleSuggestionsI + (historySuggestions != null ? historySuggestions.hashCode() : 0)) * 31;
        final List<CompleteSuggestion> completesSuggestions = this.completesSuggestions;
        int completesSuggestionsI = (historySuggestionsI + (completesSuggestions != null ? completesSuggestions.hashCode() : 0)) * 31;
        final List<SiteSuggestion> sitesSuggestions = this.sitesSuggestions;
        int sitesSuggestionsI = (completesSuggestionsI + (sitesSuggestions != null ? sitesSuggestions.hashCode() : 0)) * 31;
        final List<String> nowSearchingSuggestions = this.nowSearchingSuggestions;
        int nowSearchingSuggestionsI = (sitesSuggestionsI + (nowSearchingSuggestions != null ? nowSearchingSuggestions.hashCode() : 0)) * 31;
        final String csrfToken = this.csrfToken;
        return nowSearchingSuggestionsI + (csrfToken != null ? csrfToken.hashCode() : 0);
    }

    public String toString() {
        return "SearchSuggestions(simpleSuggestions=" + simpleSuggestions
                + ", historySuggestions=" + historySuggestions
                + ", completesSuggestions=" + completesSuggestions
                + ", sitesSuggestions=" + sitesSuggestions
                + ", nowSearchingSuggestions=" + nowSearchingSuggestions
                + ", csrfToken=" + csrfToken + ")";
    }

    /**
     * Pairs a text string with a RichData. Both are required and together decide equality and hash
     * code.
     */
    public static final class SimpleSuggestion {

        private final String text;
        private final RichData richData;

        public final String getText() {
            return text;
        }

        public final RichData getRichData() {
            return richData;
        }

        public SimpleSuggestion(final String text,
                                final RichData richData) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(richData, "richData");

            this.text = text;
            this.richData = richData;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SimpleSuggestion) {
                    final SimpleSuggestion simpleSuggestion = (SimpleSuggestion) other;

                    if (Intrinsics.areEqual(this.text, simpleSuggestion.text)
                            && Intrinsics.areEqual(this.richData, simpleSuggestion.richData)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes text.hashCode() * 31 + richData.hashCode(), so any change inside the RichData
         * changes this suggestion's hash.
         */
        public int hashCode() {
            final String text = this.text;
            int textI = (text != null ? text.hashCode() : 0) * 31;
            final RichData richData = this.richData;
            return textI + (richData != null ? richData.hashCode() : 0);
        }

        public String toString() {
            return "SimpleSuggestion(text=" + text + ", richData=" + richData + ")";
        }
    }

    /**
     * Holds two independent strings, returned by getTextToDisplay and getTextToInsert. Both must
     * be non-null and both count toward equality, so two entries with the same display text but
     * different insert text are distinct.
     */
    public static final class CompleteSuggestion {
        private final String textToDisplay;
        private final String textToInsert;

        public final String getTextToDisplay() {
            return textToDisplay;
        }

        public final String getTextToInsert() {
            return textToInsert;
        }

        public CompleteSuggestion(final String textToDisplay,
                                  final String textToInsert) {
            Intrinsics.checkParameterIsNotNull(textToDisplay, "textToDisplay");
            Intrinsics.checkParameterIsNotNull(textToInsert, "textToInsert");

            this.textToDisplay = textToDisplay;
            this.textToInsert = textToInsert;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CompleteSuggestion) {
                    final CompleteSuggestion completeSuggestion = (CompleteSuggestion) other;

                    if (Intrinsics.areEqual(this.textToDisplay, completeSuggestion.textToDisplay)
                            && Intrinsics.areEqual(this.textToInsert, completeSuggestion.textToInsert)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            final String textToDisplay = this.textToDisplay;
            int textToDisplayI = (textToDisplay != null ? textToDisplay.hashCode() : 0) * 31;
            final String textToInsert = this.textToInsert;
            return textToDisplayI + (textToInsert != null ? textToInsert.hashCode() : 0);
        }

        public String toString() {
            return "CompleteSuggestion(textToDisplay=" + textToDisplay + ", textToInsert=" + textToInsert + ")";
        }
    }

    /**
     * Holds linkToNavigate, linkToShow and text as three separate non-null strings, so the link
     * returned by getLinkToShow need not match getLinkToNavigate. Equality and hash use all three
     * in that order.
     */
    public static final class SiteSuggestion {
        private final String linkToNavigate;
        private final String linkToShow;
        private final String text;

        public final String getLinkToNavigate() {
            return linkToNavigate;
        }

        public final String getLinkToShow() {
            return linkToShow;
        }

        public final String getText() {
            return text;
        }

        public SiteSuggestion(final String linkToNavigate,
                              final String linkToShow,
                              final String text) {
            Intrinsics.checkParameterIsNotNull(linkToNavigate, "linkToNavigate");
            Intrinsics.checkParameterIsNotNull(linkToShow, "linkToShow");
            Intrinsics.checkParameterIsNotNull(text, "text");

            this.linkToNavigate = linkToNavigate;
            this.linkToShow = linkToShow;
            this.text = text;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SiteSuggestion) {
                    SiteSuggestion siteSuggestion = (SiteSuggestion) other;

                    if (Intrinsics.areEqual(this.linkToNavigate, siteSuggestion.linkToNavigate)
                            && Intrinsics.areEqual(this.linkToShow, siteSuggestion.linkToShow)
                            && Intrinsics.areEqual(this.text, siteSuggestion.text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String linkToNavigate = this.linkToNavigate;
            int linkToNavigateI = (linkToNavigate != null ? linkToNavigate.hashCode() : 0) * 31;
            String linkToShow = this.linkToShow;
            int linkToShowI = (linkToNavigateI + (linkToShow != null ? linkToShow.hashCode() : 0)) * 31;
            String text = this.text;
            return linkToShowI + (text != null ? text.hashCode() : 0);
        }

        public String toString() {
            return "SiteSuggestion(linkToNavigate=" + linkToNavigate + ", linkToShow=" + linkToShow + ", text=" + text + ")";
        }
    }

    /**
     * A flat record of six non-null strings. Since only null is rejected, any of them may be an
     * empty string.
     */
    public static final class RichData {

        public static final Companion Companion = new Companion(null);

        private static final RichData EMPTY = new RichData(
                "",
                "",
                "",
                "",
                "",
                "");

        private final String source;
        private final String name;
        private final String value;
        private final String weatherTemperature;
        private final String weatherIconUrl;
        private final String answer;

        public final String getSource() {
            return source;
        }

        public final String getName() {
            return name;
        }

        public final String getValue() {
            return value;
        }

        public final String getWeatherTemperature() {
            return weatherTemperature;
        }

        public final String getWeatherIconUrl() {
            return weatherIconUrl;
        }

        public final String getAnswer() {
            return answer;
        }

        /**
         * Every argument is null-checked in parameter order before the first field is set.
         */
        public RichData(final String source,
                        final String name,
                        final String value,
                        final String weatherTemperature,
                        final String weatherIconUrl,
                        final String answer) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(value, "value");
            Intrinsics.checkParameterIsNotNull(weatherTemperature, "weatherTemperature");
            Intrinsics.checkParameterIsNotNull(weatherIconUrl, "weatherIconUrl");
            Intrinsics.checkParameterIsNotNull(answer, "answer");

            this.source = source;
            this.name = name;
            this.value = value;
            this.weatherTemperature = weatherTemperature;
            this.weatherIconUrl = weatherIconUrl;
            this.answer = answer;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RichData) {
                    RichData richData = (RichData) other;

                    if (Intrinsics.areEqual(this.source, richData.source)
                            && Intrinsics.areEqual(this.name, richData.name)
                            && Intrinsics.areEqual(this.value, richData.value)
                            && Intrinsics.areEqual(this.weatherTemperature, richData.weatherTemperature)
                            && Intrinsics.areEqual(this.weatherIconUrl, richData.weatherIconUrl)
                            && Intrinsics.areEqual(this.answer, richData.answer)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds source, name, value, weatherTemperature, weatherIconUrl and answer with the
         * multiplier 31. This puts source under 31^5, while answer is added unscaled.
         */
        public int hashCode() {
            String source = this.source;
            int sourceI = (source != null ? source.hashCode() : 0) * 31;
            String name = this.name;
            int nameI = (sourceI + (name != null ? name.hashCode() : 0)) * 31;
            String value = this.value;
            int valueI = (nameI + (value != null ? value.hashCode() : 0)) * 31;
            String weatherTemperature = this.weatherTemperature;
            int weatherTemperatureI = (valueI + (weatherTemperature != null ? weatherTemperature.hashCode() : 0)) * 31;
            String weatherIconUrl = this.weatherIconUrl;
            int weatherIconUrlI = (weatherTemperatureI + (weatherIconUrl != null ? weatherIconUrl.hashCode() : 0)) * 31;
            String answer = this.answer;
            return weatherIconUrlI + (answer != null ? answer.hashCode() : 0);
        }

        public String toString() {
            return "RichData(source=" + source + ", name=" + name + ", value=" + value + ", weatherTemperature=" + weatherTemperature + ", weatherIconUrl=" + weatherIconUrl + ", answer=" + answer + ")";
        }

        public static final class Companion {

            private Companion() {
                // private
            }

            public Companion(DefaultConstructorMarker marker) {
                // public
            }
        }
    }

    /**
     * Gives access to the shared EMPTY instance through the static Companion field.
     */
    public static final class Companion {

        /**
         * Returns the single shared instance, not a fresh one, so reference comparisons between
         * results hold.
         */
        public final SearchSuggestions getEMPTY() {
            return EMPTY;
        }

        /** The shared empty instance, under the name the search view model calls. */
        public final SearchSuggestions getEmpty() {
            return EMPTY;
        }

        private Companion() {
            // private
        }

        /**
         * The marker argument is not read. The static Companion field is built through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            // public
        }
    }

    /**
     * Initialised after EMPTY, whose declaration comes earlier in the class, so EMPTY is set by
     * the time the Companion getters can be called.
     */
    public static final Companion Companion = new Companion(null);
}
