package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 自定义视图绑定模板
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class ViewBinderMapper {

    /**
     * @param bindingComponent 自定义DataBinding的arg缓存器
     * @param view             xml根节点
     * @param layoutId         xml的资源id
     * @return ViewDataBinding
     */
    public abstract ViewDataBinding inflateView(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * @param bindingComponent 自定义DataBinding的arg缓存器
     * @param view             xml根节点数组
     * @param layoutId         xml的资源id
     * @return ViewDataBinding
     */
    public abstract ViewDataBinding inflateViews(DataBindingComponent bindingComponent, View[] view, int layoutId);
}
