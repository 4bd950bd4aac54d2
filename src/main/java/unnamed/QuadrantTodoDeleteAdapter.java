/*
 * Room adapter that deletes quadrant_todo rows by id. createQuery gives SQL with one placeholder,
 * and bind fills that placeholder from each QuadrantItem's id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final  class QuadrantTodoDeleteAdapter extends EntityDeletionOrUpdateAdapter<QuadrantItem>{
	@Override
	public final  String createQuery() {
		return "DELETE FROM `quadrant_todo` WHERE `id` = ?";
	}

	@Override
	public final  void bind( SupportSQLiteStatement statement,  QuadrantItem entity) {
		String string  = ((QuadrantItem)entity).id;
		// A null id binds SQL NULL. Because "`id` = NULL" is never true in SQL, no row is deleted.
		if (string == null) {
			statement.bindNull(1);
			return;
		}
		statement.bindString(1, string);
	}

	public QuadrantTodoDeleteAdapter( RoomDatabase database) {
		super(database);
	}
}
