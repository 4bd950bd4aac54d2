/*
 * Shows a dialog for editing one stored express item in place of a normal fragment view. It finds
 * the item whose id matches the id extra in the widget store's list, then pre-fills the remark and
 * number inputs. It then shows the dialog with positive, negative and neutral buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;

import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.Iterator;
import java.util.List;

public class ExpressEditFragment extends BaseWidgetDialogFragment {
    public ExpressItem expressItem;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = (String) getExtras().getValue(null, String.class, "id");
        List<ExpressItem> list = ListExpressWidget.getData(getWidgetStore());
        Iterator it = list.iterator();
        // A linear search keeps the first item whose id equals the extra; if none matches,
        // expressItem is set to null.
        while (true) {
            if (!it.hasNext()) {
                this.expressItem = null;
                break;
            }
            ExpressItem temp = (ExpressItem) it.next();
            if (temp.getId().equals(id)) {
                this.expressItem = temp;
                break;
            }
        }
        if (this.expressItem == null) {
            // With no matching item, the host activity is closed and an empty view is returned in
            // place of the dialog.
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        InputDialogBuilder builder = new InputDialogBuilder(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "修改快递信息";
        // The listener gets the fragment, the id and the whole list, and the inputs are filled
        // from expressItem through it.
        ExpressEditListener listener = new ExpressEditListener(this, id, list);
        builder.callback = listener;
        ExpressEditFragment fragment = listener.fragment;
        // expressItem is non-null here, as a missing item returns early above.
        String remark = fragment.expressItem.getRemark();
        builder.remarkInput.setText(remark);
        String num = fragment.expressItem.getNum();
        builder.numberInput.setText(num);
        builder.setPositiveButton("修改", null);
        builder.setNegativeButton("删除", null);
        params.mNeutralButtonText = "复制单号";
        builder.show();
        // The dialog shows in its own window, so the view returned here is an empty placeholder.
        return new View(getContext());
    }
}
