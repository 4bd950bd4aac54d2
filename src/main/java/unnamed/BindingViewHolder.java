package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that keeps its view binding. */
public class BindingViewHolder<VB extends BindingRoot> extends RecyclerView.ViewHolder {
    public final VB vb;

    public BindingViewHolder(VB vb) {
        // The row's item view is the binding root, read once here.
        super(vb.getRoot());
        this.vb = vb;
    }
}
