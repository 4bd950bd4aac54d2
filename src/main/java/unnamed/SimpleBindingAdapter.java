/*
 * Keeps its own copy of the items, which initList replaces entirely before telling the list to
 * redraw. getView inflates a binding only when no recycled row is offered, and stores it as the
 * row root's tag. On reuse it reads the binding back from that tag, so each shown row goes through
 * assign with a ready binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List view adapter whose rows are the binding named as the subclass's second type argument;
 * assign fills a row.
 */
public abstract class SimpleBindingAdapter<T, B extends BindingRoot> extends BaseAdapter {
    private final List<T> list = new ArrayList<>();

    public abstract void assign(int pos, T item, B itemBinding);

    public void initList(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same item gets a new id whenever initList reorders the list.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            // The concrete subclass is handed to the inflater. The binding is kept as the root's
            // tag so a recycled row can return it in the branch below without inflating again.
            binding = (B) PinyinHelper.inflate(getClass(), LayoutInflater.from(parent.getContext()), parent);
            binding.getRoot().setTag(binding);
        } else {
            binding = (B) convertView.getTag();
        }
        assign(position, getItem(position), binding);
        return binding.getRoot();
    }
}
