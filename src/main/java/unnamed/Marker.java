/*
 * Declares an interface with no members; an interface is implicitly abstract.
 */
package unnamed;

abstract
public
interface Marker {

}
