package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.databinding.DialogFindNewVersionBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Looks up the newest published version (VersionMetaSource) and tells its listener whether it is
 * newer than this build; a failed lookup tells nothing, a bad answer reports an error.
 */
public final class NewVersionChecker {
    /**
     * Holds the latest check so it can be disposed; each call replaces it without disposing the
     * one before.
     */
    public Disposable disposable;

    public interface VersionCheckListener {
        void checkNewVersionError(Throwable e);

        void checkNewVersionResult(boolean hasNewVersion, Object updateInfo);
    }

    /** The same listener under the names its callers use. */
    public interface OnCheckListener extends VersionCheckListener {
    }

    public interface Callback extends VersionCheckListener {
    }

    public void checkVersion(VersionCheckListener listener) {
        // The day of the check is stored so the main screen checks at most once a day.
        AppPreferences.mmkv.putLong("SP_KEY_VERSION_CHECK_DATE", System.currentTimeMillis());
        // The lookup runs on io and both callbacks run on the main thread; only a versionCode
        // above this build's counts as new.
        disposable = Observable.create(new VersionMetaSource())
                .subscribeOn(ObserveOnTransformer.io)
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(meta -> listener.checkNewVersionResult(meta.getVersionCode() > AssetReader.versionCode, meta),
                        listener::checkNewVersionError);
    }

    /**
     * Same as checkVersion.
     */
    public void checkNewVersion(VersionCheckListener listener) {
        checkVersion(listener);
    }

    /**
     * Same as checkVersion.
     */
    public void check(VersionCheckListener listener) {
        checkVersion(listener);
    }

    /**
     * Same as showNewVersion.
     */
    public void showUpdate(Context context, Object updateInfo) {
        showNewVersion(context, updateInfo);
    }

    /**
     * Same as showNewVersion.
     */
    public void showUpdateDialog(Context context, Object updateInfo) {
        showNewVersion(context, updateInfo);
    }

    /** The new version and what it changes; ok opens the app's page in the app market. */
    public static void showNewVersion(Context context, Object updateInfo) {
        // updateInfo must be the VersionMeta given to checkNewVersionResult, or the cast throws.
        VersionMeta meta = (VersionMeta) updateInfo;
        DialogFindNewVersionBinding binding = DialogFindNewVersionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.versionTv.setText(meta.getVersionName());
        binding.contentTv.setText(meta.getDetail());
        binding.closeBtn.setOnClickListener(v -> dialog.dismiss());
        // Opens the market page for this app's own package name, then closes the dialog.
        binding.okBtn.setOnClickListener(v -> {
            BrowserLauncher.openUrl(context, "market://details?id=" + context.getPackageName(), null);
            dialog.dismiss();
        });
        dialog.show();
    }
}
