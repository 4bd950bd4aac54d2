package unnamed;

import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Comparator;

/**
 * Puts open todo items (status 0) before finished ones.
 */
public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return Integer.compare(((ToDoItemBean) o1).getStatus(), ((ToDoItemBean) o2).getStatus());
    }
}
