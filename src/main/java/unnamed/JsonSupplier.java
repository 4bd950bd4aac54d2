/*
 * Supplies a value on demand; producing it may fail with Gson's JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

public  interface JsonSupplier<T> {
    public  Object get() throws JsonParseException;
}
