package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room delete statement for quadrant_todo rows, keyed by id.
 */
public final  class QuadrantTodoDeleteAdapter extends EntityDeletionAdapter{
	@Override
	public final  String createQuery() {
		return "DELETE FROM `quadrant_todo` WHERE `id` = ?";
	}

	@Override
	public final  void bind( SqlStatement statement,  Object entity) {
		String string  = ((QuadrantItem)entity).id;
		// A null id binds NULL, and "id = NULL" matches no row, so such an entity is never
		// deleted.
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
