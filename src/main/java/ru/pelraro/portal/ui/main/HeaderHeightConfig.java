/*
 * Immutable value object holding seven integer header measurements, with value equality and a
 * readable toString over all of them. An all-zero DEFAULT is built once and shared through the
 * static getDEFAULT and through Companion.getDefault. A nine-argument constructor takes a bit mask
 * that resets chosen values to 0 before delegating to the seven-argument constructor. getTop and
 * getBottom return the same fields as getLogoTopMargin and getLogoBottomMargin.
 */
package ru.pelraro.portal.ui.main;

/**
 * Heights and offsets used to lay out the main screen header, held as plain integers.
 */
public final class HeaderHeightConfig {

    /**
     * All seven fields are final and set in one constructor, so an instance never changes after it
     * is built.
     */
    private final int logoTopMargin;
    private final int logoBottomMargin;
    private final int logoHeightWithMargins;
    private final int tilesTopPositionHeight;
    private final int tilesAndLogoDefaultPositionOffset;
    private final int allTilesHeight;
    private final int singleTileHeight;

    public HeaderHeightConfig() {
        // Delegates with seven zeros, which makes every field 0; DEFAULT is created this way.
        this (0,0,0,0,0,0,0);
    }

    public HeaderHeightConfig(int logoTopMargin,
                              int logoBottomMargin,
                              int logoHeightWithMargins,
                              int tilesTopPositionHeight,
                              int tilesAndLogoDefaultPositionOffset,
                              int allTilesHeight,
                              int singleTileHeight) {
        this.logoTopMargin = logoTopMargin;
        this.logoBottomMargin = logoBottomMargin;
        this.logoHeightWithMargins = logoHeightWithMargins;
        this.tilesTopPositionHeight = tilesTopPositionHeight;
        this.tilesAndLogoDefaultPositionOffset = tilesAndLogoDefaultPositionOffset;
        this.allTilesHeight = allTilesHeight;
        this.singleTileHeight = singleTileHeight;
    }

    /**
     * The Kotlin default-arguments form: each bit of mask, from bit 0 for logoTopMargin to bit 6
     * for singleTileHeight, replaces that value with its default 0. The marker is unused.
     */
    public HeaderHeightConfig(int logoTopMargin,
                              int logoBottomMargin,
                              int logoHeightWithMargins,
                              int tilesTopPositionHeight,
                              int tilesAndLogoDefaultPositionOffset,
                              int allTilesHeight,
                              int singleTileHeight,
                              int mask,
                              kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each field is tested against its own bit and replaced by 0 when that bit is set. For
        // example, mask 5 has bits 0 and 2 set, so logoTopMargin and logoHeightWithMargins become
        // 0 and the other five values are kept. A mask of 127 gives the same values as DEFAULT.
        this((mask & 1) != 0 ? 0 : logoTopMargin,
                (mask & 2) != 0 ? 0 : logoBottomMargin,
                (mask & 4) != 0 ? 0 : logoHeightWithMargins,
                (mask & 8) != 0 ? 0 : tilesTopPositionHeight,
                (mask & 16) != 0 ? 0 : tilesAndLogoDefaultPositionOffset,
                (mask & 32) != 0 ? 0 : allTilesHeight,
                (mask & 64) != 0 ? 0 : singleTileHeight);
    }

    /**
     * Returns the one shared all-zero instance, not a new object. Because every field is final,
     * callers can hold on to it without it changing.
     */
    public static HeaderHeightConfig getDEFAULT() {
        return DEFAULT;
    }

    public int getLogoTopMargin() {
        return logoTopMargin;
    }

    public int getLogoBottomMargin() {
        return logoBottomMargin;
    }

    /**
     * The logo's top margin, as the logo view applies it.
     */
    public int getTop() {
        // Reads the same field as getLogoTopMargin, so the two getters cannot return different
        // values.
        return logoTopMargin;
    }

    /**
     * The logo's bottom margin, as the logo view applies it.
     */
    public int getBottom() {
        // Reads the same field as getLogoBottomMargin.
        return logoBottomMargin;
    }

    public int getLogoHeightWithMargins() {
        return logoHeightWithMargins;
    }

    public int getTilesTopPositionHeight() {
        return tilesTopPositionHeight;
    }

    public int getTilesAndLogoDefaultPositionOffset() {
        return tilesAndLogoDefaultPositionOffset;
    }

    public int getAllTilesHeight() {
        return allTilesHeight;
    }

    public int getSingleTileHeight() {
        return singleTileHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeaderHeightConfig)) return false;
        HeaderHeightConfig config = (HeaderHeightConfig) o;
        // Compares every field and ignores none, so two configs are equal only when all seven
        // measurements match.
        return logoTopMargin == config.logoTopMargin &&
                logoBottomMargin == config.logoBottomMargin &&
                logoHeightWithMargins == config.logoHeightWithMargins &&
                tilesTopPositionHeight == config.tilesTopPositionHeight &&
                tilesAndLogoDefaultPositionOffset == config.tilesAndLogoDefaultPositionOffset &&
                allTilesHeight == config.allTilesHeight &&
                singleTileHeight == config.singleTileHeight;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step. If only
        // singleTileHeight is 1 the hash is 1, and if only allTilesHeight is 1 it is 31. Large
        // values overflow and wrap silently, which is still consistent with equals.
        int result = logoTopMargin;
        result = 31 * result + logoBottomMargin;
        result = 31 * result + logoHeightWithMargins;
        result = 31 * result + tilesTopPositionHeight;
        result = 31 * result + tilesAndLogoDefaultPositionOffset;
        result = 31 * result + allTilesHeight;
        result = 31 * result + singleTileHeight;
        return result;
    }

    @Override
    public String toString() {
        return "HeaderHeightConfig(" +
                "logoTopMargin=" + logoTopMargin +
                ", logoBottomMargin=" + logoBottomMargin +
                ", logoHeightWithMargins=" + logoHeightWithMargins +
                ", tilesTopPositionHeight=" + tilesTopPositionHeight +
                ", tilesAndLogoDefaultPositionOffset=" + tilesAndLogoDefaultPositionOffset +
                ", allTilesHeight=" + allTilesHeight +
                ", singleTileHeight=" + singleTileHeight +
                ")";
    }

    /**
     * Initialised during class initialisation before Companion, so it is already set whenever
     * getDEFAULT can be called from outside.
     */
    private static final HeaderHeightConfig DEFAULT = new HeaderHeightConfig();

    public static final class Companion {
        private Companion() {}

        /**
         * Delegates to the static getter, so both access paths return the same instance.
         */
        public HeaderHeightConfig getDefault() {
            return HeaderHeightConfig.getDEFAULT();
        }

    }

    /**
     * The single Companion object; its private constructor means this is the only instance.
     */
    public static final Companion Companion = new Companion();
}
