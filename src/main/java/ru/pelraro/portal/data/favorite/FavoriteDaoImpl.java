/*
 * Implements the favorite queries over a Room database by hand. Writes go through precompiled
 * shared statements: each call acquires the statement, binds it, runs it inside a transaction and
 * releases it. Reads build a pooled RoomSQLiteQuery, bind its arguments when the method is called,
 * and run the query only when the returned Maybe, Single or Flowable is subscribed. The list and
 * count Flowables watch the "favorite" table and run their query again after each change to it.
 */
package ru.pelraro.portal.data.favorite;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state beyond the shared statements, which are acquired and released around
 * each write.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
   private final RoomDatabase database;
   /**
    * Binds a FavoriteEntity to the seven-column insert; built once and reused for every insert.
    */
   private final EntityInsertionAdapter<FavoriteEntity> insertAdapter;
   /**
    * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out again after
    * release, so every acquire below is paired with a release in a finally block.
    */
   private final SharedSQLiteStatement deleteByIdStatement;
   private final SharedSQLiteStatement deleteByUrlStatement;
   private final SharedSQLiteStatement updateImageStatement;
   private final SharedSQLiteStatement updateTitleStatement;
   private final SharedSQLiteStatement updateUrlStatement;
   private final SharedSQLiteStatement updateArchiveStatement;
   private final SharedSQLiteStatement updateReadPercentStatement;

   /**
    * Creating the adapter and statements here compiles no SQL yet; each query text is used when
    * its statement is first acquired.
    */
   public FavoriteDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<FavoriteEntity>(database) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, so a new entity with the default id 0 is not
            // stored with id 0. OR REPLACE means a row that clashes on a unique key is overwritten
            // instead of failing the insert.
            return "INSERT OR REPLACE INTO `favorite`(`id`,`url`,`title`,`datetime`,`readPercent`,`image`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, FavoriteEntity value) {
            // The bind indexes 1 to 7 follow the column order in the INSERT text above; changing
            // one means changing both.
            statement.bindLong(1, value.getId());
            String text = value.getUrl();
            if (text == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, text);
            }

            text = value.getTitle();
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, text);
            }

            // readPercent is widened from float to double for binding.
            statement.bindLong(4, value.getDatetime());
            statement.bindDouble(5, value.getReadPercent());
            text = value.getImage();
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, text);
            }

            text = value.getArchive();
            if (text == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, text);
            }

         }
      };
      this.deleteByIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM favorite WHERE id = ?";
         }
      };
      this.deleteByUrlStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM favorite WHERE url = ?";
         }
      };
      this.updateImageStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE favorite SET image = ? WHERE url = ?";
         }
      };
      this.updateTitleStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE favorite SET title = ? WHERE url = ?";
         }
      };
      this.updateUrlStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE favorite SET url = ? WHERE url = ?";
         }
      };
      this.updateArchiveStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE favorite SET archive = ? WHERE url = ?";
         }
      };
      this.updateReadPercentStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE favorite SET readPercent = ? WHERE url = ?";
         }
      };
   }

   @Override
   public void insert(FavoriteEntity item) {
      // Without setTransactionSuccessful, endTransaction rolls the insert back, so an exception
      // from the adapter leaves the table unchanged.
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(item);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Maybe<FavoriteEntity> getById(long id) {
      // The id is bound now, at call time, not at subscription; each subscription runs the same
      // bound query.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE id = ?", 1);
      _statement.bindLong(1, id);
      // Maybe.fromCallable treats a null result as empty, so a missing id completes the Maybe
      // without a value instead of failing.
      return Maybe.fromCallable(new Callable<FavoriteEntity>() {
         @Override
         public FavoriteEntity call() {
            Cursor _cursor = database.query(_statement);
            FavoriteEntity _result;
            try {
               // Column indexes are looked up by name, so the SELECT * column order does not
               // matter; a missing column throws.
               int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
               int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
               int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
               int _cursorIndexOfDatetime = _cursor.getColumnIndexOrThrow("datetime");
               int _cursorIndexOfReadPercent = _cursor.getColumnIndexOrThrow("readPercent");
               int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
               int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
               // Only the first row is read; other rows are ignored.
               if (_cursor.moveToFirst()) {
                  _result = new FavoriteEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle), _cursor.getLong(_cursorIndexOfDatetime), _cursor.getFloat(_cursorIndexOfReadPercent), _cursor.getString(_cursorIndexOfImage), _cursor.getString(_cursorIndexOfArchive));
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // The pooled query goes back to Room's pool only when this callable is garbage-collected,
         // so it stays usable for as long as the Maybe is held.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Single<List<FavoriteEntity>> getByUrl(String url) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE url = ?", 1);
      // A null URL binds NULL, and "url = NULL" matches no row in SQL, so the Single then emits an
      // empty list.
      if (url == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, url);
      }

      return Single.fromCallable(new Callable<List<FavoriteEntity>>() {
         @Override
         public List<FavoriteEntity> call() {
            Cursor _cursor = database.query(_statement);
            List<FavoriteEntity> _result;
            try {
               int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
               int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
               int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
               int _cursorIndexOfDatetime = _cursor.getColumnIndexOrThrow("datetime");
               int _cursorIndexOfReadPercent = _cursor.getColumnIndexOrThrow("readPercent");
               int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
               int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
               // Sized from the cursor's row count to avoid regrowing; with no match the list is
               // empty, not null.
               _result = new ArrayList<>(_cursor.getCount());

               // moveToNext starts before the first row, so this loop visits every row exactly
               // once.
               while(_cursor.moveToNext()) {
                  FavoriteEntity _item = new FavoriteEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle), _cursor.getLong(_cursorIndexOfDatetime), _cursor.getFloat(_cursorIndexOfReadPercent), _cursor.getString(_cursorIndexOfImage), _cursor.getString(_cursorIndexOfArchive));
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flowable<List<FavoriteEntity>> getAll() {
      // Rows come newest first by datetime; equal datetimes have no defined order.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY datetime DESC", 0);
      // createFlowable runs the callable once on subscription and again each time Room reports the
      // "favorite" table changed, emitting a new list each time.
      return RxRoom.createFlowable(this.database, new String[]{"favorite"}, new Callable<List<FavoriteEntity>>() {
         @Override
         public List<FavoriteEntity> call() {
            Cursor _cursor = database.query(_statement);
            List<FavoriteEntity> _result;
            try {
               int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
               int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
               int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
               int _cursorIndexOfDatetime = _cursor.getColumnIndexOrThrow("datetime");
               int _cursorIndexOfReadPercent = _cursor.getColumnIndexOrThrow("readPercent");
               int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
               int _cursorIndexOfArchive = _cursor.getColumnIndexOrThrow("archive");
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  FavoriteEntity _item = new FavoriteEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfTitle), _cursor.getLong(_cursorIndexOfDatetime), _cursor.getFloat(_cursorIndexOfReadPercent), _cursor.getString(_cursorIndexOfImage), _cursor.getString(_cursorIndexOfArchive));
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flowable<Integer> count() {
      // COUNT(*) with no WHERE counts every row, including rows whose columns are NULL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favorite", 0);
      return RxRoom.createFlowable(this.database, new String[]{"favorite"}, new Callable<Integer>() {
         @Override
         public Integer call() {
            Cursor _cursor = database.query(_statement);

            try {
               // COUNT(*) always returns one non-null row, so the count is emitted; the null
               // branch is reached only if the cursor has no row.
               return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flowable<Integer> countByUrl(String url) {
      // Emits how many rows share the URL, for example 0 before a page is saved and 1 after one
      // insert.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favorite WHERE url = ?", 1);
      if (url == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, url);
      }

      // Like count, this runs again and emits after every change to the favorite table, even a
      // change to a row with another URL.
      return RxRoom.createFlowable(this.database, new String[]{"favorite"}, new Callable<Integer>() {
         @Override
         public Integer call() {
            Cursor _cursor = database.query(_statement);

            try {
               return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void deleteById(long id) {
      // The statement is acquired before the transaction begins, and the finally block releases it
      // after the transaction ends.
      SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.bindLong(1, id);
         // Deleting an id that does not exist affects no rows and raises no error.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
         // rolled back.
         this.database.endTransaction();
         this.deleteByIdStatement.release(_stmt);
      }

   }

   @Override
   public void updateTitle(String oldUrl, String title) {
      // Parameter 1 is the new title and parameter 2 the URL to match, in the order of the UPDATE
      // text.
      SupportSQLiteStatement _stmt = this.updateTitleStatement.acquire();
      this.database.beginTransaction();

      try {
         if (title == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindString(1, title);
         }

         // A null URL binds NULL, which matches no row, so nothing is updated.
         if (oldUrl == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, oldUrl);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateTitleStatement.release(_stmt);
      }

   }

   @Override
   public void updateUrl(String oldUrl, String newUrl) {
      SupportSQLiteStatement _stmt = this.updateUrlStatement.acquire();
      this.database.beginTransaction();

      try {
         // Index 1 is the new URL for SET and index 2 the old URL for WHERE; swapping them would
         // update the wrong rows.
         if (newUrl == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindString(1, newUrl);
         }

         if (oldUrl == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, oldUrl);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateUrlStatement.release(_stmt);
      }

   }

   @Override
   public void updateArchive(String oldUrl, String archive) {
      // Same acquire, bind, run and release order as updateTitle; only the SET column differs.
      SupportSQLiteStatement _stmt = this.updateArchiveStatement.acquire();
      this.database.beginTransaction();

      try {
         if (archive == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindString(1, archive);
         }

         if (oldUrl == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, oldUrl);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateArchiveStatement.release(_stmt);
      }

   }

   @Override
   public void updateImage(String oldUrl, String image) {
      // An image of null is stored as NULL in the matched rows.
      SupportSQLiteStatement _stmt = this.updateImageStatement.acquire();
      this.database.beginTransaction();

      try {
         if (image == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindString(1, image);
         }

         if (oldUrl == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, oldUrl);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateImageStatement.release(_stmt);
      }

   }

   @Override
   public void updateReadPercent(String oldUrl, float readPercent) {
      SupportSQLiteStatement _stmt = this.updateReadPercentStatement.acquire();
      this.database.beginTransaction();

      try {
         int _argIndex = 1;
         // The float is widened to double because the statement binds only doubles; a value such
         // as 0.5F converts exactly.
         double _tmp = (double)readPercent;
         _stmt.bindDouble(_argIndex, _tmp);
         if (oldUrl == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindString(2, oldUrl);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateReadPercentStatement.release(_stmt);
      }

   }
}
