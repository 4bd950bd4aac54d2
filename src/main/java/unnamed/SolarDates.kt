package unnamed

import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

// The start of the solar day, in local time.
fun Solar.toDate(): Date = Calendar.getInstance().apply {
    // clear() zeroes the time of day. Calendar months start at 0, hence month - 1.
    clear()
    set(year, month - 1, day)
}.time
