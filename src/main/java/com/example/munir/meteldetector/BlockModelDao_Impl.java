/*
 * Implements BlockModelDao against a Room database. The constructor builds one prepared-statement
 * adapter each for insert, delete and update. The write methods run those adapters inside a
 * transaction, and the read methods run queries and copy cursor rows into BlockModel objects. A
 * write commits only if the adapter call returns without throwing. Each read closes its cursor and
 * releases its pooled query in a finally block. Entity columns are bound and read in the order id,
 * name, date.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class BlockModelDao_Impl implements BlockModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBlockModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlockModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlockModel;

  public BlockModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // In this insert, nullif passes NULL to the id column when the entity's id is 0 and the id
    // itself otherwise. OR REPLACE overwrites any row that already holds the same key.
    this.__insertionAdapterOfBlockModel = new EntityInsertionAdapter<BlockModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BlockModel`(`id`,`name`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockModel value) {
        // Parameters are 1-based and follow the column list: id first, then name and date, each
        // bound as SQL NULL when the Java field is null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
      }
    };
    // Deletes by id only, so the passed entity's name and date play no part in which row is
    // removed.
    this.__deletionAdapterOfBlockModel = new EntityDeletionOrUpdateAdapter<BlockModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BlockModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlockModel = new EntityDeletionOrUpdateAdapter<BlockModel>(__db) {
      @Override
      public String createQuery() {
        // Parameter 4 selects the row by its id and parameter 1 writes that same id back, so the
        // key does not change. OR ABORT fails this statement and undoes its changes on a
        // constraint violation.
        return "UPDATE OR ABORT `BlockModel` SET `id` = ?,`name` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertAll(List<BlockModel> blocks) {
    // If the insert fails partway through the list, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockModel.insert(blocks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BlockModel block) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockModel.insert(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BlockModel block) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlockModel.handle(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(BlockModel block) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, or 0 when no row has this id, and that count is
      // returned once the commit is marked.
      _total +=__updateAdapterOfBlockModel.handle(block);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BlockModel> findAll() {
    final String _sql = "SELECT * FROM BlockModel";
    // acquire takes a pooled query object with 0 arguments. The finally block must release it and
    // close the cursor even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is sized from the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<BlockModel> _result = new ArrayList<BlockModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockModel _item;
        _item = new BlockModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BlockModel find(String name) {
    final String _sql = "SELECT * FROM BlockModel WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Since name = NULL is never true in SQL, that lookup matches no
    // row and returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final BlockModel _result;
      // Only the first matching row is used. If several rows share the name, which one comes first
      // is up to the database.
      if(_cursor.moveToFirst()) {
        _result = new BlockModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM BlockModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
