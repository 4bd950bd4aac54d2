package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.util.Base64;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The signed-in account, shared app-wide: null while logged out. It starts from the account the
 * native store keeps and is refreshed from the app's server. VIP comes only from the native check.
 */
public final class AccountViewModel extends ViewModel {

    public final MutableLiveData<PbData.AccountInfo> accountInfo = new MutableLiveData<>();

    /**
     * This is the same LiveData object as accountInfo, under a second name.
     */
    public final MutableLiveData<PbData.AccountInfo> liveData = accountInfo;

    public static final class LoginState {
        public final boolean isLogin;
        public final boolean isVip;
        public final boolean isForever;

        LoginState(boolean isLogin, boolean isVip, boolean isForever) {
            this.isLogin = isLogin;
            this.isVip = isVip;
            this.isForever = isForever;
        }
    }

    public AccountViewModel() {
        // The stored account is loaded when the model is created, before any server refresh.
        ListDialog.restoreAccount(this);
    }

    /** The same account state, for callers that reach it through BaseApp's names. */
    public AccountViewModel getAccountViewModel() {
        return this;
    }

    public AccountViewModel getUserViewModel() {
        return this;
    }

    public AccountViewModel getUser() {
        return this;
    }

    public boolean isLoggedIn() {
        return accountInfo.getValue() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public LoginState getState() {
        // VIP needs both an account here and the native check, so a logged-out model is never VIP.
        // The threshold is 100 * 365 * 24 * 3600 * 1000 = 3,153,600,000,000 ms. The leading L
        // keeps the product in long, where int would overflow.
        boolean vip = isLoggedIn() && RaccoonComm.isVip();
        // An expiry a hundred years out is a forever membership.
        boolean forever = vip && getVipExpireTime() - System.currentTimeMillis() > 100L * 365 * 24 * 3600 * 1000;
        return new LoginState(isLoggedIn(), vip, forever);
    }

    public LoginState vipState() {
        return getState();
    }

    public long getVipExpireTime() {
        PbData.AccountInfo info = accountInfo.getValue();
        // This is 0 when logged out, so the forever check fails.
        return info == null ? 0 : info.getInt64VipExpiryDate();
    }

    public long expiryTime() {
        return getVipExpireTime();
    }

    public long getExpireTime() {
        return getVipExpireTime();
    }

    public long getPurchaseTime() {
        return getVipExpireTime();
    }

    public String getNickName() {
        PbData.AccountInfo info = accountInfo.getValue();
        // This returns an empty string, not null, when logged out.
        return info == null ? "" : info.getStrUserNick();
    }

    public String getNickname() {
        return getNickName();
    }

    public String nickName() {
        return getNickName();
    }

    public String getAvatarUrl() {
        PbData.AccountInfo info = accountInfo.getValue();
        if (info == null) {
            return null;
        }
        // The avatar is tried as WeChat, then Huawei, then Google. The Google URL is returned even
        // when empty, and null comes only when logged out.
        if (!TextUtils.isEmpty(info.getStrWxHeadImgUrl())) {
            return info.getStrWxHeadImgUrl();
        }
        if (!TextUtils.isEmpty(info.getStrHuaweiHeadImgUrl())) {
            return info.getStrHuaweiHeadImgUrl();
        }
        return info.getStrGoogleHeadImgUrl();
    }

    public String avatarUrl() {
        return getAvatarUrl();
    }

    /**
     * Reads the stored account again; with fromServer, the server's copy then replaces it.
     */
    public void refresh(boolean fromServer) {
        ListDialog.restoreAccount(this);
        // Without fromServer, or when the native store has no login, only the stored account is
        // reread.
        if (!fromServer || !RaccoonComm.isLogin()) {
            return;
        }
        MihoyoApiHolder.api.accountInfo()
                .subscribeOn(Schedulers.io())
                .map(new LoginAppCallbacks(8, null))
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(resp -> {
                    // The server sends the account as Base64. The decoded bytes go to the native
                    // store and are then reread, so the LiveData shows what the store holds.
                    // Errors are only logged and leave the stored account as it was.
                    RaccoonComm.saveAccount(Base64.getDecoder().decode(((LoginResp) resp).getData()));
                    ListDialog.restoreAccount(this);
                }, e -> Logger.error(e.getMessage()));
    }

    public void refreshAccount(boolean fromServer) {
        refresh(fromServer);
    }

    /** A payment's outcome: the server's account decides whether VIP came with it. */
    public void setPaid(boolean paid) {
        // A false outcome only rereads the stored account.
        refresh(paid);
    }

    /** Forgets the account here and in the native store. */
    public void logout() {
        RaccoonComm.logout();
        // The native store is cleared first, then observers see null. setValue needs the main
        // thread, so logout must be called there.
        accountInfo.setValue(null);
    }
}
