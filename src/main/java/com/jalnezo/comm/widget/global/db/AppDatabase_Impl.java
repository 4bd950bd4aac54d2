/*
 * Backs AppDatabase with Room's version-4 schema: it creates the tables for a new file, checks an
 * opened or migrated file against the expected layout of each table, and registers the four tables
 * for change tracking. createOpenHelper hands Room a RoomOpenHelper delegate. On open, Room calls
 * createAllTables for a new file. For an older file, Room runs the AppDatabase migrations and then
 * onValidateSchema. The four DAO accessors each create their implementation once and cache it in a
 * volatile field, which every caller of the singleton shares.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CategoryDao;
import unnamed.CategoryDaoImpl;
import unnamed.IdiomWordDao;
import unnamed.IdiomWordDaoImpl;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDao2;
import unnamed.SentenceDao;
import unnamed.SentenceDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached result of widgetSearchHistoryDao(). It is volatile so a thread taking the unlocked fast
  // path sees a fully built object.
  public volatile SearchHistoryDao2 widgetSearchHistoryDao;

  // Cached CategoryDaoImpl returned by idiomWordDao(); null until that first call.
  public volatile CategoryDaoImpl sentenceCategoryDao;

  // Cached IdiomWordDaoImpl returned by sentenceDao(); null until that first call.
  public volatile IdiomWordDaoImpl idiomWordDao;

  // Cached SentenceDaoImpl returned by sentenceCategoryDao(); null until that first call.
  public volatile SentenceDaoImpl sentenceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 4 is the schema version and must equal the end version of the last migration in AppDatabase.
    // A file with a lower version is migrated up to it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each row gets a new AUTOINCREMENT id. The unique index on text means a second row with
        // the same text violates the index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_search_history_text` ON `widget_search_history` (`text`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL, `author` TEXT, `category_id` TEXT, `list_sort` INTEGER NOT NULL DEFAULT 0, `check` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_id` ON `sentence` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sentence_category` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_category_id` ON `sentence_category` (`id`)");
        // This table already includes type, which an upgraded file only gets from the 3→4
        // migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `how_idiom_word` (`word` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `derivation` TEXT, `example` TEXT, `explanation` TEXT NOT NULL, `similar` TEXT, `opposite` TEXT, `wordsex` TEXT NOT NULL, `show_num` INTEGER NOT NULL DEFAULT 0, `is_show` INTEGER NOT NULL DEFAULT 1, `type` TEXT, PRIMARY KEY(`word`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_how_idiom_word_word` ON `how_idiom_word` (`word`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_how_idiom_word_is_show` ON `how_idiom_word` (`is_show`)");
        // Room reads the stored identity hash on later opens and compares it with the hashes
        // passed to RoomOpenHelper. This lets it detect a schema change made without a version
        // bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ca25741e90d7192b8eb81c0b8105a40')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when the destructive fallback rebuilds the database. It drops only the four entity
        // tables, so createAllTables can then recreate them.
        db.execSQL("DROP TABLE IF EXISTS `widget_search_history`");
        db.execSQL("DROP TABLE IF EXISTS `sentence`");
        db.execSQL("DROP TABLE IF EXISTS `sentence_category`");
        db.execSQL("DROP TABLE IF EXISTS `how_idiom_word`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {

      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection for RoomDatabase to use and installs change tracking for the
        // tables named in createInvalidationTracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers before migrations run. None of the tables here
        // is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWidgetSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // Arguments after the name: SQL type, not-null flag, primary key position (1 means first
        // key column), default value, where the column was defined.
        _columnsWidgetSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetSearchHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetSearchHistory = new HashSet<TableInfo.Index>(1);
        // Arguments are the index name, whether it is unique, its columns and their sort orders.
        // The index must exist under exactly this name.
        _indicesWidgetSearchHistory.add(new TableInfo.Index("index_widget_search_history_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
        final TableInfo _infoWidgetSearchHistory = new TableInfo("widget_search_history", _columnsWidgetSearchHistory, _foreignKeysWidgetSearchHistory, _indicesWidgetSearchHistory);
        // TableInfo.read reads the file's actual columns, foreign keys and indices, and equals
        // compares them with the expected ones.
        final TableInfo _existingWidgetSearchHistory = TableInfo.read(db, "widget_search_history");
        if (!_infoWidgetSearchHistory.equals(_existingWidgetSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_search_history(com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable).\n"
                  + " Expected:\n" + _infoWidgetSearchHistory + "\n"
                  + " Found:\n" + _existingWidgetSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(8);
        _columnsSentence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Suppose a migration had created create_time without "default 0". The expected default
        // "0" would differ from the null found, and this table's check would fail.
        _columnsSentence.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("list_sort", new TableInfo.Column("list_sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSentence.put("check", new TableInfo.Column("check", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(1);
        _indicesSentence.add(new TableInfo.Index("index_sentence_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSentence = new TableInfo("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
        final TableInfo _existingSentence = TableInfo.read(db, "sentence");
        if (!_infoSentence.equals(_existingSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "sentence(com.jalnezo.comm.widget.global.db.entities.SentenceEntity).\n"
                  + " Expected:\n" + _infoSentence + "\n"
                  + " Found:\n" + _existingSentence);
        }
        final HashMap<String, TableInfo.Column> _columnsSentenceCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSentenceCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceCategory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceCategory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentenceCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentenceCategory = new HashSet<TableInfo.Index>(1);
        _indicesSentenceCategory.add(new TableInfo.Index("index_sentence_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSentenceCategory = new TableInfo("sentence_category", _columnsSentenceCategory, _foreignKeysSentenceCategory, _indicesSentenceCategory);
        final TableInfo _existingSentenceCategory = TableInfo.read(db, "sentence_category");
        if (!_infoSentenceCategory.equals(_existingSentenceCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "sentence_category(com.jalnezo.comm.widget.global.db.entities.SentenceCategoryEntity).\n"
                  + " Expected:\n" + _infoSentenceCategory + "\n"
                  + " Found:\n" + _existingSentenceCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsHowIdiomWord = new HashMap<String, TableInfo.Column>(11);
        _columnsHowIdiomWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("derivation", new TableInfo.Column("derivation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("similar", new TableInfo.Column("similar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("opposite", new TableInfo.Column("opposite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("wordsex", new TableInfo.Column("wordsex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowIdiomWord.put("show_num", new TableInfo.Column("show_num", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default "1" here has to match the "default 1" that the 2→3 migration uses for
        // is_show.
        _columnsHowIdiomWord.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // Nullable with no default, matching the column that ALTER TABLE adds in the 3→4
        // migration.
        _columnsHowIdiomWord.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHowIdiomWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHowIdiomWord = new HashSet<TableInfo.Index>(2);
        _indicesHowIdiomWord.add(new TableInfo.Index("index_how_idiom_word_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        // Non-unique index that the 2→3 migration must create with this same name.
        _indicesHowIdiomWord.add(new TableInfo.Index("index_how_idiom_word_is_show", false, Arrays.asList("is_show"), Arrays.asList("ASC")));
        final TableInfo _infoHowIdiomWord = new TableInfo("how_idiom_word", _columnsHowIdiomWord, _foreignKeysHowIdiomWord, _indicesHowIdiomWord);
        final TableInfo _existingHowIdiomWord = TableInfo.read(db, "how_idiom_word");
        if (!_infoHowIdiomWord.equals(_existingHowIdiomWord)) {
          return new RoomOpenHelper.ValidationResult(false, "how_idiom_word(com.jalnezo.comm.widget.global.db.entities.HowIdiomWordEntity).\n"
                  + " Expected:\n" + _infoHowIdiomWord + "\n"
                  + " Found:\n" + _existingHowIdiomWord);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ca25741e90d7192b8eb81c0b8105a40", "e8733ba389cef4af5ae6322be8c76f09");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // Uses the database name from the Room config ("app.db" here) and registers the RoomOpenHelper
    // as callback. This routes create, upgrade and open events into the delegate above.
    _sqliteConfigBuilder.name(config.name)
        .callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the config creates the SQLite helper that RoomDatabase then uses for every
    // connection.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views. Only the four
    // listed tables can notify observers of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_search_history","sentence","sentence_category","how_idiom_word");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which
    // AppDatabase.getInstance does allow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_search_history`");
      _db.execSQL("DELETE FROM `sentence`");
      _db.execSQL("DELETE FROM `sentence_category`");
      _db.execSQL("DELETE FROM `how_idiom_word`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log after the deletes. VACUUM runs only outside an enclosing
      // transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, since none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _emptyConverters = Collections.emptyList();
    _typeConvertersMap.put(SentenceDao.class, _emptyConverters);
    _typeConvertersMap.put(IdiomWordDao.class, _emptyConverters);
    _typeConvertersMap.put(CategoryDao.class, _emptyConverters);
    _typeConvertersMap.put(SearchHistoryDao.class, _emptyConverters);
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, since the schema declares no auto-migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Every upgrade goes through the manual migrations registered in AppDatabase.
    return Arrays.asList(new Migration[0]);
  }

  // Double-checked locking: once the field is set, later calls return it without locking. The
  // second check inside the lock stops two first-time callers from each creating an instance. The
  // lock is this database object, which all four accessors share.
  @Override
  public SentenceDao sentenceCategoryDao() {
    if (sentenceDao != null) {
      return sentenceDao;
    } else {
      synchronized(this) {
        if(sentenceDao == null) {
          sentenceDao = new SentenceDaoImpl(this);
        }
        return sentenceDao;
      }
    }
  }

  @Override
  public IdiomWordDao sentenceDao() {
    // Same pattern as sentenceCategoryDao(), caching an IdiomWordDaoImpl in the idiomWordDao
    // field.
    if (idiomWordDao != null) {
      return idiomWordDao;
    } else {
      synchronized(this) {
        if(idiomWordDao == null) {
          idiomWordDao = new IdiomWordDaoImpl(this);
        }
        return idiomWordDao;
      }
    }
  }

  @Override
  public CategoryDao idiomWordDao() {
    // Same pattern, caching a CategoryDaoImpl in the sentenceCategoryDao field.
    if (sentenceCategoryDao != null) {
      return sentenceCategoryDao;
    } else {
      synchronized(this) {
        if(sentenceCategoryDao == null) {
          sentenceCategoryDao = new CategoryDaoImpl(this);
        }
        return sentenceCategoryDao;
      }
    }
  }

  @Override
  public SearchHistoryDao widgetSearchHistoryDao() {
    // Same pattern, creating one SearchHistoryDao2 bound to this database.
    if (widgetSearchHistoryDao != null) {
      return widgetSearchHistoryDao;
    } else {
      synchronized(this) {
        if(widgetSearchHistoryDao == null) {
          widgetSearchHistoryDao = new SearchHistoryDao2(this);
        }
        return widgetSearchHistoryDao;
      }
    }
  }
}
