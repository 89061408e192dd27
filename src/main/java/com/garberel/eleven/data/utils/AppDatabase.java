/*
 * Room's entry point for team storage; teamDao() is the only way to the table, and its
 * implementation caches a single DAO.
 */
package com.garberel.eleven.data.utils;

import androidx.room.RoomDatabase;

import app.teamdb.TeamDao;

/**
 * The app's Room database ("teamDatabase", version 1) with the single table team_table. Room's
 * builder instantiates the hand-written AppDatabase_Impl beside it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TeamDao teamDao();
}
