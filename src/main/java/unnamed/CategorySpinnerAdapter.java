package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter holding its own item list; each row is the binding that the subclass names as
 * its second type argument, filled by assign.
 */
public abstract class CategorySpinnerAdapter<T, VB extends BindingRoot> extends BaseAdapter {

    private final ArrayList<T> mData = new ArrayList<>();

    public abstract void assign(int position, T item, VB itemBinding);

    /**
     * Copies the given list, so later changes to the argument do not affect the adapter.
     */
    public void initList(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VB vb;
        if (convertView != null && convertView.getTag() instanceof BindingRoot) {
            vb = (VB) convertView.getTag();
        } else {
            // The binding type is resolved from this adapter's concrete class.
            vb = (VB) PinyinHelper.inflate(getClass(), LayoutInflater.from(parent.getContext()), parent);
            vb.getRoot().setTag(vb);
        }
        assign(position, mData.get(position), vb);
        return vb.getRoot();
    }
}
