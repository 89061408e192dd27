/*
 * Supplies the open helper, invalidation tracker and DAO that Room asks for when the database is
 * built. On first creation the open callback creates team_table and Room's master table. On every
 * open it compares the live table with the expected columns and reports each step to the
 * registered callbacks. onOpen also keeps the connection and starts change tracking for
 * team_table. teamDao() builds one TeamDao_Impl on first use and returns it from then on.
 */
package com.garberel.eleven.data.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.teamdb.TeamDao;
import app.teamdb.TeamDao_Impl;

/**
 * Written by hand in the shape of room-compiler 2.4 output for AppDatabase (the build runs no
 * annotation processing). team_table holds one TeamEntity per row; players is the JSON text that
 * TeamDao_Impl writes through JsonConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Stored in Room's master table at creation and checked by RoomOpenHelper on later opens, so a
    // file that holds a different hash fails to open. It is passed twice, as the identity hash and
    // the legacy hash.
    private static final String IDENTITY_HASH = "848c5fa81f8631a9d0a2ef01b9945337";

    // Volatile for the double-checked creation in teamDao().
    private volatile TeamDao _teamDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the version handed to SQLite; opening a file at another version goes through
        // Room's migration path.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is AUTOINCREMENT, so ids of deleted teams are not handed out again. teamSize
                // is the only NOT NULL column besides uid, which matches the notNull flags in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `teamName` TEXT, `teamTag` TEXT, `teamSize` INTEGER NOT NULL, `teamJerseyPath` TEXT, `players` TEXT)");
                // The master table and its hash row let later opens tell a file made from this
                // schema apart from one made by other code.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on a destructive migration: the table is dropped and the callbacks are told
                // before the tables are created afresh.
                _db.execSQL("DROP TABLE IF EXISTS `team_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is kept on the database object before the tracker's set-up runs
                // on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTeamTable = new HashMap<String, TableInfo.Column>(6);
                // The arguments are name, SQL type, notNull and primary-key position: uid is 1,
                // the first key column, and 0 marks a column outside the key.
                _columnsTeamTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamTag", new TableInfo.Column("teamTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamSize", new TableInfo.Column("teamSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamJerseyPath", new TableInfo.Column("teamJerseyPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("players", new TableInfo.Column("players", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamTable = new TableInfo("team_table", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
                // Reads the table's actual columns, foreign keys and indices from the open file.
                final TableInfo _existingTeamTable = TableInfo.read(_db, "team_table");
                // Any difference, such as a missing players column or a nullable teamSize, makes
                // the result invalid. Room then refuses to open the file and puts both
                // descriptions in the message.
                if (!_infoTeamTable.equals(_existingTeamTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_table(h.a.a.g.entity.TeamEntity).\n"
                            + " Expected:\n" + _infoTeamTable + "\n"
                            + " Found:\n" + _existingTeamTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // configuration.name is the file name; Room leaves it null for an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views, so observers hear only of changes to team_table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `team_table`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so a failing DELETE ends the transaction without committing and no row
            // is lost.
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list: TeamDao needs no type converter supplied by Room.
        _typeConvertersMap.put(TeamDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TeamDao teamDao() {
        if (_teamDao != null) {
            return _teamDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two first callers share one DAO.
                if (_teamDao == null) {
                    _teamDao = new TeamDao_Impl(this);
                }
                return _teamDao;
            }
        }
    }
}
