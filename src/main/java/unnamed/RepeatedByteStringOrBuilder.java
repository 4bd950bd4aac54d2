/*
 * Extends ElementList with indexed reads and appends of protobuf ByteString elements.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface RepeatedByteStringOrBuilder extends ElementList {
    void addBytes(ByteString byteString);

    ByteString getBytes(int i);

    List<?> getList();

    RepeatedByteStringOrBuilder getView();

    Object getElement(int i);
}
