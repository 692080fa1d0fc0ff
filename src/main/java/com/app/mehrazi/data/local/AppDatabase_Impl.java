/*
 * Opens and manages the SQLite database behind two tables, `studying` and `categories`.
 * createOpenHelper gives Room's RoomOpenHelper a delegate that creates, drops and validates both
 * tables and records the schema identity in room_master_table. The framework calls these hooks as
 * the file is created, migrated or opened. createInvalidationTracker lists the same two tables so
 * observers learn of writes, and clearAllTables empties them. The two DAO accessors lazily build
 * one DAO per database object, and each DAO runs its queries through that object.
 */
package com.app.mehrazi.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.mehrazi.data.local.dao.CategoryDao;
import com.app.mehrazi.data.local.dao.CategoryDao_Impl;
import com.app.mehrazi.data.local.dao.StudyingDao;
import com.app.mehrazi.data.local.dao.StudyingDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the `studying` (ProductModel) and `categories` (CategoryModel) tables, the
 * names the DAO implementations use. Schema version 2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Created on the first call to studyingDao(). It is volatile so that a thread which sees a
    // non-null value also sees a fully constructed DAO.
    private volatile StudyingDao _studyingDao;

    // Uses the same lazy, volatile pattern as _studyingDao and is filled by categoryDao().
    private volatile CategoryDao _categoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two trailing strings, the identity hash and the legacy hash,
        // with the row stored in room_master_table. Version 2 is the schema version the helper
        // brings the file to before onValidateSchema runs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns, types and NOT NULL flags here must match what onValidateSchema
                // expects, or a freshly created file fails its own check. IF NOT EXISTS lets the
                // statement run without error on a file where the table already exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `studying` (`id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `title` TEXT, `price` TEXT, `file` TEXT, `flag` INTEGER NOT NULL, `purchased` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `image` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
                // Creates room_master_table. The next statement stores this schema's identity hash
                // there so later opens can compare it with the hash given to the helper.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f1c5e2a7d94c6e8f0a1b2c3d4e5f60')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops both tables, then tells each registered callback about the destructive
                // migration. mCallbacks can be null when no callbacks were configured, hence the
                // check.
                _db.execSQL("DROP TABLE IF EXISTS `studying`");
                _db.execSQL("DROP TABLE IF EXISTS `categories`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file and forwards the event to each registered
            // callback in list order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // callbacks run, so both can already use the open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Drops any FTS content-sync triggers before migrations run. Neither table here is
            // full-text, so onPostMigrate has nothing to recreate.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file. A Column's fourth argument is its position in the primary key, so
            // `id` has 1 and every other column has 0. If an old file lacks `is_favorite`, for
            // example, the studying comparison fails. A result carrying both the Expected and
            // Found descriptions is then returned, and categories is not checked at all.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsStudying = new HashMap<String, TableInfo.Column>(10);
                _columnsStudying.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("purchased", new TableInfo.Column("purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudying.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets, because the expected tables declare no foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudying = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudying = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStudying = new TableInfo("studying", _columnsStudying, _foreignKeysStudying, _indicesStudying);
                final TableInfo _existingStudying = TableInfo.read(_db, "studying");
                // The mismatch text names both the table and its model class, so a failure can be
                // traced to the entity.
                if (! _infoStudying.equals(_existingStudying)) {
                    return new RoomOpenHelper.ValidationResult(false, "studying(com.app.mehrazi.data.models.ProductModel).\n"
                            + " Expected:\n" + _infoStudying + "\n"
                            + " Found:\n" + _existingStudying);
                }
                final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategories.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final TableInfo _existingCategories = TableInfo.read(_db, "categories");
                if (! _infoCategories.equals(_existingCategories)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories(com.app.mehrazi.data.models.CategoryModel).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b3f1c5e2a7d94c6e8f0a1b2c3d4e5f60", "5a0e9d8c7b6a5f4e3d2c1b0a9f8e7d6c");
        // The file name and this callback go into the configuration. The factory from the
        // DatabaseConfiguration then makes the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so only writes to the two named tables notify
        // observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "studying", "categories");
    }

    @Override
    public void clearAllTables() {
        // Deleting rows and vacuuming block on disk I/O, so this refuses to run on the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `studying`");
            _db.execSQL("DELETE FROM `categories`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after endTransaction. A full WAL checkpoint writes pending pages to
            // the main file. VACUUM is skipped while a transaction is still open, because SQLite
            // rejects VACUUM inside one; that happens when the caller already held an outer
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check that they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StudyingDao.class, StudyingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations exist, so this method and getAutoMigrations
        // return empty collections.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public StudyingDao studyingDao() {
        // Double-checked locking: the unsynchronised read serves the common case, and the re-check
        // under the lock stops two threads from each building a DAO.
        if (_studyingDao != null) {
            return _studyingDao;
        } else {
            synchronized (this) {
                if (_studyingDao == null) {
                    _studyingDao = new StudyingDao_Impl(this);
                }
                return _studyingDao;
            }
        }
    }

    @Override
    public CategoryDao categoryDao() {
        // Same pattern as studyingDao(), yielding one CategoryDao_Impl per database object.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }
}
