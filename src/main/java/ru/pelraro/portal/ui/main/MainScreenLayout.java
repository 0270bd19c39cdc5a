/*
 * Converts a window description (MainHeightConfig) into pixel heights for the main screen's
 * header, tiles and news areas, reading fixed sizes from ResourceProvider dimension resources.
 * updateConfig is the only method that computes anything. It stores the new config and derives the
 * logo margin and news height through calcTopLogoMarginAndNews. It then measures the space left
 * with calcRemainingHeight and uses that to set the paddings and build a new HeaderHeightConfig.
 * getLayout, provideHeights and the padding getters only read what the last changing updateConfig
 * stored, so until one runs they return the defaults: zero paddings and the default layout.
 */
package ru.pelraro.portal.ui.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;

public final class MainScreenLayout {

    public static final Companion COMPANION = new Companion(null);
    private final ResourceProvider resourceManager;
    /**
     * updateConfig replaces this whole object each time the config changes; it starts as the
     * default HeaderHeightConfig.
     */
    private HeaderHeightConfig layout;
    /**
     * Set only through updatePaddings, so it stays zero until an updateConfig call sees a changed
     * config.
     */
    private int topPadding;
    private int bottomPadding;
    /**
     * The last accepted config: updateConfig compares each new config against it, and
     * calcCitySuggestPlateHeight reads it.
     */
    private MainHeightConfig config;

    public MainScreenLayout(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
        // 127 marks all seven values as defaults
        this.layout = new HeaderHeightConfig(0, 0, 0, 0, 0, 0, 0, 127, null);
        // Mask bit 8 forces hasCitySuggestPlate to false, so the starting config is (0, 0, false,
        // false). An updateConfig call with exactly those values returns false and keeps the
        // default layout.
        this.config = new MainHeightConfig(0, 0, false, false, 8, null);
    }

    /**
     * Truncates factor times baseValue toward zero, then raises the result to minimum. For
     * example, factor 12.5 with base 1.0 gives 12, which minimum 16 raises to 16; factor 40.7
     * gives 40.
     */
    private final int scaleWithMinimum(float factor, float baseValue, int minimum) {
        int value = (int) (factor * baseValue);
        if (value < minimum) {
            return minimum;
        }
        return value;
    }

    /**
     * Vertical space taken by the informers block: the given height (the city suggest plate
     * height, as called from updateConfig), plus the informers dimension, plus one gap.
     */
    private final int calcInformersOffset(int onboardingHeight, int spaceBetweenHeight) {
        return onboardingHeight + resourceManager.getDimensionPixelSize(R.dimen.ntp_informers_height) + spaceBetweenHeight;
    }

    /**
     * As called from updateConfig, this returns window height minus search line height minus the
     * tiles bottom margin minus twice the tiles padding.
     */
    private final int subtractSpacing(int statusBarHeight, int spaceForSearchLine, int tilesPadding, int newsTotalHeight) {
        return statusBarHeight - spaceForSearchLine - tilesPadding - newsTotalHeight * 2;
    }

    /**
     * Subtracts every listed block from the first argument, and the result may be negative;
     * updateConfig uses a negative result to decide on a second pass. In that call the third
     * argument is the whole logo area height, icon plus both paddings.
     */
    private final int calcRemainingHeight(
            int statusBarHeight,
            int spaceTilesHeight,
            int bottomPadding,
            int spaceForSearchLine,
            int offset,
            int newsTotalHeight,
            int topLogoMargin,
            int logoBottomMargin
    ) {
        return statusBarHeight - spaceTilesHeight - bottomPadding - spaceForSearchLine - offset - newsTotalHeight - topLogoMargin - logoBottomMargin;
    }

    /**
     * Order matters here. The news height is derived from the unclamped margin, so a negative
     * margin lowers the news reduction; only afterwards is the margin clamped to zero. For
     * example, margin -10 with extra 100 gives news = default minus 20 and a margin of 0.
     */
    private final TopLogoMarginAndNewsHeight calcTopLogoMarginAndNews(int tilesHeight, int logoAreaPadding, int extraHeight) {
        int topLogoMargin = calcTopLogoMargin(tilesHeight, logoAreaPadding, extraHeight);
        int newsHeight = calcNewsVisibleHeight(topLogoMargin, extraHeight);
        if (topLogoMargin < 0) {
            topLogoMargin = 0;
        }
        return new TopLogoMarginAndNewsHeight(topLogoMargin, newsHeight);
    }

