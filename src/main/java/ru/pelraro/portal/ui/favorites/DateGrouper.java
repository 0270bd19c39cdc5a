/*
 * Sorts timestamps into DateGroup buckets relative to the current local day. updateBoundaries
 * fills a four-entry ascending list of midnights: thirty days ago, one week ago, yesterday and
 * today. groupOf(long) scans the gaps between neighbouring boundaries and returns the group of the
 * lower one. The list is shared mutable state, so updateBoundaries must run before any groupOf
 * call, and again after the day changes.
 */
package ru.pelraro.portal.ui.favorites;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateGrouper {
    private final ArrayList<Date> boundaries = new ArrayList<>();

    /**
     * Maps a boundary back to its group by list position: 0 is MONTH, 1 WEEK, 2 YESTERDAY and 3
     * TODAY. A date that is not one of the four throws.
     */
    private final DateGroup groupOf(Date date) {
        DateGroup group;
        if (c.d.b.i.a(date, (Date) boundaries.get(0))) {
            group = DateGroup.MONTH;
        } else if (c.d.b.i.a(date, (Date) boundaries.get(1))) {
            group = DateGroup.WEEK;
        } else if (c.d.b.i.a(date, (Date) boundaries.get(2))) {
            group = DateGroup.YESTERDAY;
        } else if (c.d.b.i.a(date, (Date) boundaries.get(3))) {
            group = DateGroup.TODAY;
        } else {
            throw new IllegalArgumentException("Unknown date " + date);
        }
        return group;
    }

    /**
     * Example: a timestamp from three days ago lies between the week boundary and yesterday, so
     * the second pass returns WEEK.
     */
    public final DateGroup groupOf(long timeMillis) {
        Date date = new Date(timeMillis);
        int i = 0;
        // Find the boundary interval the date falls into; dates after the last boundary belong to it.
        while (i < boundaries.size() - 1) {
            Object obj = boundaries.get(i);
            c.d.b.i.a(obj, "datesList[i]");
            Date date2 = (Date) obj;
            ArrayList<Date> arrayList = boundaries;
            i++;
            Object obj2 = arrayList.get(i);
            c.d.b.i.a(obj2, "datesList[i + 1]");
            Date date3 = (Date) obj2;
            // Only the first pass can get here, since each later lower bound lies past the earlier
            // ones; anything before the thirty-day boundary is BEFORE.
            if (date.before(date2)) {
                return DateGroup.BEFORE;
            }
            if ((date.after(date2) || c.d.b.i.a(date, date2)) && date.before(date3)) {
                return groupOf(date2);
            }
        }
        // Reached when the date is at or after today's midnight, including future times. With an
        // empty list this get throws IndexOutOfBoundsException.
        Object obj3 = boundaries.get(i);
        c.d.b.i.a(obj3, "datesList[i]");
        return groupOf((Date) obj3);
    }

    public final void updateBoundaries() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so these calls move the
        // calendar to local midnight today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        c.d.b.i.a(calendar, "calendar");
        Date today = calendar.getTime();
        // Field 6 is DAY_OF_YEAR and field 3 is WEEK_OF_YEAR. Each step back is undone before the
        // next one, so every boundary counts from today.
        calendar.add(6, -1);
        Date yesterday = calendar.getTime();
        calendar.add(6, 1);
        calendar.add(3, -1);
        Date weekAgo = calendar.getTime();
        calendar.add(3, 1);
        // Thirty days back, not a calendar month, marks where MONTH begins.
        calendar.add(6, -30);
        Date monthAgo = calendar.getTime();
        // Cleared and refilled in ascending order, which the interval scan in groupOf depends on.
        boundaries.clear();
        boundaries.add(monthAgo);
        boundaries.add(weekAgo);
        boundaries.add(yesterday);
        boundaries.add(today);
    }
}
