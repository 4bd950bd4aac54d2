/*
 * Encodes its text as UTF-8 bytes into the inherited data field with type 1.
 */
package unnamed;

public final class Utf8EncodeTask extends ResettableState {
    public final String text;

    public Utf8EncodeTask(String text) {
        this.text = text;
    }

    @Override
    public void encode() throws Exception {
        type = 1;
        data = text.getBytes("UTF-8");
        // The length counts bytes, not characters, and is narrowed to a byte: 200 bytes store -56.
        length = (byte) data.length;
    }
}
