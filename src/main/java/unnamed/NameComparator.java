package unnamed;

import android.text.TextUtils;

import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Comparator;

/**
 * Puts todo items that have a title before those without one, and keeps the order of the rest.
 */
public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // false sorts before true, so titled items come first; a null or empty title counts as
        // none.
        return Boolean.compare(TextUtils.isEmpty(((ToDoItemBean) o1).getTitle()), TextUtils.isEmpty(((ToDoItemBean) o2).getTitle()));
    }
}
