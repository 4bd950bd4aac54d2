/*
 * Dialog base, despite its name, that inflates a VB binding for the concrete subclass in onCreate
 * and uses the binding's root as its content.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

public class BaseVBActivity<VB extends BindingRoot> extends AppCompatDialog {
  public VB binding;

  public BaseVBActivity(Context context, int themeResId) {
    super(context, themeResId);
  }

  public BaseVBActivity(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // binding stays null until onCreate has run, so subclasses must not read it any earlier.
    binding = (VB) PinyinHelper.inflate(getClass(), getLayoutInflater(), null);
    setContentView(binding.getRoot());
  }
}