    /**
     * Both paddings go through scaleWithMinimum with base 1.0, so each is k truncated but never
     * below its resource minimum. The bottom padding then also gets the search gap added.
     */
    private final void updatePaddings(float k, int spaceBetweenHeight) {
        int topPadding = resourceManager.getDimensionPixelSize(R.dimen.ntp_informers_min_padding_top);
        int bottomPadding = resourceManager.getDimensionPixelSize(R.dimen.ntp_informers_min_padding_bottom);
        int topPaddingsValue = scaleWithMinimum(k, 1.0f, topPadding);
        int bottomPaddingsValue = scaleWithMinimum(k, 1.0f, bottomPadding);
        this.topPadding = topPaddingsValue;
        this.bottomPadding = bottomPaddingsValue + spaceBetweenHeight;
    }

    /**
     * Default visible news height minus round(0.3 × extraHeight − |topLogoMargin|), where the
     * margin term applies only when the margin is negative. For example, default 200, extra 100
     * and margin -10 give round(30 − 10) = 20, so the result is 180. With extra 0 and margin -10
     * the reduction is -10, so the result rises above the default.
     */
    private final int calcNewsVisibleHeight(int topLogoMargin, int extraHeight) {
        return resourceManager.getDimensionPixelSize(R.dimen.ntp_news_default_visible_height) - ((int) Math.round((0.3d * extraHeight) - (topLogoMargin < 0 ? Math.abs(topLogoMargin) : 0)));
    }

    /**
     * Splash logo top margin minus the tiles height, the logo padding and round(0.7 × third
     * argument). An extra of 0 subtracts nothing; an extra of 100 subtracts 70. The result can be
     * negative.
     */
    private final int calcTopLogoMargin(int tilesHeight, int logoAreaPadding, int logoTopMarginRatio) {
        return resourceManager.getDimensionPixelSize(R.dimen.splash_logo_top_margin) - tilesHeight - logoAreaPadding - ((int) Math.round(logoTopMarginRatio * 0.7d));
    }

    /**
     * Adds three heights; as called from updateConfig these are the logo area height, the top logo
     * margin and the logo bottom margin.
     */
    private final int sumHeights(int iconHeight, int logoBottomMargin,
                                 int citySuggestPlateHeight) {
        return iconHeight + logoBottomMargin + citySuggestPlateHeight;
    }

    /**
     * Reads this.config, so it must run after updateConfig has stored the new config. Returns zero
     * when no plate is shown; otherwise the plate height plus its bottom margin.
     */
    private final int calcCitySuggestPlateHeight() {
        return config.getHasCitySuggestPlate()
                ? resourceManager.getDimensionPixelSize(R.dimen.city_suggest_plate_height) +
                resourceManager.getDimensionPixelSize(R.dimen.city_suggest_plate_margin_bottom)
                : 0;
    }

    public final HeaderHeightConfig getLayout() {
        return this.layout;
    }

