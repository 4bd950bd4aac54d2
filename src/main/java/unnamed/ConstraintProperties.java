/*
 * Abstract base for a named set of properties linked to a from id and a to id, each -1 until set,
 * plus a map of custom attributes. Subclasses supply cloning, value and name collection, and
 * parsing from XML attributes. copyFrom copies the shared fields into this instance and returns it
 * for chaining.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintProperties {
    public int fromId = -1;
    public int toId = -1;
    public String name = null;

    public abstract void addValues(HashMap<String, ValueSet> values);

    /**
     * Does nothing by default; only subclasses that hold int values need to override it.
     */
    public void addIntValues(HashMap<String, Integer> int_values) {

    }

    public HashMap<String, ConstraintAttribute> customAttributes;


    @Override
    public abstract ConstraintProperties clone();


    public static float toFloat(Number n) {
        // A Float is unboxed; any other number goes through its string form, so Integer 3 gives
        // 3.0f and Double 2.5 gives 2.5f.
        return (n instanceof Float) ? (float) n : Float.parseFloat(n.toString());
    }

    public ConstraintProperties copyFrom(ConstraintProperties property) {
        fromId = property.fromId;
        toId = property.toId;
        name = property.name;
        // The map reference is shared, not duplicated, so a change made through either instance
        // shows in both.
        customAttributes = property.customAttributes;
        return this;
    }


    public abstract void collectNames(HashSet<String> elements);


    public abstract void parseAttributes(Context ctx, AttributeSet attrs);
}
