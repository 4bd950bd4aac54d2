package unnamed

import com.nlf.calendar.Solar
import java.util.Date

/** The day and time this Solar names, as a Date. */
fun Solar.getTime(): Date = ContextIntentFactory.toDate(this)

/** Appends the separator, then the text, and gives the whole string. */
fun StringBuilder.appendCharAndBuild(text: String, separator: Char): String =
    append(separator).append(text).toString()
