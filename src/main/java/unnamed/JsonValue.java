/*
 * Immutable JSON primitive holding a Boolean, Number or String. Equality and hashing compare
 * numbers by value across boxed types: integral types are compared as long, and other numbers as
 * double.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonValue extends JsonTreeElement
{
    /**
     * Set once by one of the three constructors, each of which rejects null.
     */
    public final Serializable value;

    public JsonValue(Boolean bool)
    {
        Objects.requireNonNull(bool);
        value = bool;
    }

    public JsonValue(Number number)
    {
        Objects.requireNonNull(number);
        value = number;
    }

    public JsonValue(String string)
    {
        Objects.requireNonNull(string);
        value = string;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral; Double, Float, a lazily
     * parsed number and any non-number give false.
     */
    public static boolean isIntegral(JsonValue primitive)
    {
        if (primitive.value instanceof Number)
        {
            Number number = (Number)primitive.value;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        } else
        {
            return false;
        }
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        JsonValue anothervalue = (JsonValue)obj;
        if (value == null)
        {
            return anothervalue.value == null;
        }
        if (isIntegral(this) && isIntegral(anothervalue))
        {
            // Integral pairs compare as longs, so Integer 5 equals Long 5.
            return getAsNumber().longValue() == anothervalue.getAsNumber().longValue();
        }
        if ((value instanceof Number) && (anothervalue.value instanceof Number))
        {
            double a1 = getAsNumber().doubleValue();
            double a2 = anothervalue.getAsNumber().doubleValue();
            // Mixed or floating pairs compare as doubles, so Integer 1 equals Double 1.0, and two
            // NaN values count as equal even though NaN != NaN.
            return a1 == a2 || Double.isNaN(a1) && Double.isNaN(a2);
        } else
        {
            // A String and a Number never reach the numeric branches together, so the text "5" and
            // the number 5 are unequal.
            return value.equals(anothervalue.value);
        }
    }

    public int hashCode()
    {
        long l;
        if (value == null)
        {
            return 31;
        }
        if (isIntegral(this))
        {
            // Integral values hash by their long, which keeps Integer 5 and Long 5 on the same
            // hash, as equals requires.
            l = getAsNumber().longValue();
        } else
        {
            if (value instanceof Number)
            {
                l = Double.doubleToLongBits(getAsNumber().doubleValue());
            } else
            {
                return value.hashCode();
            }
        }
        // Folds the 64 bits into 32 by xoring the high and low halves.
        return (int)(l ^ l >>> 32);
    }

    public Number getAsNumber()
    {
        if (value instanceof String)
        {
            // The string is wrapped without parsing here; parsing waits until the returned number
            // is read.
            return new LazilyParsedNumber((String)value);
        } else
        {
            return (Number)value;
        }
    }

    public String getAsString()
    {
        if (value instanceof Number)
        {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean)
        {
            return ((Boolean)value).toString();
        } else
        {
            return (String)value;
        }
    }
}
