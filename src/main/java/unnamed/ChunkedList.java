/*
 * Appends elements to a chain of five-slot arrays: four slots hold elements, the fifth links to
 * the next array, and size counts only the entries in the tail array.
 */
package unnamed;

public final class ChunkedList<T> {
    public final Object[] headChunk = new Object[ChunkedList.LEN];
    public Object[] tailChunk = headChunk;
    public int size;
    private static final int LEN = 4 + 1;

    public final void add(T element) {
        int idx;
        idx = size;
        // When the tail's four element slots are full, a new array is linked through the last slot
        // and writing restarts at index 0.
        if (idx == ChunkedList.LEN - 1) {
            idx = 0;
            Object[] chunk = new Object[ChunkedList.LEN];
            tailChunk[ChunkedList.LEN - 1] = chunk;
            tailChunk = chunk;
        }
        tailChunk[idx] = element;
        size = idx + 1;
    }
}
