/*
 * Click listener that routes a click by kind. Kind 0 forwards the adapter, holder and item to
 * BindingAdapter.dispatchItemClick. Any other kind saves a double style from a TextView through
 * ZiTie4NumDoubleFeature.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;

public final class ClickListenerAdapter implements View.OnClickListener {

  /**
   * The three targets are cast per kind, so their order and types must match the constructor call.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public ClickListenerAdapter(int kind, Object first, Object second, Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        BindingAdapter.dispatchItemClick(((BindingAdapter) first), ((ViewHolder) second), third, view);
        break;
      default:
        ZiTie4NumDoubleFeature.saveDoubleStyleFromText(((TextView) first), ((WidgetStyle) second),
            ((ZiTie4NumDoubleFeature) third), view);
        break;
    }
  }
}
