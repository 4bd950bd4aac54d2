/*
 * Declares parse entry points for protobuf data. Each source (byte array, ByteString, ByteBuffer,
 * InputStream and u3e2 input) has a form without a registry and a form that also takes a u3ee
 * extensionRegistry argument. The stream source additionally has a pair of delimited forms. Every
 * method declares InvalidProtocolBufferException, and all of them return u528 except
 * parsePartialFrom.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Parses serialized protobuf data from various sources into messages.
 */
public interface MessageParser<MessageType> {
    com.google.protobuf.u528 parseFrom(byte[] data) throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseFromByteStringWithRegistry(ByteString byteString, com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528 parseFromStreamWithRegistry(
            InputStream input, com.google.protobuf.u3ee extensionRegistry) throws InvalidProtocolBufferException;

    public com.google.protobuf.u528 parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseFromCodedInput(com.google.protobuf.u3e2 input)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528 parseFromStream(InputStream input) throws InvalidProtocolBufferException;

    /**
     * Kept separate from parseFromStream, and paired with its own registry form,
     * parseDelimitedFromWithRegistry.
     */
    com.google.protobuf.u528 parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseFromByteBufferWithRegistry(final ByteBuffer byteBuffer, com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseFromWithRegistry(byte[] data, com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseDelimitedFromWithRegistry(InputStream input, com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528 parseFromByteBuffer(final ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException;

    com.google.protobuf.u528
    parseFromCodedInputWithRegistry(
            com.google.protobuf.u3e2 input,
            com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * The only method typed by the MessageType parameter rather than u528. It has no form without
     * a registry.
     */
    MessageType parsePartialFrom(
            com.google.protobuf.u3e2 input, com.google.protobuf.u3ee extensionRegistry)
            throws InvalidProtocolBufferException;
}
