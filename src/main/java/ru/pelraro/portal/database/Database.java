/*
 * Room database type declaring two DAO accessors; Database_Impl supplies the subclass that builds
 * them.
 */
package ru.pelraro.portal.database;

import androidx.room.RoomDatabase;

import ru.pelraro.portal.data.favorite.FavoriteDao;
import ru.pelraro.portal.data.entity.TileDao;

public abstract class Database extends RoomDatabase {
    public abstract TileDao getTileDao();
    public abstract FavoriteDao getFavoriteDao();
}
