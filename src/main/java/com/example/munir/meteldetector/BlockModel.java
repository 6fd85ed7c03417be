/*
 * Holds one saved row for Room: when it is saved with id 0, SQLite assigns the id through
 * AUTOINCREMENT, and name and date are nullable text columns.
 */
package com.example.munir.meteldetector;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class BlockModel {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
