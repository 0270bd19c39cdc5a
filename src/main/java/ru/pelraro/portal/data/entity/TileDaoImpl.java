/*
 * Implements TileDao on a RoomDatabase with SQL written against the tile table. The constructor
 * prepares one insert adapter and shared delete statements tied to the database. Each method binds
 * its arguments, runs the query or statement and maps cursor rows into TileEntity objects by
 * column name. Each write runs in its own transaction. The one-shot queries and the shared delete
 * statement are released in finally blocks, so a failing call still returns them.
 */
package ru.pelraro.portal.data.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TileDaoImpl implements TileDao {
  // Database that runs every query and owns the transactions; the adapter and shared statements
  // are bound to it.
  private final RoomDatabase __db;

  // Binds one TileEntity to the INSERT OR REPLACE statement; both insert and insertAll use it.
  private final EntityInsertionAdapter<TileEntity> __insertionAdapterOfTileEntity;

  // Prepared but not used by any method of this class.
  private final SharedSQLiteStatement __deleteStatementOnDeleteById;

  // Reused compiled DELETE by url; each acquire has to be paired with a release, as deleteByUrl
  // does.
  private final SharedSQLiteStatement __deleteStatementOnDeleteByUrl;

  public TileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTileEntity = new EntityInsertionAdapter<TileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a TileEntity built with the default id 0 is
        // written without an id value and the database can assign one; a non-zero id such as 5 is
        // written as given, and an existing row that clashes with it is replaced.
        return "INSERT OR REPLACE INTO `tile`(`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TileEntity value) {
        stmt.bindLong(1, value.getId());
        // A null title or url goes in as SQL NULL through bindNull instead of bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__deleteStatementOnDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tile WHERE id = ?";
        return _query;
      }
    };
    this.__deleteStatementOnDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tile WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<TileEntity>> getAllTiles() {
    final String _sql = "SELECT * FROM tile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a fresh list whenever the table named in this array is
    // invalidated, so a write through insert, insertAll or deleteByUrl pushes a new list to
    // subscribers.
    return RxRoom.createFlowable(__db, new String[]{"tile"}, new Callable<List<TileEntity>>() {
      @Override
      public List<TileEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<TileEntity> _result = new ArrayList<TileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new TileEntity(_tmpId,_tmpTitle,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of the callable uses the same statement, so it is released only when the
      // callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TileEntity getTileById(long id) {
    final String _sql = "SELECT * FROM tile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final TileEntity _result;
      // Only the first matching row is read; with no match the method returns null, which the
      // Kotlin signature allows.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new TileEntity(_tmpId,_tmpTitle,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statements from RoomSQLiteQuery.acquire come from a pool, so releasing in finally returns
      // this one even when the mapping throws.
      _statement.release();
    }
  }

  @Override
  public void deleteByUrl(String url) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteStatementOnDeleteByUrl.acquire();
    // setTransactionSuccessful has to run before endTransaction, or the delete is rolled back.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null url binds NULL, and because url = NULL is never true in SQL, no row is deleted.
      if (url == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, url);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse the same compiled DELETE.
      __deleteStatementOnDeleteByUrl.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<TileEntity> entities) {
    // The whole list is written in one transaction, so if one row fails, none of the rows is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTileEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(TileEntity tile) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTileEntity.insert(tile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TileEntity> getTilesByUrl(String url) {
    final String _sql = "SELECT * FROM tile WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds the same way as in deleteByUrl and matches no rows.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final List<TileEntity> _result = new ArrayList<TileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TileEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new TileEntity(_tmpId,_tmpTitle,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
