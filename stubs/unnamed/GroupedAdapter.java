/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang, not served), under the name the app uses: groups of a header, children and a footer in one RecyclerView. Only the members the app calls. */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    public interface OnChildLongClickListener {
        void onChildLongClick(int groupPosition, int childPosition);
    }

    private OnChildClickListener childClickListener;
    private OnChildLongClickListener childLongClickListener;

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract RecyclerView.ViewHolder onCreateHeadViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(int viewType);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** {group, child} of an adapter position; child is -1 for a header and -2 for a footer. */
    public int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            if (hasHeader(group)) {
                if (position == 0) return new int[]{group, -1};
                position--;
            }
            int children = getChildrenCount(group);
            if (position < children) return new int[]{group, position};
            position -= children;
            if (hasFooter(group)) {
                if (position == 0) return new int[]{group, -2};
                position--;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getChildrenCount(group) + (hasHeader(group) ? 1 : 0) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int child = locate(position)[1];
        return child == -1 ? TYPE_HEADER : child == -2 ? TYPE_FOOTER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = viewType == TYPE_HEADER ? onCreateHeadViewHolder(viewType)
                : viewType == TYPE_FOOTER ? onCreateFooterViewHolder(viewType) : onCreateChildViewHolder(viewType);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == -2) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
            holder.itemView.setOnClickListener(v -> {
                if (childClickListener != null) childClickListener.onChildClick(at[0], at[1]);
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (childLongClickListener == null) return false;
                childLongClickListener.onChildLongClick(at[0], at[1]);
                return true;
            });
        }
    }
}
