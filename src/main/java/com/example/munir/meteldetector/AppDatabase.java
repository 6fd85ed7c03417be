/*
 * Room database at schema version 1 with BlockModel as its single entity, exposing that entity's
 * DAO through blockModelDao.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {BlockModel.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BlockModelDao blockModelDao();
}
