/*
 * Stores widget style settings as named values in one JSONObject, converting on the way in and
 * out. put turns arrays and collections into JSONArrays and stores other values as given;
 * getValueOr reads a name back as the requested class, rebuilding arrays from JSONArrays and
 * falling back to a default when the name is absent, null or unreadable. The alias methods all
 * route to these two, and toString and clone go through the JSON text.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于JSONObject的键值存储
 */
public class WidgetStyle {
    /**
     * Shared by every method; it is null after a failed parse or when a null JSONObject is passed
     * in, and then getValueOr returns the default while put creates a new object.
     */
    public JSONObject json;

    public WidgetStyle() {
        this.json = new JSONObject();
    }

    public WidgetStyle(String jsonStr) {
        // A null string gives an empty object, while text that fails to parse only prints the
        // stack trace and leaves json null.
        if (jsonStr != null) {
            try {
                this.json = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.json = new JSONObject();
        }
    }

    public WidgetStyle(JSONObject json) {
        // Keeps the given object itself, so changes through either reference are seen by both.
        this.json = json;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Serialising and reparsing yields a deep, independent copy without relying on
        // Object.clone or Cloneable.
        return new WidgetStyle(this.json.toString());
    }

    @Override
    public final String toString() {
        return this.json.toString();
    }

    /**
     * 获取基本数据类型
     */
    public final Object getPrimitive(Class<?> clazz, String name) throws JSONException {
        // Each getter throws JSONException when the name is missing or cannot be coerced, though a
        // numeric string such as "12" still reads as 12; a class outside these five, such as
        // char.class, yields null.
        if (clazz == int.class) {
            return this.json.getInt(name);
        }
        if (clazz == long.class) {
            return this.json.getLong(name);
        }
        if (clazz == float.class) {
            return (float) this.json.getDouble(name);
        }
        if (clazz == double.class) {
            return this.json.getDouble(name);
        }
        if (clazz == boolean.class) {
            return this.json.getBoolean(name);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getValueOr(Object def, Class<T> clazz, String name) {
        // An absent name or null json returns def without reading; def is cast unchecked, so a
        // default of the wrong type fails only at the caller.
        if (json != null && json.has(name)) {
            try {
                Object object;
                Object value = this.json.get(name);
                // 值为JSONObject.NULL时返回默认值
                if (JSONObject.NULL.equals(value)) {
                    object = def;
                } else if (clazz == Double.class) {
                    // Boxed types use org.json coercion, so "12" requested as Integer gives 12 and
                    // 2.9 gives 2.
                    object = Double.valueOf(json.getDouble(name));
                } else if (clazz == Float.class) {
                    object = Float.valueOf((float) json.getDouble(name));
                } else if (clazz == Integer.class) {
                    object = Integer.valueOf(json.getInt(name));
                } else if (clazz == Long.class) {
                    object = Long.valueOf(json.getLong(name));
                } else if (clazz == Boolean.class) {
                    object = Boolean.valueOf(json.getBoolean(name));
                } else if (clazz == int.class || clazz == long.class || clazz == float.class || clazz == double.class || clazz == boolean.class) {
                    // Primitive class tokens go to getPrimitive and come back boxed, so T is the
                    // wrapper type at runtime.
                    object = getPrimitive(clazz, name);
                } else {
                    // Only an array class with a stored JSONArray is rebuilt; an array class with
                    // any other stored value falls through and returns that value as is.
                    if (value instanceof JSONArray && clazz.isArray()) {
                        JSONArray array = this.json.getJSONArray(name);
                        Class<?> componentType = clazz.getComponentType();
                        if (componentType == int.class) {
                            // Each primitive array is filled through the matching typed getter, so
                            // [1, 2.5] as int[] becomes {1, 2}; a non-numeric element throws and
                            // the call returns def.
                            int[] data = new int[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                data[i] = array.getInt(i);
                            }
                            object = data;
                        } else if (componentType == long.class) {
                            long[] data = new long[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                data[i] = array.getLong(i);
                            }
                            object = data;
                        } else if (componentType == float.class) {
                            float[] data = new float[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                data[i] = (float) array.getDouble(i);
                            }
                            object = data;
                        } else if (componentType == double.class) {
                            double[] data = new double[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                data[i] = array.getDouble(i);
                            }
                            object = data;
                        } else if (componentType == boolean.class) {
                            boolean[] data = new boolean[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                data[i] = array.getBoolean(i);
                            }
                            object = data;
                        } else {
                            // Array.newInstance builds an array of the exact component type, so
                            // the result casts to, say, String[]; an element that does not fit
                            // raises ArrayStoreException, which the catch turns into def.
                            Object[] data = (Object[]) Array.newInstance(componentType, array.length());
                            for (int i = 0; i < array.length(); i++) {
                                //包装类型按对应类型读取
                                if (componentType == Double.class) {
                                    data[i] = array.getDouble(i);
                                } else if (componentType == Float.class) {
                                    data[i] = (float) array.getDouble(i);
                                } else if (componentType == Integer.class) {
                                    data[i] = array.getInt(i);
                                } else if (componentType == Long.class) {
                                    data[i] = array.getLong(i);
                                } else {
                                    // Other component types, Boolean included, take each element
                                    // as org.json holds it, without conversion.
                                    data[i] = array.get(i);
                                }
                            }
                            object = data;
                        }
                    } else {
                        // Non-array requests return the raw stored value, so asking for String
                        // when an Integer is stored returns the Integer and the unchecked cast
                        // fails only where the caller uses it.
                        object = value;
                    }
                }
                return (T) object;
            } catch (Exception e) {
                // Every failure, from JSONException to ArrayStoreException, is printed and
                // replaced by def rather than thrown.
                e.printStackTrace();
                return (T) def;
            }
        } else {
            return (T) def;
        }
    }

    public final void put(String name, Object value) {
        // Recreating json lets put work even after the String constructor failed to parse.
        if (this.json == null) {
            this.json = new JSONObject();
        }

        // A null value is ignored and leaves any existing entry in place; remove is the way to
        // delete a name.
        if (value != null) {
            try {
                Class<?> aClass = value.getClass();

                if (aClass.isArray()) {
                    // Each primitive array kind is copied element by element into a new JSONArray;
                    // storing under an existing name replaces its value.
                    if (int[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (int item : (int[]) value) {
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    } else if (long[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (long item : (long[]) value) {
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    } else if (float[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (float item : (float[]) value) {
                            // Each float widens to double, so 0.1f is stored as
                            // 0.10000000149011612.
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    } else if (double[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (double item : (double[]) value) {
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    } else if (char[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (char item : (char[]) value) {
                            // A char goes to the int overload, so 'A' is stored as the number 65,
                            // not as a string.
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    } else if (boolean[].class.isAssignableFrom(aClass)) {
                        JSONArray array = new JSONArray();
                        for (boolean item : (boolean[]) value) {
                            array.put(item);
                        }
                        json.put(name, array);
                        return;
                    }

                    // Arrays of reference type land here and keep each element as given.
                    Object[] objects = (Object[]) value;
                    JSONArray array = new JSONArray();
                    for (Object object : objects) {
                        array.put(object);
                    }
                    json.put(name, array);
                } else if (value instanceof Collection) {
                    // The JSONArray constructor copies the collection's elements in iteration
                    // order.
                    JSONArray jsonArray = new JSONArray((Collection<?>) value);
                    this.json.put(name, jsonArray);
                } else {
                    this.json.put(name, value);
                }
            } catch (JSONException e) {
                // A JSONException, such as one for a non-finite double, is only printed, and the
                // name keeps its previous value or stays absent.
                e.printStackTrace();
            }
        }
    }

    public final void remove(String name) {
        // Removing a name that is not present does nothing.
        this.json.remove(name);
    }

    /**
     * The stored values, as the JSON object that is saved for the widget.
     */
    public final JSONObject getValues() {
        // Returns the live object rather than a copy, so edits to it change this style directly.
        return this.json;
    }

    // The names that callers use for getValueOr, typed by the requested class.

    @SuppressWarnings("unchecked")
    public final <T> T getVal(Object def, Class<T> clazz, String name) {
        // Every read alias below forwards unchanged to getValueOr, so all share its defaults and
        // conversions.
        return (T) getValueOr(def, clazz, name);
    }

    public final <T> T getValue(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T get(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T read(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T readValue(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T readFeature(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T resolve(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T getFormat(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T getStyleValue(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    public final <T> T getT(Object def, Class<T> clazz, String name) {
        return getVal(def, clazz, name);
    }

    // The names that callers use for put.

    public final void setVal(String name, Object value) {
        // Every write alias forwards to put; putInt and putString accept any Object and apply the
        // same conversions, not only ints or strings.
        put(name, value);
    }

    public final void set(String name, Object value) {
        put(name, value);
    }

    public final void setValue(String name, Object value) {
        put(name, value);
    }

    public final void putVal(String name, Object value) {
        put(name, value);
    }

    public final void putValue(String name, Object value) {
        put(name, value);
    }

    public final void putInt(String name, Object value) {
        put(name, value);
    }

    public final void putString(String name, Object value) {
        put(name, value);
    }
}
