/*
 * Room DAO for the BlockModel table. BlockModelDao_Impl supplies the SQL-backed bodies, and
 * Repository forwards each of its calls here.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface BlockModelDao {
    @Query("SELECT * FROM BlockModel")
    List<BlockModel> findAll();


    @Query("SELECT * FROM BlockModel WHERE name = :name")
    BlockModel find(String name);

    @Query("SELECT COUNT(*) FROM BlockModel")
    int count();

    /**
     * REPLACE means that inserting a row whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BlockModel> blocks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BlockModel block);

    @Delete
    void delete(BlockModel block);

    /**
     * Returns how many rows matched the entity's id and were changed.
     */
    @Update
    int update(BlockModel block);
}
