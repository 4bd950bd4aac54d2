/*
 * RecyclerView adapter base that keeps items in an internal list, inflates one VB binding per view
 * holder and lets subclasses fill rows through assign. Every mutating method ends in updateChange,
 * which redraws the whole list. Click and long-click listeners are attached at bind time and
 * report the holder's position at the moment of the click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T, VB extends BindingRoot> extends
    RecyclerView.Adapter<ViewHolder<VB>> {

  public static final String TAG = "BaseVBAdapter";
  private final Context mContext;
  private final ArrayList<T> mData = new ArrayList<>();
  private Mapper<T> onBaseItemClickListener;
  private ConfirmCallback<T> onBaseItemLongClickListener;

  public BindingAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * The view argument is ignored. Listeners always get the holder's item view, and the position is
   * read at click time so it stays right after items move.
   */
  private void notifyItemClick(ViewHolder<VB> holder, T item, View view) {
    if (onBaseItemClickListener != null) {
      onBaseItemClickListener.onItemClick(
          item,
          holder.itemView,
          holder.getAbsoluteAdapterPosition()
      );
    }
  }

  public abstract void assign(int position, VB vb, T item);

  public void clear() {
    mData.clear();
    updateChange();
  }

  /**
   * Only the first equal item is removed. If none matches, the list is unchanged but the views are
   * still refreshed.
   */
  public void deleteItem(T t) {
    mData.remove(t);
    updateChange();
  }

  public void deleteItem(int position) {
    mData.remove(position);
    updateChange();
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Ids equal positions, so an item's id changes when items before it are added or removed.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Returns the backing list itself, so edits made through it are not shown until updateChange is
   * called.
   */
  public List<T> getList() {
    return mData;
  }

  public void initList(List<T> list) {
    mData.clear();
    mData.addAll(list);
    updateChange();
  }

  @Override
  public ViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
    Class<?> clz = this.getClass();
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    VB vb = (VB) PinyinHelper.inflate(clz, layoutInflater, parent);
    return new ViewHolder<>(vb);
  }

  @Override
  public void onBindViewHolder(ViewHolder<VB> holder, int position) {
    T item = mData.get(position);
    assign(
        position,
        holder.vb,
        item
    );
    // Listeners are attached only if they were set before binding. Rows bound earlier get one when
    // they are next rebound.
    if (onBaseItemClickListener != null) {
      holder.itemView.setOnClickListener(new ClickListenerAdapter(
          0, this, holder, item
      ));
    }
    if (onBaseItemLongClickListener != null) {
      holder.itemView.setOnLongClickListener((View view) -> {
        if (onBaseItemLongClickListener != null) {
          onBaseItemLongClickListener.onItemLongClick(item, holder.itemView,
              holder.getAbsoluteAdapterPosition());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      });
    }
  }

  public static void dispatchItemClick(BindingAdapter bindingAdapter, ViewHolder holder, Object t,
      View view) {
    bindingAdapter.notifyItemClick(holder, t, view);
  }

  public void setOnBaseItemClickListener(Mapper<T> onBaseItemClickListener) {
    this.onBaseItemClickListener = onBaseItemClickListener;
  }

  public void setOnBaseItemLongClickListener(ConfirmCallback<T> onBaseItemLongClickListener) {
    this.onBaseItemLongClickListener = onBaseItemLongClickListener;
  }

  public void updateChange() {
    notifyDataSetChanged();
  }
}
