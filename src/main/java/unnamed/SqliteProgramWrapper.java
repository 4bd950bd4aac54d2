/*
 * Adapts an SQLiteProgram to BindableProgram by passing each bind call and close through. Indices
 * are 1-based, as in SQLiteProgram. bindDouble takes the value before the index and swaps them
 * when passing on, so interface callers must give the value first.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWrapper implements BindableProgram {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(double value, int index) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }
}
