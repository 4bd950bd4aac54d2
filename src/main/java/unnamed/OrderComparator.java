package unnamed;

import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Comparator;

/**
 * Orders todo items by creation time, newest first; reversed, oldest first.
 */
public final class OrderComparator implements Comparator {
    public final boolean reverse;

    public OrderComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // o2 before o1 gives newest first. Equal times give 0 and keep their order in a stable
        // sort.
        int result = Long.compare(((ToDoItemBean) o2).getCreateTime(), ((ToDoItemBean) o1).getCreateTime());
        return reverse ? -result : result;
    }
}