    /**
     * Returns false, keeping the layout and paddings unchanged, when the new config matches the
     * stored one in all four fields. Otherwise it recomputes everything and returns true. A null
     * argument fails the Kotlin check.
     */
    public final boolean updateConfig(MainHeightConfig mainHeightConfig) {
        Intrinsics.checkParameterIsNotNull(mainHeightConfig, "newConfig");
        if (Intrinsics.areEqual(this.config, mainHeightConfig)) {
            return false;
        }
        // Stored before any value is derived, because calcCitySuggestPlateHeight reads
        // this.config.
        this.config = mainHeightConfig;
        // With a cutout, the status bar height is added: window 1800 and status bar 60 give 1860.
        // Without a cutout the value stays 1800.
        int windowHeightWithChatArea = this.config.getHasCutout() ? this.config.getWindowHeight() + this.config.getStatusBarHeight() : this.config.getWindowHeight();
        int spaceTilesHeight = resourceManager.getDimensionPixelSize(R.dimen.ntp_tiles_idle_visible_part_height) + this.config.getStatusBarHeight();
        int logoBottomMargin = resourceManager.getDimensionPixelSize(R.dimen.ntp_logo_bottom_margin);
        // Integer division truncates, for example (56 − 40 − 13) / 2 = 1.
        int spaceBetweenHeight = (resourceManager.getDimensionPixelSize(R.dimen.mailru_ntp_search_item_view_height)
                - resourceManager.getDimensionPixelSize(R.dimen.mailru_ntp_search_box_height)
                - resourceManager.getDimensionPixelSize(R.dimen.vertices_tab_text_size)) / 2;
        int citySuggestPlateHeight = calcCitySuggestPlateHeight();
        int offset = calcInformersOffset(citySuggestPlateHeight, spaceBetweenHeight);
        int spaceForSearchLine = resourceManager.getDimensionPixelSize(R.dimen.mailru_ntp_search_item_view_height);
        int logoIconHeight = resourceManager.getDimensionPixelSize(R.dimen.ntp_logo_height);
        int logoAreaPadding = resourceManager.getDimensionPixelSize(R.dimen.ntp_logo_padding);
        int logoAreaHeight = logoIconHeight + logoAreaPadding * 2;
        // The first pass uses zero extra height, so the margin and news height get no ratio-based
        // reduction.
        TopLogoMarginAndNewsHeight topLogoAndNewsHeight = calcTopLogoMarginAndNews(spaceTilesHeight, logoAreaPadding, 0);
        int remainingHeight = calcRemainingHeight(
                windowHeightWithChatArea,
                spaceTilesHeight,
                logoAreaHeight,
                spaceForSearchLine,
                offset,
                topLogoAndNewsHeight.getNewsHeight(),
                topLogoAndNewsHeight.getTopLogoMargin(),
                logoBottomMargin);
        // If the blocks do not fit, this redoes the margin and news height with the plate height
        // as extra space taken from them, then measures again. The second result can still be
        // negative.
        if (remainingHeight < 0) {
            topLogoAndNewsHeight = calcTopLogoMarginAndNews(spaceTilesHeight, logoAreaPadding, citySuggestPlateHeight);
            remainingHeight = calcRemainingHeight(
                    windowHeightWithChatArea,
                    spaceTilesHeight,
                    logoAreaHeight,
                    spaceForSearchLine, offset,
                    topLogoAndNewsHeight.getNewsHeight(),
                    topLogoAndNewsHeight.getTopLogoMargin(), logoBottomMargin);
        }
        // Half the remaining height as a float: 25 gives 12.5, and -30 gives -15, which
        // updatePaddings then raises to the resource minimums.
        float k = ((float) ((int) ((float) remainingHeight))) / ((float) (int) 2.0f);
        int topLogoHeight = sumHeights(logoAreaHeight, topLogoAndNewsHeight.getTopLogoMargin(), logoBottomMargin);
        updatePaddings(k, spaceBetweenHeight);
        // One tile row: the item height plus its margin above and below.
        int singleTileHeight = resourceManager.getDimensionPixelSize(R.dimen.tile_grid_item_height)
                + (2 * resourceManager.getDimensionPixelSize(R.dimen.tile_grid_item_margin));
        int newsHeightWithoutPadding = subtractSpacing(
                windowHeightWithChatArea,
                spaceForSearchLine,
                resourceManager.getDimensionPixelSize(R.dimen.ntp_tiles_bottom_margin),
                resourceManager.getDimensionPixelSize(R.dimen.ntp_tiles_padding));
        // The layout is replaced only here, after every value is computed. The fifth value stacks
        // the tiles space on top of the logo block height.
        this.layout = new HeaderHeightConfig(
                topLogoAndNewsHeight.getTopLogoMargin(),
                logoBottomMargin,
                topLogoHeight,
                windowHeightWithChatArea - spaceForSearchLine,
                spaceTilesHeight + topLogoHeight,
                newsHeightWithoutPadding,
                singleTileHeight);
        return true;
    }

    /**
     * The heights the tiles grid is fitted to: the height the tiles area has (oldHeight) and the
     * height one tile row takes (newHeight), both from the current layout.
     */
    public final TileHeights provideHeights() {
        // Reads the layout as last stored, so before any changing updateConfig these are the
        // default values.
        return new TileHeights(layout.getAllTilesHeight(), layout.getSingleTileHeight());
    }

    public final int getTopPadding() {
        return this.topPadding;
    }

    public final int getBottomPadding() {
        return this.bottomPadding;
    }

