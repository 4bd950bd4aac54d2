package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list row holding its binding. */
public class ViewHolder<VB extends BindingRoot> extends RecyclerView.ViewHolder {
    public final VB vb;

    public ViewHolder(VB vb) {
        // The binding's root becomes the row's item view.
        super(vb.getRoot());
        this.vb = vb;
    }
}
