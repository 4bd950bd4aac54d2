/*
 * Callbacks that supply a support action mode and report when it starts and finishes.
 */
package unnamed;

public interface SupportActionModeListener {
    void onSupportActionModeFinished(ActionMode actionMode);

    void onSupportActionModeStarted(ActionMode actionMode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.ActionModeCallback actionModeCallback);
}
