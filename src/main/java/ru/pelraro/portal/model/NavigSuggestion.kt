/*
 * Holds a suggestion's title, link and favicon bytes. It overrides equals and hashCode so that the
 * byte array is compared by its contents. Without this, the data-class versions would compare the
 * array by reference. empty() gives an instance with every field empty.
 */
package ru.pelraro.portal.model

data class NavigSuggestion(val title: String, val link: String, val faviconBytes: ByteArray) {
    companion object {
        fun empty() = NavigSuggestion("", "", byteArrayOf())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavigSuggestion

        if (title != other.title) return false
        if (link != other.link) return false
        // Two suggestions whose favicons hold the same bytes in separate arrays count as equal
        // here, and hashCode uses contentHashCode to match.
        if (!faviconBytes.contentEquals(other.faviconBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + faviconBytes.contentHashCode()
        return result
    }

}
