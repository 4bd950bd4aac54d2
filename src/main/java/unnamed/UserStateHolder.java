package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide events about the user's widgets (added to or removed from the home screen), observed
 * by the favourites screen.
 */
public class UserStateHolder extends MutableLiveData<UserStateHolder.UserStateEvent> {
    /**
     * This class never assigns instance, so it stays null until it is set.
     */
    public static UserStateHolder instance;

    public static final class UserStateEvent {
        public final String action;
        public final int systemWidgetId;

        /**
         * action names the event, and systemWidgetId is the system's id of the affected widget.
         */
        public UserStateEvent(String action, int systemWidgetId) {
            this.action = action;
            this.systemWidgetId = systemWidgetId;
        }
    }
}
