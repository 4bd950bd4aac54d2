/*
 * Marker interface that adds no members to the protobuf type it extends.
 */
package unnamed;

public interface ProtoMarker extends com.google.protobuf.u52a {
}
