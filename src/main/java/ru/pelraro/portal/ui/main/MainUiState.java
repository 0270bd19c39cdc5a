/*
 * Immutable snapshot of the main screen's UI, holding one value each for recommendations, feed
 * plate, menu, news, favorites button and city suggest. Every part is checked for null on
 * construction and again on copy. To change the state, build a new instance with copy or
 * copy$default. equals and hashCode cover all six parts, so two snapshots are equal only when
 * every part is equal. Stateless variants of the nested states are single INSTANCE objects, while
 * Retry, Refresh and MenuShown carry data and compare by value.
 */
package ru.pelraro.portal.ui.main;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.FeedItem2;
import ru.pelraro.portal.ui.main.news.NewsState;

public final class MainUiState {
    /**
     * All six parts are final, so any change of screen state means a new MainUiState.
     */
    private final RecommendationsState recommendations;
    private final FeedPlateState feedPlate;
    private final MenuState menu;
    private final NewsState news;
    private final FavoritesButtonState favoritesButton;
    private final CityState citySuggest;

    public final RecommendationsState getRecommendations() {
        return this.recommendations;
    }

    public final FeedPlateState getFeedPlate() {
        return this.feedPlate;
    }

    public final MenuState getMenu() {
        return this.menu;
    }

    public final NewsState getNews() {
        return this.news;
    }

    public final FavoritesButtonState getFavoritesButton() {
        return this.favoritesButton;
    }

    public final CityState getCitySuggest() {
        return this.citySuggest;
    }

