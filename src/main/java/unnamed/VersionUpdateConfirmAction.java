package unnamed;

/**
 * Ok on the "version updated" dialog: stores this build's version code, so the tips show once.
 */
public final class VersionUpdateConfirmAction {
    public void onConfirm(VersionUpdateDialog versionUpdateDialog) {
        // Stored before dismissing, so the dialog closes only after the version is recorded.
        AppPreferences.mmkv.putInt("version_code", AssetReader.versionCode);
        versionUpdateDialog.dialog.dismiss();
    }
}
