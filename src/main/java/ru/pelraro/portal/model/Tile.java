/*
 * Describes one tile as an immutable record: a long id, a title, a url, an icon resource int, a
 * background colour int and an icon path string. The title, url and tileIconPath must be non-null.
 * A second constructor takes a mask and replaces flagged icon and colour arguments with defaults;
 * Companion.getEMPTY builds its blank tile this way. copy and copy$default derive changed tiles,
 * and equals, hashCode and toString cover all six fields.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Tile {

    /**
     * Compared with == in equals and hashed by folding its high and low 32 bits together.
     */
    private final long id;
    private final String title;
    private final String url;
    private final int tileIconRes;
    private final int backgroundColor;
    private final String tileIconPath;

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final int getTileIconRes() {
        return tileIconRes;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getTileIconPath() {
        return tileIconPath;
    }

    /**
     * title, url and tileIconPath are null-checked. The id and the two ints are stored without
     * range checks.
     */
    public Tile(final long id,
                final String title,
                final String url,
                final int tileIconRes,
                final int backgroundColor,
                final String tileIconPath) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(tileIconPath, "tileIconPath");

        this.id = id;
        this.title = title;
        this.url = url;
        this.tileIconRes = tileIconRes;
        this.backgroundColor = backgroundColor;
        this.tileIconPath = tileIconPath;
    }

    // Parameters flagged in mask take their default values (0, 0 and "").
    public Tile(final long id,
                final String title,
                final String url,
                final int tileIconRes,
                final int backgroundColor,
                final String tileIconPath,
                final int mask,
                final DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 are not consulted, so id, title and url pass through as given. A null
        // tileIconPath is accepted when bit 32 is set, because it becomes "" before the main
        // constructor's null check runs.
        this(id, title, url,
                (mask & 8) != 0 ? 0 : tileIconRes,
                (mask & 16) != 0 ? 0 : backgroundColor,
                (mask & 32) != 0 ? "" : tileIconPath);
    }

    /**
     * A set bit keeps the tile's own field rather than taking a default, over all six bits from 1
     * (id) to 32 (tileIconPath). For example, i = 59 (1 + 2 + 8 + 16 + 32) keeps everything except
     * url, which comes from the argument. obj is not read.
     */
    public static Tile copy$default(Tile tile, long id, String title, String url, int tileIconRes, int backgroundColor, String tileIconPath, int i, Object obj) {
        return tile.copy(
                (i & 1) != 0
                        ? tile.id : id,
                (i & 2) != 0
                        ? tile.title : title,
                (i & 4) != 0
                        ? tile.url : url,
                (i & 8) != 0
                        ? tile.tileIconRes : tileIconRes,
                (i & 16) != 0
                        ? tile.backgroundColor : backgroundColor,
                (i & 32) != 0
                        ? tile.tileIconPath : tileIconPath);
    }

    /**
     * Checks the three string arguments for null before constructing, so a null fails here first.
     */
    public final Tile copy(final long id,
                           final String title,
                           final String url,
                           final int tileIconRes,
                           final int backgroundColor,
                           final String tileIconPath) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(tileIconPath, "tileIconPath");

        return new Tile(id, title, url, tileIconRes, backgroundColor, tileIconPath);
    }

    /**
     * id, tileIconRes and backgroundColor compare with ==. The three strings compare with
     * null-safe equality, in field order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Tile) {
                Tile tile = (Tile) other;

                if ((this.id == tile.id)
                        && Intrinsics.areEqual(this.title, tile.title)
                        && Intrinsics.areEqual(this.url, tile.url)
                        && (this.tileIconRes == tile.tileIconRes)
                        && (this.backgroundColor == tile.backgroundColor)
                        && Intrinsics.areEqual(this.tileIconPath, tile.tileIconPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The id folds as (int) (id ^ (id >>> 32)), so ids 1 and 4294967296 (1L << 32) both contribute
     * 1. The two int fields are added directly instead of being hashed.
     */
    public int hashCode() {
        long id = this.id;
        int idI = (((int) (id ^ (id >>> 32))) * 31);
        String title = this.title;
        int titleI = (idI + (title != null ? title.hashCode() : 0)) * 31;
        String url = this.url;
        int urlI = (titleI + (url != null ? url.hashCode() : 0)) * 31;
        int tileIconResI = (urlI + this.tileIconRes) * 31;
        int backgroundColorI = (tileIconResI + this.backgroundColor) * 31;
        String tileIconPath = this.tileIconPath;
        return backgroundColorI + (tileIconPath != null ? tileIconPath.hashCode() : 0);
    }

    public String toString() {
        return "Tile(id=" + id + ", title=" + title + ", url=" + url + ", tileIconRes=" + tileIconRes + ", backgroundColor=" + backgroundColor + ", tileIconPath=" + tileIconPath + ")";
    }

    public static final class Companion {

        /**
         * Builds a new tile on each call through the mask constructor with mask 32. The null path
         * argument becomes "", giving id 0, empty title and url, and 0 for icon and colour. Two
         * calls return equal but distinct objects.
         */
        public final Tile getEMPTY() {
            return new Tile(0L, "", "", 0, 0, null, 32, null);
        }

        /** The empty tile, under the name TileLookup calls (a new one each call, as getEMPTY). */
        public final Tile empty() {
            return getEMPTY();
        }

        private Companion() {
            // private
        }

        /**
         * The marker argument is not read. The static Companion field passes null to it.
         */
        public Companion(DefaultConstructorMarker marker) {
            // public
        }
    }

    public static final Companion Companion = new Companion(null);
}
