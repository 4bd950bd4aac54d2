/*
 * Keeps float arrays keyed first by view and then by name; getFloat reads back the first value of
 * one array.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * 存储带有浮点数的View对象
 */
public final class ViewFloatStore {

    public final HashMap<View, HashMap<String, float[]>> values;

    public ViewFloatStore(int mode) {

        switch (mode) {

            case 1:
                values = new HashMap<>();
                return;

            default:
                values = new HashMap<>();
                new HashMap<>();
                return;
        }
    }


    public float getFloat(View view, String name) {

        if (values.containsKey(view)) {

            final HashMap<String, float[]> floatMap = values.get(view);

            if (floatMap != null && floatMap.containsKey(name)) {

                final float[] floats = floatMap.get(name);

                if (floats != null && floats.length > 0) {

                    return floats[0];
                }
            }
        }

        // NaN marks every miss: an unknown view, an unknown name, a null map or array, or an empty
        // array. Callers must test for it with Float.isNaN, since NaN never equals itself.
        return Float.NaN;
    }
}
