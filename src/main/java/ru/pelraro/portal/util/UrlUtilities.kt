package ru.pelraro.portal.util

import java.io.IOException

/**
 * Turns a page url into the short site name shown for it, such as "example.com" for
 * "https://www.example.com/news/1". UrlUtils is the implementation.
 */
interface UrlUtilities {

    @Throws(IOException::class)
    fun extractDomain(url: String): String
}
