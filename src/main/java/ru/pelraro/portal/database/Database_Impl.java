/*
 * Concrete Room database for schema version 2, with the tables tile and favorite. createOpenHelper
 * gives Room a delegate that creates or drops both tables, checks the file after a migration and
 * forwards open and create events to registered callbacks. The invalidation tracker watches the
 * same two tables. Each DAO is built lazily, at most once per instance, under double-checked
 * locking, and clearAllTables empties both tables but keeps the schema.
 */
package ru.pelraro.portal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import ru.pelraro.portal.data.favorite.FavoriteDao;
import ru.pelraro.portal.data.favorite.FavoriteDaoImpl;
import ru.pelraro.portal.data.entity.TileDao;
import ru.pelraro.portal.data.entity.TileDaoImpl;

public final class Database_Impl extends Database {
    /**
     * volatile so that a DAO assigned inside the lock is seen fully built by threads that take the
     * unlocked fast path.
     */
    private volatile TileDao _tileDao;
    private volatile FavoriteDao favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to the delegate is the schema version. When the database is built through
        // DatabaseFactory, a version-1 file is upgraded by MIGRATION_1_2 before validateMigration
        // runs.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // IF EXISTS keeps this from failing when a table was never created.
                        _db.execSQL("DROP TABLE IF EXISTS `tile`");
                        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
                    }

                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `readPercent` REAL NOT NULL, `image` TEXT NOT NULL, `archive` TEXT NOT NULL)");
                        // Row 42 stores the schema identity hash, which must equal the first hash
                        // passed to RoomOpenHelper below. On open, Room compares the two and
                        // throws IllegalStateException if they differ.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cf8edaa0814d3dc91ccebde29f0927db\")");
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is set first so that the tracker initialised next, and every
                        // callback, see the opened database.
                        Database_Impl.this.mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if(Database_Impl.this.mCallbacks != null) {
                            // Callbacks run in list order and receive the same database handle.
                            int _size = Database_Impl.this.mCallbacks.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                ((RoomDatabase.Callback)Database_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                            }
                        }

                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        // The tables already exist here because createAllTables runs before this
                        // on a new file; this method only notifies callbacks.
                        if(Database_Impl.this.mCallbacks != null) {
                            int _size = Database_Impl.this.mCallbacks.size();

                            for(int _i = 0; _i < _size; ++_i) {
                                ((RoomDatabase.Callback)Database_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                            }
                        }

                    }

                    @Override
                    protected void validateMigration(SupportSQLiteDatabase _db) {
                        // Each Column gives the name, SQL type, NOT NULL flag and primary-key
                        // position; id is key column 1 and every other column has 0. The expected
                        // TableInfo is compared with what TableInfo.read finds in the file.
                        HashMap<String, TableInfo.Column> _columnsTile = new HashMap<>(3);
                        _columnsTile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTile.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                        _columnsTile.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                        HashSet<TableInfo.ForeignKey> _foreignKeysTile = new HashSet<>(0);
                        TableInfo _infoTile = new TableInfo("tile", _columnsTile, _foreignKeysTile, new HashSet<TableInfo.Index>(0));
                        TableInfo _existingTile = TableInfo.read(_db, "tile");
                        // tile is checked before favorite, so a broken tile table throws before
                        // favorite is examined. The message prints both the expected and the found
                        // schema.
                        if(!_infoTile.equals(_existingTile)) {
                            throw new IllegalStateException("Migration didn\'t properly handle tile(ru.pelraro.portal.data.tiles.database.TileEntity).\n Expected:\n" + _infoTile + "\n" + " Found:\n" + _existingTile);
                        } else {
                            // These seven columns must stay identical to the CREATE statements in
                            // createAllTables and MIGRATION_1_2, or every migrated file fails
                            // here.
                            HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<>(7);
                            _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                            _columnsFavorite.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                            _columnsFavorite.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                            _columnsFavorite.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0));
                            _columnsFavorite.put("readPercent", new TableInfo.Column("readPercent", "REAL", true, 0));
                            _columnsFavorite.put("image", new TableInfo.Column("image", "TEXT", true, 0));
                            _columnsFavorite.put("archive", new TableInfo.Column("archive", "TEXT", true, 0));
                            HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<>(0);
                            TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, new HashSet<TableInfo.Index>(0));
                            TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
                            if(!_infoFavorite.equals(_existingFavorite)) {
                                throw new IllegalStateException("Migration didn\'t properly handle favorite(ru.pelraro.portal.data.favorites.database.FavoriteEntity).\n Expected:\n" + _infoFavorite + "\n" + " Found:\n" + _existingFavorite);
                            }
                        }
                    }
                }, "cf8edaa0814d3dc91ccebde29f0927db", "1992a08efa12798e71b63d234ea5a235");
        SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers hear only about changes to these two table names, so a new table must be added
        // here as well.
        return new InvalidationTracker(this, "tile", "favorite");
    }

    /**
     * Deletes every row of tile and favorite in one transaction (the schema stays). Must not run
     * on the main thread. Afterwards the WAL is checkpointed and, outside a transaction, the file
     * is vacuumed so the deleted rows leave the disk too.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable handle is taken before the transaction so that the checkpoint and VACUUM
        // below can use it after endTransaction.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tile`");
            _db.execSQL("DELETE FROM `favorite`");
            super.setTransactionSuccessful();
        } finally {
            // Because it sits in finally, endTransaction rolls the deletes back if a DELETE threw
            // before setTransactionSuccessful.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TileDao getTileDao() {
        // Once the DAO exists, the fast path reads the volatile field without locking.
        if(_tileDao != null) {
            return this._tileDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads that both saw null build only
                // one TileDaoImpl.
                if(_tileDao == null) {
                    _tileDao = new TileDaoImpl(this);
                }

                return _tileDao;
            }
        }
    }

    @Override
    public FavoriteDao getFavoriteDao() {
        if(favoriteDao != null) {
            return favoriteDao;
        } else {
            // Same double-checked pattern as getTileDao, locking on this instance, for the
            // favorite DAO.
            synchronized(this) {
                if(favoriteDao == null) {
                    favoriteDao = (FavoriteDao)(new FavoriteDaoImpl(this));
                }

                return favoriteDao;
            }
        }
    }
}
