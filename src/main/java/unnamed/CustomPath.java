/*
 * Final subclass of BasePath that adds no members of its own.
 */
package unnamed;

public final class CustomPath
        extends BasePath {

}
