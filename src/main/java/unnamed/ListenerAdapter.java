/*
 * Implements the u371.u370 interface but adds no members of its own.
 */
package unnamed;

public final class ListenerAdapter implements androidx.constraintlayout.widget.u371.u370 {
}
