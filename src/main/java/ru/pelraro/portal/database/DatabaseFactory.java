/*
 * Builds the Room database file "tiles_db" and registers the one migration, from schema version 1
 * to 2, which creates the favorite table. Each createDatabase call runs build() again and so opens
 * a separate Database instance.
 */
package ru.pelraro.portal.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseFactory {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Passes the application context so the built database does not keep a shorter-lived context,
     * such as an Activity, reachable.
     */
    public final Database createDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        RoomDatabase roomDatabase = Room.databaseBuilder(context.getApplicationContext(), Database.class, "tiles_db")
                .addMigrations((Migration)DatabaseFactory.MIGRATION_1_2).build();
        Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(\n  …\n                .build()");
        return (Database)roomDatabase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // Version 2 adds the favorite table.
    private static final Migration MIGRATION_1_2 = (Migration)(new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            // This statement must match, column for column, the favorite table that
            // Database_Impl.validateMigration expects, or opening a migrated file throws
            // IllegalStateException. IF NOT EXISTS leaves an existing favorite table untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `readPercent` REAL NOT NULL, `image` TEXT NOT NULL, `archive` TEXT NOT NULL)");
        }
    });
}
