/*
 * Every override and method here throws NullPointerException through throw null, and the
 * constructor passes null to JsonReaderBase, so an instance can be built but cannot be used for
 * reading.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class StubJsonReader extends JsonReaderBase {
    @Override
    public void close() throws IOException {
        throw null;
    }

    @Override
    public JsonToken peek() throws IOException {
        throw null;
    }

    protected StubJsonReader() {
        super(null);
    }

    public Object readValue() {
        throw null;
    }

    public void setValue(Object value) {
        throw null;
    }
}
