/*
 * Wraps a message string with a kind flag. toString returns the message for kind 1 and the Object
 * default for kind 0 or any other value. resolve never returns; it throws a JsonIOException
 * carrying the message.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class MessageHolder implements ResourceEncoder {

    public final String message;
    public final int kind;

    public MessageHolder(String message) {

        kind = 0;
        this.message = message;
    }

    public MessageHolder(String message, int kind) {

        this.kind = 1;
        this.message = message;
    }

    @Override
    public String toString() {

        switch (kind) {

            default:
            case 0:
                return super.toString();

            case 1:
                return this.message;
        }
    }

    @Override
    public Object resolve() {

        throw new JsonIOException(this.message);
    }
}
