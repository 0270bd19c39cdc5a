/*
 * Maps a date to a horoscope id using the asset horodates.txt, which holds one "id year-month-day"
 * entry per line. Every lookup reads and parses the whole file again, then scans the entries in
 * file order. Day, month and year go straight into GregorianCalendar on both sides, so months are
 * zero-based.
 */
package ru.pelraro.portal.data.horoscope

import android.content.Context
import android.content.res.AssetManager
import ru.pelraro.portal.services.log.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.GregorianCalendar

private const val TAG = "HoroscopeTable"

class HoroscopeTable(context: Context, private val logger: Logger) {
    private val assets: AssetManager = context.assets

    fun getHoroscopeId(day: Int, month: Int, year: Int): Int {
        return findHoroscopeId(day, month, year, readHoroscopes())
    }

    /**
     * Returns the id of the first entry dated after the target. With entries "5 2000-0-10" and "7
     * 2000-1-10", a target of 2000-0-20 gives 7. A target of 2000-0-01 gives 0 because the match
     * is at index 0. An empty list, or a target after every entry, also gives 0.
     */
    private fun findHoroscopeId(day: Int, month: Int, year: Int, horoscopes: List<HoroscopeEntry>): Int {
        val targetDate = GregorianCalendar(year, month, day)
        for (i in 0..horoscopes.size - 1) {
            if(targetDate.before(horoscopes[i].toCalendar())) {
                return if(i == 0) 0 else horoscopes[i].id
            }
        }
        return 0
    }

    /**
     * An IOException is logged and the entries read up to that point are returned. Parse failures
     * are not IOExceptions, so they propagate to the caller of getHoroscopeId.
     */
    private fun readHoroscopes(): List<HoroscopeEntry> {
        val list = ArrayList<HoroscopeEntry>()
        try {
            val stream = assets.open("horodates.txt")
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            reader.use {
                while (true) {
                    val line = reader.readLine() ?: break
                    list.add(HoroscopeEntry.parse(line))
                }
                reader.close()
            }
        } catch (e: IOException) {
            logger.logError(TAG, "Error reading from horoscope table", e)
        }

        return list
    }

    private class HoroscopeEntry(val id: Int = 0, private val year: Int = 0, private val month: Int = 0, private val day: Int = 0) {

        fun toCalendar(): Calendar {
            return GregorianCalendar(year, month, day)
        }

        override fun toString(): String {
            return "$id $year-$month-$day"
        }

        companion object {
            /**
             * The line must split on single spaces into exactly two fields, so an empty line or an
             * extra space throws IllegalArgumentException. The date needs three dash-separated
             * numbers, otherwise indexing or number parsing throws.
             */
            fun parse(entryString: String): HoroscopeEntry {
                val elements = entryString.split(" ")
                if(elements.size != 2) {
                    throw IllegalArgumentException("wrong element size")
                }
                val dateElements = elements[1].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return HoroscopeEntry(
                        elements[0].toInt(),
                        Integer.valueOf(dateElements[0]),
                        Integer.valueOf(dateElements[1]),
                        Integer.valueOf(dateElements[2])
                )
            }
        }
    }
}
