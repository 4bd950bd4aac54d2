/*
 * Declares a marker interface that only extends the protobuf u52a type.
 */
package unnamed;

public interface ProtoBean extends com.google.protobuf.u52a {}
