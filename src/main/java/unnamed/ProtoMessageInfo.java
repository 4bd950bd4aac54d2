/*
 * Describes a protobuf message: its default instance, syntax and MessageSet wire-format flag.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public interface ProtoMessageInfo {
    com.google.protobuf.MessageLite getDefaultInstance();

    ProtoSyntax getSyntax();
    boolean isMessageSetWireFormat();
}
