/*
 * Stateless implementation of RoomOpenConfig and DatabaseHandle; getDelegate returns null, and
 * close, setWriteAheadLoggingEnabled and getSnapshotDb throw as soon as they are called.
 */
package unnamed;

import androidx.annotation.RequiresApi;

// 占位实现：除 getDelegate() 外，调用任何方法都会抛出 NullPointerException
public final class SqliteDatabaseWrapper implements RoomOpenConfig, DatabaseHandle {
    @Override
    public final RoomOpenConfig getDelegate() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @RequiresApi(api = 16)
    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @RequiresApi(api = 24)
    @Override
    public final SqliteWriter getSnapshotDb() {
        throw null;
    }
}
