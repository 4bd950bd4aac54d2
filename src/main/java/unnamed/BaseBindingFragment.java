/*
 * Fragment base that builds its view binding once and keeps it, so a fragment whose view is
 * recreated gets the same root view back.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBindingFragment<VB extends BindingRoot> extends BaseFragment {

  public VB vb;
  private View view;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // vb outlives the fragment's view, so onInit runs once per fragment instance while onObserve
    // runs on every call.
    if (vb == null) {
      vb = (VB) PinyinHelper.inflate(this.getClass(), inflater, container);
      view = vb.getRoot();
      onInit();
    }
    onObserve();
    return view;
  }


  /**
   * 配置界面，仅在首次创建视图时调用
   */
  public abstract void onInit();

  /**
   * 每次 onCreateView 时调用
   */
  public abstract void onObserve();

}
