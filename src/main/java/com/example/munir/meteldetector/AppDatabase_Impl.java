/*
 * Builds the Room database that stores BlockModel rows. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and validates the single BlockModel table, and records the schema
 * identity hash in Room's master table so that RoomOpenHelper can compare it on a later open.
 * onOpen keeps the opened database and starts an invalidation tracker that watches only
 * BlockModel. clearAllTables empties the table inside a transaction, then checkpoints and vacuums
 * the file. blockModelDao lazily creates one shared DAO.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomMasterTable;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile BlockModelDao _blockModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, and the same hash given here is the one written by
    // createInsertQuery, so a freshly created file matches on the next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlockModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` TEXT)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("5d1f2e0c8a8c4b7e9b3a6f4d2c1e0b9a"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BlockModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Callbacks run in registration order, and the size is read once before the loop.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is initialised on it before any user callback
        // runs, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: id is a non-null INTEGER at primary-key position 1, and name and date
        // are nullable TEXT outside the key (position 0).
        final HashMap<String, TableInfo.Column> _columnsBlockModel = new HashMap<String, TableInfo.Column>(3);
        _columnsBlockModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlockModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBlockModel.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final TableInfo _infoBlockModel = new TableInfo("BlockModel", _columnsBlockModel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBlockModel = TableInfo.read(_db, "BlockModel");
        // Any difference in columns, foreign keys or indices from the table on disk stops the open
        // with both descriptions instead of running against a mismatched table.
        if (! _infoBlockModel.equals(_existingBlockModel)) {
          throw new IllegalStateException("Migration didn't properly handle BlockModel(com.example.munir.meteldetector.BlockModel).\n"
                  + " Expected:\n" + _infoBlockModel + "\n"
                  + " Found:\n" + _existingBlockModel);
        }
      }
    }, "5d1f2e0c8a8c4b7e9b3a6f4d2c1e0b9a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "BlockModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BlockModel`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in finally, so a failed DELETE rolls back; VACUUM runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BlockModelDao blockModelDao() {
    // Double-checked locking: the volatile field makes a published DAO visible to other threads,
    // and the second check inside the lock makes sure racing callers create only one instance.
    if (_blockModelDao != null) {
      return _blockModelDao;
    } else {
      synchronized(this) {
        if(_blockModelDao == null) {
          _blockModelDao = new BlockModelDao_Impl(this);
        }
        return _blockModelDao;
      }
    }
  }
}
