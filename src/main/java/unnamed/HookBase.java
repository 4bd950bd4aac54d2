/*
 * Base type whose setup does nothing until a subclass overrides it.
 */
package unnamed;

public abstract class HookBase {

    public void setup() {
    }

}
