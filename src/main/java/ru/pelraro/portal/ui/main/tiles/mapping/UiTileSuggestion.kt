/*
 * Carries one tile suggestion made of a title, a link and favicon image bytes. Equality and
 * hashing are written by hand because a data class compares arrays by reference. These versions
 * compare the favicon bytes by content.
 */
package ru.pelraro.portal.ui.main.tiles.mapping

data class UiTileSuggestion(
    val title: String,
    val link: String,
    val faviconBytes: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiTileSuggestion

        if (title != other.title) return false
        if (link != other.link) return false
        // Two suggestions built from separate arrays holding the bytes 1, 2 are equal here, though
        // the arrays are different objects.
        if (!faviconBytes.contentEquals(other.faviconBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        // contentHashCode keeps hashing in line with equals, so equal suggestions land in the same
        // hash bucket.
        result = 31 * result + faviconBytes.contentHashCode()
        return result
    }

    companion object {

        fun empty(): UiTileSuggestion {
            // Each call builds a new instance, so no two empty values share the same array.
            return UiTileSuggestion("", "", ByteArray(0))
        }

        /**
         * The same as [empty], under the name the Java callers use.
         */
        fun getEmpty(): UiTileSuggestion = empty()
    }
}
