/*
 * Contract for objects that expose a string label and attach to a LabelTarget.
 */
package unnamed;

public interface Labeled {
    void attach(LabelTarget view);
    String getLabel();
}
