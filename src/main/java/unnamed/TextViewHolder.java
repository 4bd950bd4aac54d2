package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose text views are set by id. */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The id is looked up on every call. A missing id or a view that is not a TextView throws.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }
}
