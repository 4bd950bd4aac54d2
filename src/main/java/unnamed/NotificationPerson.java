package unnamed;

import android.app.Person;

import androidx.annotation.RequiresApi;

/**
 * A person a notification is about, by name and contact uri.
 */
public final class NotificationPerson {
    public CharSequence name;
    public String uri;

    @RequiresApi(28)
    public static final class Api28Impl {
        /**
         * android.app.Person exists from API 28 on; a null name or uri is passed on as it is.
         */
        public static Person toAndroidPerson(NotificationPerson person) {
            return new Person.Builder().setName(person.name).setUri(person.uri).build();
        }
    }
}