    /**
     * Parameter order matches copy and copy$default. A null argument fails its Kotlin check before
     * any field is assigned.
     */
    public MainUiState(RecommendationsState recommendationsState, FeedPlateState feedPlateState,
                       MenuState menuState, NewsState newsState,
                       FavoritesButtonState favoritesButtonState,
                       CityState citySuggestState) {
        Intrinsics.checkParameterIsNotNull(recommendationsState, "recommendationsState");
        Intrinsics.checkParameterIsNotNull(feedPlateState, "feedPlateState");
        Intrinsics.checkParameterIsNotNull(menuState, "menuState");
        Intrinsics.checkParameterIsNotNull(newsState, "newsState");
        Intrinsics.checkParameterIsNotNull(favoritesButtonState, "favoritesButtonState");
        Intrinsics.checkParameterIsNotNull(citySuggestState, "citySuggestState");
        this.recommendations = recommendationsState;
        this.feedPlate = feedPlateState;
        this.menu = menuState;
        this.news = newsState;
        this.favoritesButton = favoritesButtonState;
        this.citySuggest = citySuggestState;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static MainUiState copy$default(MainUiState mainUiState, RecommendationsState recommendationsState,
                                           FeedPlateState feedPlateState, MenuState menuState,
                                           NewsState newsState, FavoritesButtonState favoritesButtonState,
                                           CityState citySuggestState,
                                           int mask, Object marker) {
        // Mask bits follow parameter order: 1 recommendations, 2 feed plate, 4 menu, 8 news, 16
        // favorites button, 32 city suggest. Mask 40 keeps news and city suggest and replaces the
        // rest. The marker argument is never read.
        if ((mask & 1) != 0) {
            recommendationsState = mainUiState.recommendations;
        }
        if ((mask & 2) != 0) {
            feedPlateState = mainUiState.feedPlate;
        }
        if ((mask & 4) != 0) {
            menuState = mainUiState.menu;
        }
        if ((mask & 8) != 0) {
            newsState = mainUiState.news;
        }
        if ((mask & 16) != 0) {
            favoritesButtonState = mainUiState.favoritesButton;
        }
        if ((mask & 32) != 0) {
            citySuggestState = mainUiState.citySuggest;
        }
        // Goes through copy, so the parts that were replaced are null-checked again.
        return mainUiState.copy(recommendationsState, feedPlateState, menuState,
                newsState, favoritesButtonState, citySuggestState);
    }

    /**
     * Builds a fresh instance from exactly the six arguments; nothing is taken from this instance
     * unless it is passed in.
     */
    public final MainUiState copy(
            RecommendationsState recommendationsState,
            FeedPlateState feedPlateState,
            MenuState menuState,
            NewsState newsState,
            FavoritesButtonState favoritesButtonState,
            CityState citySuggestState) {
        Intrinsics.checkParameterIsNotNull(recommendationsState, "recommendationsState");
        Intrinsics.checkParameterIsNotNull(feedPlateState, "feedPlateState");
        Intrinsics.checkParameterIsNotNull(menuState, "menuState");
        Intrinsics.checkParameterIsNotNull(newsState, "newsState");
        Intrinsics.checkParameterIsNotNull(favoritesButtonState, "favoritesButtonState");
        Intrinsics.checkParameterIsNotNull(citySuggestState, "citySuggestState");
        return new MainUiState(recommendationsState, feedPlateState, menuState, newsState,
                favoritesButtonState, citySuggestState);
    }

    public final String toString() {
        return "MainUiState(recommendationsState=" + this.recommendations + ", feedPlateState=" + this.feedPlate
                + ", menuState=" + this.menu + ", newsState=" + this.news + ", favoritesButtonState="
                + this.favoritesButton + ", citySuggestState=" + this.citySuggest + ")";
    }

    /**
     * Folds the six parts in field order with factor 31, counting null as 0, so it stays
     * consistent with equals.
     */
    public final int hashCode() {
        RecommendationsState recommendationsState = this.recommendations;
        int citySuggestHash = 0;
        int hashCode = (recommendationsState != null ? recommendationsState.hashCode() : 0) * 31;
        FeedPlateState feedPlateState = this.feedPlate;
        hashCode = (hashCode + (feedPlateState != null ? feedPlateState.hashCode() : 0)) * 31;
        MenuState menuState = this.menu;
        hashCode = (hashCode + (menuState != null ? menuState.hashCode() : 0)) * 31;
        NewsState newsState = this.news;
        hashCode = (hashCode + (newsState != null ? newsState.hashCode() : 0)) * 31;
        FavoritesButtonState favoritesButtonState = this.favoritesButton;
        hashCode = (hashCode + (favoritesButtonState != null ? favoritesButtonState.hashCode() : 0)) * 31;
        CityState citySuggestState = this.citySuggest;
        if (citySuggestState != null) {
            citySuggestHash = citySuggestState.hashCode();
        }
        return hashCode + citySuggestHash;
    }

    /**
     * True only when all six parts are equal by their own equals; an identical reference returns
     * true at once.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MainUiState) {
                MainUiState mainUiState = (MainUiState) obj;
                if (Intrinsics.areEqual(recommendations, mainUiState.recommendations)) {
                    if (Intrinsics.areEqual(feedPlate, mainUiState.feedPlate)) {
                        if (Intrinsics.areEqual(menu, mainUiState.menu)) {
                            if (Intrinsics.areEqual(news, mainUiState.news)) {
                                if (Intrinsics.areEqual(favoritesButton, mainUiState.favoritesButton)) {
                                    if (Intrinsics.areEqual(citySuggest, mainUiState.citySuggest)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Wraps the recommended feed items. equals and hashCode delegate to the list, so states with
     * equal lists in the same order are equal.
     */
    public static final class RecommendationsState {
        private final List<FeedItem2> items;

        public final List<FeedItem2> getItems() {
            return this.items;
        }

        @SuppressWarnings("unchecked")
        public RecommendationsState(List<? extends FeedItem2> list) {
            Intrinsics.checkParameterIsNotNull(list, "items");
            // The unchecked cast keeps the caller's list object itself. Any later change to that
            // list by its holder shows up in this state and in its equals and hashCode.
            this.items = (List<FeedItem2>) list;
        }

        public final String toString() {
            return "RecommendationsState(items=" + this.items + ")";
        }

        public final int hashCode() {
            List<FeedItem2> list = this.items;
            return list != null ? list.hashCode() : 0;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RecommendationsState) {
                    if (Intrinsics.areEqual(this.items, ((RecommendationsState) obj).items)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Feed plate variants. Hidden and Shown hold no data and inherit identity equals, so
     * comparisons of them rely on their single INSTANCE objects.
     */
    public static abstract class FeedPlateState {
        private FeedPlateState() {
        }

        public FeedPlateState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Hidden extends FeedPlateState {
            public static final Hidden INSTANCE = new Hidden();

            private Hidden() {
                super(null);
            }
        }

        /**
         * A feed plate with two text lines. Two Retry values are equal when both lines match; a
         * Retry never equals a Refresh with the same lines, because equals checks the class first.
         */
        public static final class Retry extends FeedPlateState {
            private final String firstLine;
            private final String secondLine;

            public final String getFirstLine() {
                return this.firstLine;
            }

            public final String getSecondLine() {
                return this.secondLine;
            }

            public Retry(String firstLine, String secondLine) {
                super(null);
                Intrinsics.checkParameterIsNotNull(firstLine, "firstLine");
                Intrinsics.checkParameterIsNotNull(secondLine, "secondLine");
                this.firstLine = firstLine;
                this.secondLine = secondLine;
            }

            public final String toString() {
                return "Retry(firstLine=" + this.firstLine + ", secondLine=" + this.secondLine + ")";
            }

            public final int hashCode() {
                String first = this.firstLine;
                int secondHash = 0;
                // First line hash times 31 plus second line hash, with int overflow wrapping. For
                // example, lines "a" and "b" give 97·31+98 = 3105.
                int hashCode = (first != null ? first.hashCode() : 0) * 31;
                String second = this.secondLine;
                if (second != null) {
                    secondHash = second.hashCode();
                }
                return hashCode + secondHash;
            }

            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Retry) {
                        Retry retry = (Retry) obj;
                        if (Intrinsics.areEqual(this.firstLine, retry.firstLine)) {
                            if (Intrinsics.areEqual(this.secondLine, retry.secondLine)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }
        }

        /**
         * Same two-line shape and value equality as Retry, but a separate type, so instanceof
         * tells the two apart.
         */
        public static final class Refresh extends FeedPlateState {
            private final String firstLine;
            private final String secondLine;

            public final String getFirstLine() {
                return this.firstLine;
            }

            public final String getSecondLine() {
                return this.secondLine;
            }

            public Refresh(String firstLine, String secondLine) {
                super(null);
                Intrinsics.checkParameterIsNotNull(firstLine, "firstLine");
                Intrinsics.checkParameterIsNotNull(secondLine, "secondLine");
                this.firstLine = firstLine;
                this.secondLine = secondLine;
            }

            public final String toString() {
                return "Refresh(firstLine=" + this.firstLine + ", secondLine=" + this.secondLine + ")";
            }

            public final int hashCode() {
                String first = this.firstLine;
                int secondHash = 0;
                int hashCode = (first != null ? first.hashCode() : 0) * 31;
                String second = this.secondLine;
                if (second != null) {
                    secondHash = second.hashCode();
                }
                return hashCode + secondHash;
            }

            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Refresh) {
                        Refresh refresh = (Refresh) obj;
                        if (Intrinsics.areEqual(this.firstLine, refresh.firstLine)) {
                            if (Intrinsics.areEqual(this.secondLine, refresh.secondLine)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }
        }

        public static final class Shown extends FeedPlateState {
            public static final Shown INSTANCE = new Shown();

            private Shown() {
                super(null);
            }
        }
    }

    /**
     * Three stateless variants, each a single INSTANCE. None overrides equals, so
     * MainUiState.equals compares them by identity.
     */
    public static abstract class FavoritesButtonState {
        private FavoritesButtonState() {
        }

        public FavoritesButtonState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class FavoritesHidden extends FavoritesButtonState {
            public static final FavoritesHidden INSTANCE = new FavoritesHidden();

            private FavoritesHidden() {
                super(null);
            }
        }

        public static final class FavoritesVisible extends FavoritesButtonState {
            public static final FavoritesVisible INSTANCE = new FavoritesVisible();

            private FavoritesVisible() {
                super(null);
            }
        }

        public static final class FavoritesPressed extends FavoritesButtonState {
            public static final FavoritesPressed INSTANCE = new FavoritesPressed();

            private FavoritesPressed() {
                super(null);
            }
        }
    }

    /**
     * Two stateless variants with single instances, plus MenuShown, the only menu variant that
     * carries data.
     */
    public static abstract class MenuState {
        private MenuState() {
        }

        public MenuState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class MenuCollapsed extends MenuState {
            public static final MenuCollapsed INSTANCE = new MenuCollapsed();

            private MenuCollapsed() {
                super(null);
            }
        }

        public static final class MenuHidden extends MenuState {
            public static final MenuHidden INSTANCE = new MenuHidden();

            private MenuHidden() {
                super(null);
            }
        }

        public static final class MenuShown extends MenuState {
            private final List<MainMenuAdapter.MainMenuItem> menuItems;

            public final List<MainMenuAdapter.MainMenuItem> getMenuItems() {
                return this.menuItems;
            }

            @SuppressWarnings("unchecked")
            public MenuShown(List<? extends MainMenuAdapter.MainMenuItem> list) {
                super(null);
                Intrinsics.checkParameterIsNotNull(list, "menuItems");
                // Keeps the caller's list object, so equality and hash follow that list's contents
                // and order.
                this.menuItems = (List<MainMenuAdapter.MainMenuItem>) list;
            }

            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof MenuShown) {
                        if (Intrinsics.areEqual(this.menuItems, ((MenuShown) obj).menuItems)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                List<MainMenuAdapter.MainMenuItem> list = this.menuItems;
                return list != null ? list.hashCode() : 0;
            }

            public final String toString() {
                return "MenuShown(menuItems=" + this.menuItems + ")";
            }
        }
    }
}
