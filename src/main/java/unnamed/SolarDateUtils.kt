package unnamed

import com.nlf.calendar.Solar
import java.util.Date

// The name life progress calls: the moment with its time of day (ContextIntentFactory.toDate is the day's start).
object SolarDateUtils {
    @JvmStatic
    fun toDate(date: Solar): Date = ContextIntentFactory.toDateTime(date)
}
