/*
 * Process-wide singleton over the Room database. init must run before any other method, because
 * every method goes through roomDB and would throw NullPointerException while it is null.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.room.Room;
import android.content.Context;

import java.util.List;

public enum Repository {
    INSTANCE;
    private final static String DATABASE_NAME = "DATABASE_NAME";
    private final static String TAG =  Repository.class.getName();
    private AppDatabase roomDB;
    public void init(Context context) {
        // Queries may run on the main thread. A version change with no migration drops and
        // rebuilds the database, losing stored rows.
        roomDB = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }
    public void saveTrack(BlockModel blockModel) {
        roomDB.blockModelDao().insert(blockModel);
    }
    public void saveTrack(List<BlockModel> blockModels) {
        roomDB.blockModelDao().insertAll(blockModels);
    }

    public List<BlockModel> findAll() {
        return roomDB.blockModelDao().findAll();
    }
    public int countTrackInfos() {
        return roomDB.blockModelDao().count();
    }

    /**
     * The count of updated rows returned by the DAO is discarded here.
     */
    public void updateTrack(BlockModel blockModel) {
        roomDB.blockModelDao().update(blockModel);
    }

    public void deleteTrack(BlockModel blockModel) {
        roomDB.blockModelDao().delete(blockModel);
    }

    public BlockModel find(String name) {
        return roomDB.blockModelDao().find(name);
    }
}
