/*
 * Pairs an integer kind with an untyped value. Kind 1 expects an Exception and renders its stack
 * trace as text. As a permission callback, it runs the value as a SwitchRunnable once every
 * permission is granted.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TaggedValue implements PermissionCallback {
    public final int kind;
    public final Object value;

    public TaggedValue(int type, Object v) {
        this.kind = type;
        this.value = v;
    }

    @Override public String toString() {
        switch (this.kind) {
            case 1:
                StringWriter writer = new StringWriter();
                ((Exception) this.value).printStackTrace(new PrintWriter(writer));
                return writer.toString();
            default: return super.toString();
        }
    }

    @Override
    public void onGranted(boolean allGranted) {
        // If any permission is denied, the callback does nothing.
        if (!allGranted) {
            return;
        }
        ((SwitchRunnable) this.value).run();
    }
}