    public final MainHeightConfig getConfig() {
        return this.config;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Value type for the window inputs. Its four-field equals is what lets updateConfig skip
     * recomputing when nothing changed.
     */
    public static final class MainHeightConfig {
        private final int windowHeight;
        private final int statusBarHeight;
        private final boolean hasCutout;
        private final boolean hasCitySuggestPlate;

        public MainHeightConfig(int windowHeight, int statusBarHeight, boolean hasCutout, boolean hasCitySuggestPlate) {
            this.windowHeight = windowHeight;
            this.statusBarHeight = statusBarHeight;
            this.hasCutout = hasCutout;
            this.hasCitySuggestPlate = hasCitySuggestPlate;
        }

        public MainHeightConfig(int windowHeight, int statusBarHeight, boolean hasCutout, boolean hasCitySuggestPlate,
                                int mask, DefaultConstructorMarker marker) {
            // Passes false for hasCitySuggestPlate whenever mask bit 8 is set, whatever value was
            // given.
            this(windowHeight, statusBarHeight, hasCutout, (mask & 8) != 0 ? false : hasCitySuggestPlate);
        }

        // Each set bit in mask keeps the current value of the matching field
        public static MainHeightConfig copy$default(MainHeightConfig config, int windowHeight, int statusBarHeight,
                                                    boolean hasCutout, boolean hasCitySuggestPlate,
                                                    int mask, Object marker) {
            // For example, mask 3 keeps windowHeight and statusBarHeight from config and takes
            // hasCutout and hasCitySuggestPlate from the arguments.
            return config.copy((mask & 1) != 0 ? config.windowHeight : windowHeight,
                    (mask & 2) != 0 ? config.statusBarHeight : statusBarHeight,
                    (mask & 4) != 0 ? config.hasCutout : hasCutout,
                    (mask & 8) != 0 ? config.hasCitySuggestPlate : hasCitySuggestPlate);
        }

        public final MainHeightConfig copy(int windowHeight, int statusBarHeight, boolean hasCutout,
                                           boolean hasCitySuggestPlate) {
            return new MainHeightConfig(windowHeight, statusBarHeight, hasCutout, hasCitySuggestPlate);
        }

        public final int getWindowHeight() {
            return this.windowHeight;
        }

        public final int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        public final boolean getHasCutout() {
            return this.hasCutout;
        }

        public final boolean getHasCitySuggestPlate() {
            return this.hasCitySuggestPlate;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MainHeightConfig) {
                    MainHeightConfig mainHeightConfig = (MainHeightConfig) obj;
                    if (windowHeight == mainHeightConfig.windowHeight) {
                        if (statusBarHeight == mainHeightConfig.statusBarHeight) {
                            if (hasCutout == mainHeightConfig.hasCutout)
                                if (hasCitySuggestPlate == mainHeightConfig.hasCitySuggestPlate)
                                    return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Example: window 10, status bar 2, cutout true and no plate give
            // ((10·31+2)·31+1)·31+0 = 299863.
            return (((((windowHeight * 31) + statusBarHeight) * 31) + (hasCutout ? 1 : 0)) * 31)
                    + (hasCitySuggestPlate ? 1 : 0);
        }

        public final String toString() {
            return "MainHeightConfig(windowHeight=" + windowHeight + ", statusBarHeight=" + statusBarHeight
                    + ", hasCutout=" + hasCutout + ", hasCitySuggestPlate=" + hasCitySuggestPlate + ")";
        }
    }

    /**
     * Tiles area height and single tile row height, see provideHeights.
     */
    public static final class TileHeights {
        private final int areaHeight;
        private final int rowHeight;

        public TileHeights(int areaHeight, int rowHeight) {
            this.areaHeight = areaHeight;
            this.rowHeight = rowHeight;
        }

        /** Height of the whole tiles area. */
        public final int oldHeight() {
            return areaHeight;
        }

        /** Height of one tile row, margins included. */
        public final int newHeight() {
            return rowHeight;
        }
    }

    /**
     * Pairs the logo top margin with the visible news height as returned by
     * calcTopLogoMarginAndNews; by then the margin is already clamped at zero.
     */
    public static final class TopLogoMarginAndNewsHeight {
        private final int topLogoMargin;
        private final int newsHeight;

        public TopLogoMarginAndNewsHeight(int topLogoMargin, int newsHeight) {
            this.topLogoMargin = topLogoMargin;
            this.newsHeight = newsHeight;
        }

        public final int getTopLogoMargin() {
            return this.topLogoMargin;
        }

        public final int getNewsHeight() {
            return this.newsHeight;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TopLogoMarginAndNewsHeight) {
                    TopLogoMarginAndNewsHeight topLogoMarginAndNewsHeight = (TopLogoMarginAndNewsHeight) obj;
                    if (topLogoMargin == topLogoMarginAndNewsHeight.topLogoMargin) {
                        if (newsHeight == topLogoMarginAndNewsHeight.newsHeight) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Margin 5 and news 180 give 5·31+180 = 335.
            return (topLogoMargin * 31) + newsHeight;
        }

        public final String toString() {
            return "TopLogoMarginAndNewsHeight(topLogoMargin=" + topLogoMargin + ", newsHeight=" + newsHeight + ")";
        }
    }
}
