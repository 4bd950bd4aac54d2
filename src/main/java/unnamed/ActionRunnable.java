/*
 * Runs one of two deferred actions on an untyped target, chosen by kind. Kind 0 calls Ͳ on the
 * target's Ͱ field, and any other kind calls finish on the target's ͱ field.
 */
package unnamed;

import com.alipay.sdk.m.x.d;

public final class ActionRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public ActionRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((com.google.android.material.snackbar.u377) target).Ͱ.Ͳ();
        break;
      default:
        {
          d sdkTask = (d) target;
          sdkTask.ͱ.finish();
        }
        break;
    }
  }
}
