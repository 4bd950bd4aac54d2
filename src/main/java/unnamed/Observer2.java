/*
 * Callback interface whose onUpdate receives an Observer2 as its argument.
 */
package unnamed;

public interface Observer2 {
    void onUpdate(Observer2 observer);
}
