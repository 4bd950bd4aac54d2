/*
 * Static pass-throughs for two builder methods added in API 28: adding a Person to a notification
 * and setting an action's semantic action code. Each returns the same builder for chaining.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class NotificationCompatApi28 {

    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }


    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        return builder.setSemanticAction(semanticAction);
    }


}
