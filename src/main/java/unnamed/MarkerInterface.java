/*
 * Declares an empty interface whose implementers gain no methods.
 */
package unnamed;

public interface MarkerInterface {
	//标记接口，不包含任何内容。
}
