/*
 * Flattens groups into one run of adapter positions: each group contributes its header row, then
 * its children, then its footer row. Every lookup walks the groups from the first and sums
 * countGroupItem, so position math takes time linear in the group count. Binding resolves a
 * position to group and child indexes and wires the optional child click listeners.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of groups, each an optional header, its children and an optional footer,
 * laid out one after another. Subclasses give the counts and create and bind the three kinds of
 * holders; the view types they return are their own.
 */
public abstract class GroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Defaults the view-type hooks return; judgeType also answers with these, and with -1 for a
     * position past the end.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_CHILD = 2;

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    public interface OnChildLongClickListener {
        void onChildLongClick(int groupPosition, int childPosition);
    }

    private OnChildClickListener childClickListener;
    private OnChildLongClickListener childLongClickListener;

    /** The position whose view type was asked last, so onCreateViewHolder knows its kind. */
    private int tempPosition;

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

    /**
     * Subclasses override these to give rows their own view types; the row's kind is still decided
     * by position.
     */
    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    /**
     * Rebinds every row, which also refreshes the indexes captured by the click listeners.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rows the group takes: its header, children and footer. */
    public int countGroupItem(int groupPosition) {
        // A header, two children and a footer give 4 rows; a group with neither and no children
        // gives 0 and takes no position.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /** The group that holds the adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        // Running total of rows: the first group whose total exceeds position holds it. With group
        // 0 of 4 rows and group 1 of 3, position 5 passes 4 and stops at 7, giving group 1.
        int count = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /** The child index of the adapter position within its group, or -1 for a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // Subtracts the rows before the group and its header. With group 0 of 4 rows and group 1
        // headed, position 5 gives 5 - 4 - 1 = 0, the first child.
        int child = position - countGroupRangeItem(0, groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        // A header yields -1 and a footer yields childrenCount, so both fall outside the range and
        // return -1.
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    /** The adapter position of the group's header, or -1 when it has none. */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        return countGroupRangeItem(0, groupPosition);
    }

    /**
     * Sums the rows of count groups from start, stopping early at the last group;
     * countGroupRangeItem(0, g) is group g's first position.
     */
    public int countGroupRangeItem(int start, int count) {
        int total = 0;
        for (int i = start; i < start + count && i < getGroupCount(); i++) {
            total += countGroupItem(i);
        }
        return total;
    }

    /** Whether the adapter position is a header, footer or child. */
    public int judgeType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        if (groupPosition < 0) {
            return -1;
        }
        // offset is the row within the group, and a footer is its last row: with a header, two
        // children and a footer, offset 0 is the header, 1 and 2 are children and 3 is the footer.
        int offset = position - countGroupRangeItem(0, groupPosition);
        if (hasHeader(groupPosition) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(groupPosition) && offset == countGroupItem(groupPosition) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        int groupPosition = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        }
        if (type == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        }
        return getChildViewType(groupPosition, getChildPositionForPosition(groupPosition, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the saved position, not viewType, because a subclass may give different kinds the
        // same view type.
        int type = judgeType(tempPosition);
        if (type == TYPE_HEADER) {
            return onCreateHeadViewHolder(viewType);
        }
        if (type == TYPE_FOOTER) {
            return onCreateFooterViewHolder(viewType);
        }
        return onCreateChildViewHolder(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int groupPosition = getGroupPositionForPosition(position);
        // judgeType gives -1 for a position past the end, and then no branch binds.
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else if (type == TYPE_CHILD) {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            onBindChildViewHolder(holder, groupPosition, childPosition);
            // Rows bound with their own click listeners keep them when no child listener is set.
            if (childClickListener != null) {
                // The lambdas capture both indexes at bind time; they stay fixed until the row is
                // bound again, for example after notifyDataChanged.
                holder.itemView.setOnClickListener(v -> childClickListener.onChildClick(groupPosition, childPosition));
            }
            if (childLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    childLongClickListener.onChildLongClick(groupPosition, childPosition);
                    // Returning true marks the long press as handled, so no click follows it.
                    return true;
                });
            }
        }
    }
}
