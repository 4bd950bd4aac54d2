/*
 * Keeps a list of items as one JSON string in a WidgetStore and offers lookup, insert, update and
 * delete by id. Every operation reads and decodes the whole list, changes it in memory and writes
 * the whole list back with Gson. The item type comes from the subclass's type argument, captured
 * once in the constructor.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 一个小组件的条目列表，以 JSON 存在它的 WidgetStore 的 key 下；条目按 id 查找、更新和删除。
 * 子类只给出条目类型，例如 {@code object : TodoStore<ToDoItemBean, String>("todo_list") {}}。
 */
public abstract class TodoStore<T extends TodoStore.Identifiable<ID>, ID> {

    public interface Identifiable<ID> {
        ID getId();
    }

    private final String key;
    private final Type listType;

    protected TodoStore(String key) {
        this.key = key;
        // Requires a direct subclass with a concrete type argument. Otherwise the cast fails or
        // Gson gets no concrete element type.
        Type itemType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        listType = TypeToken.getParameterized(ArrayList.class, itemType).getType();
    }

    public List<T> getAllData(WidgetStore store) {
        List<T> list = new Gson().fromJson(store.getString(key, null), listType);
        // No value under the key decodes to null, which is returned as an empty mutable list so
        // callers can add to it.
        return list == null ? new ArrayList<>() : list;
    }

    public void saveAll(WidgetStore store, List<T> list) {
        store.putString(key, new Gson().toJson(list));
    }

    public T findById(WidgetStore store, ID id) {
        for (T item : getAllData(store)) {
            if (Objects.equals(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    public void insert(WidgetStore store, T item) {
        List<T> list = getAllData(store);
        // Existing ids are not checked, so duplicates can be stored, and findById then returns the
        // first one.
        list.add(item);
        saveAll(store, list);
    }

    public void insert(WidgetStore store, List<T> items) {
        List<T> list = getAllData(store);
        list.addAll(items);
        saveAll(store, list);
    }

    public void update(WidgetStore store, T item) {
        List<T> list = getAllData(store);
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).getId(), item.getId())) {
                // Every entry with a matching id is replaced. With no match, the list is saved
                // unchanged, so update never adds an item.
                list.set(i, item);
            }
        }
        saveAll(store, list);
    }

    public void delete(WidgetStore store, T item) {
        List<T> list = getAllData(store);
        // Removes every entry sharing the item's id, not just one.
        list.removeIf(it -> Objects.equals(it.getId(), item.getId()));
        saveAll(store, list);
    }
}
