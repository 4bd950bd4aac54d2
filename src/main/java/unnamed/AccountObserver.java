/*
 * Forwards each account change to the screen that registered it, chosen by kind. Kind 0 goes to
 * BaseAccountActivity.bindAccountInfo and any other value goes to PurchaseActivity.updateProfile.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.proto.PbData;

/** Account changes, told apart by kind: 0 fills the account settings, 1 the purchase header. */
public final class AccountObserver implements Observer<PbData.AccountInfo> {
    public final Object owner;
    public final int kind;

    public AccountObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(PbData.AccountInfo accountInfo) {
        // owner must be the activity type that kind selects, or the cast throws.
        if (kind == 0) {
            BaseAccountActivity.bindAccountInfo((BaseAccountActivity) owner, accountInfo);
        } else {
            PurchaseActivity.updateProfile((PurchaseActivity) owner, accountInfo);
        }
    }
}
