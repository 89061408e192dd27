/*
 * Implements TeamDao with Room over team_table. Reads acquire a pooled RoomSQLiteQuery, pass a
 * Callable to CoroutinesRoom.execute, map cursor rows to TeamEntity and release the query in a
 * finally block. Writes reuse SharedSQLiteStatement objects built once in the constructor: each
 * call acquires one, binds its parameters, runs it inside a database transaction and releases it
 * afterwards, while inserts go through an EntityInsertionAdapter. The players column is stored as
 * JSON text, converted by one shared JsonConverter on every write of players and every read.
 */
package app.teamdb;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import h.a.a.g.entity.TeamEntity;
import h.a.a.g.result.JsonConverter;
import app.team.model.Player;

public final class TeamDao_Impl implements TeamDao {
    /**
     * toJson2 serialises the player list for insert and updateTeam; fromJson2 rebuilds it from the
     * players column on each read.
     */
    public final JsonConverter __playerListConverter = new JsonConverter();

    /**
     * Database every query and statement here runs against; the write methods begin and end their
     * transactions on it.
     */
    public final RoomDatabase __db;

    /**
     * Turns a TeamEntity into one INSERT execution; built in the constructor and used only by
     * insertTeam.
     */
    public final EntityInsertionAdapter<TeamEntity> __insertionAdapterOfTeamEntity;

    /**
     * Each shared statement compiles its SQL once and is handed out by acquire; every write method
     * gives it back with release in a finally block so later calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTeamStatement;

    public final SharedSQLiteStatement __preparedStmtOfDeleteTeamStatement;

    public final SharedSQLiteStatement __preparedStmtOfUpdateTeamInfoStatement;

    public TeamDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds one TeamEntity to the INSERT below; placeholders 1 to 6 follow the column list
        // uid, teamName, teamTag, teamSize, teamJerseyPath, players.
        this.__insertionAdapterOfTeamEntity = new EntityInsertionAdapter<TeamEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound uid of 0 into NULL, so a fresh entity does not insert
                // the literal key 0. OR ABORT makes a constraint conflict abort this statement
                // with an exception, which then escapes insertTeam.
                return "INSERT OR ABORT INTO `team_table` (`uid`,`teamName`,`teamTag`,`teamSize`,`teamJerseyPath`,`players`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                                      final TeamEntity value) {
                // uid is bound as-is; the nullif in the query handles the 0 case.
                stmt.bindLong(1, value.uid);
                // Nullable text columns get bindNull when the field is null and bindString
                // otherwise; tag and jersey path repeat the pattern.
                if (value.teamName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.teamName);
                }
                if (value.teamTag == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.teamTag);
                }
                stmt.bindLong(4, value.teamSize);
                if (value.teamJerseyPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.teamJerseyPath);
                }
                // Players are written as the JSON text from toJson2; reads turn it back with
                // fromJson2.
                final String _tmp = __playerListConverter.toJson2(value.players);
                stmt.bindString(6, _tmp);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateTeamStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is name, tag, size, players, jersey path, uid: players comes
                // before teamJerseyPath here, the reverse of the insert's column order, and
                // updateTeam binds to match.
                final String _query = "update team_table set teamName = ?, teamTag = ?, teamSize= ?, players = ?, teamJerseyPath= ? where uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTeamStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row with the bound uid; if no row matches, nothing changes and no
                // error is raised.
                final String _query = "delete from team_table where uid= ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTeamInfoStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches only name, tag and size, leaving players and teamJerseyPath as stored.
                final String _query = "update team_table set teamName= ?, teamTag= ?, teamSize= ? where uid= ?";
                return _query;
            }
        };
    }

    @Override
    public Object getFirstTeam(final Continuation<? super TeamEntity> continuation) {
        // Ordering by uid with LIMIT 1 returns the row with the smallest uid, or no row when the
        // table is empty.
        final String _sql = "select * from team_table order by uid ASC LIMIT 1";
        // The second argument is the number of bind parameters, zero here; the query comes from a
        // pool and must be released, which the callable's finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // CoroutinesRoom.execute runs the callable off the caller's thread and resumes the
        // continuation with its value; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamEntity>() {
            @Override
            public TeamEntity call() throws Exception {
                // Runs the query with no cancellation signal and without first copying the cursor
                // into memory.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of select * does not matter;
                    // a missing column makes getColumnIndexOrThrow throw.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final int _cursorIndexOfTeamTag = CursorUtil.getColumnIndexOrThrow(_cursor, "teamTag");
                    final int _cursorIndexOfTeamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "teamSize");
                    final int _cursorIndexOfTeamJerseyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "teamJerseyPath");
                    final int _cursorIndexOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "players");
                    final TeamEntity _result;
                    // No first row means no matching team, and the method then yields null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpTeamName;
                        // Checking isNull first maps a SQL NULL to a Java null for each text
                        // column.
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        final String _tmpTeamTag;
                        if (_cursor.isNull(_cursorIndexOfTeamTag)) {
                            _tmpTeamTag = null;
                        } else {
                            _tmpTeamTag = _cursor.getString(_cursorIndexOfTeamTag);
                        }
                        final int _tmpTeamSize;
                        _tmpTeamSize = _cursor.getInt(_cursorIndexOfTeamSize);
                        final String _tmpTeamJerseyPath;
                        if (_cursor.isNull(_cursorIndexOfTeamJerseyPath)) {
                            _tmpTeamJerseyPath = null;
                        } else {
                            _tmpTeamJerseyPath = _cursor.getString(_cursorIndexOfTeamJerseyPath);
                        }
                        final List<Player> _tmpPlayers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlayers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlayers);
                        }
                        // The raw JSON text, or null when the column is NULL, goes straight to
                        // fromJson2.
                        _tmpPlayers = __playerListConverter.fromJson2(_tmp);
                        // The constructor takes no uid, so the key is copied onto the uid field
                        // right after construction.
                        _result = new TeamEntity(_tmpTeamName, _tmpTeamTag, _tmpTeamSize, _tmpTeamJerseyPath, _tmpPlayers);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.uid = _tmpUid;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally runs on
                    // success, on an empty result and when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTeamById(final int teamId, final Continuation<? super TeamEntity> continuation) {
        // Same row mapping as getFirstTeam, filtered to one uid; the int teamId is widened to long
        // for bindLong at placeholder 1, and an unknown id yields null.
        final String _sql = "select * from team_table where uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, teamId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamEntity>() {
            @Override
            public TeamEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final int _cursorIndexOfTeamTag = CursorUtil.getColumnIndexOrThrow(_cursor, "teamTag");
                    final int _cursorIndexOfTeamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "teamSize");
                    final int _cursorIndexOfTeamJerseyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "teamJerseyPath");
                    final int _cursorIndexOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "players");
                    final TeamEntity _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        final String _tmpTeamTag;
                        if (_cursor.isNull(_cursorIndexOfTeamTag)) {
                            _tmpTeamTag = null;
                        } else {
                            _tmpTeamTag = _cursor.getString(_cursorIndexOfTeamTag);
                        }
                        final int _tmpTeamSize;
                        _tmpTeamSize = _cursor.getInt(_cursorIndexOfTeamSize);
                        final String _tmpTeamJerseyPath;
                        if (_cursor.isNull(_cursorIndexOfTeamJerseyPath)) {
                            _tmpTeamJerseyPath = null;
                        } else {
                            _tmpTeamJerseyPath = _cursor.getString(_cursorIndexOfTeamJerseyPath);
                        }
                        final List<Player> _tmpPlayers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlayers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlayers);
                        }
                        _tmpPlayers = __playerListConverter.fromJson2(_tmp);
                        _result = new TeamEntity(_tmpTeamName, _tmpTeamTag, _tmpTeamSize, _tmpTeamJerseyPath, _tmpPlayers);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.uid = _tmpUid;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTeams(final Continuation<? super List<TeamEntity>> continuation) {
        // Maps every row with the same column handling as getFirstTeam; there is no ORDER BY, so
        // callers cannot rely on row order.
        final String _sql = "select * from team_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TeamEntity>>() {
            @Override
            public List<TeamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final int _cursorIndexOfTeamTag = CursorUtil.getColumnIndexOrThrow(_cursor, "teamTag");
                    final int _cursorIndexOfTeamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "teamSize");
                    final int _cursorIndexOfTeamJerseyPath = CursorUtil.getColumnIndexOrThrow(_cursor, "teamJerseyPath");
                    final int _cursorIndexOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "players");
                    // Sized from the cursor's row count; an empty table gives an empty list, never
                    // null.
                    final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once.
                    while(_cursor.moveToNext()) {
                        final TeamEntity _item;
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        final String _tmpTeamTag;
                        if (_cursor.isNull(_cursorIndexOfTeamTag)) {
                            _tmpTeamTag = null;
                        } else {
                            _tmpTeamTag = _cursor.getString(_cursorIndexOfTeamTag);
                        }
                        final int _tmpTeamSize;
                        _tmpTeamSize = _cursor.getInt(_cursorIndexOfTeamSize);
                        final String _tmpTeamJerseyPath;
                        if (_cursor.isNull(_cursorIndexOfTeamJerseyPath)) {
                            _tmpTeamJerseyPath = null;
                        } else {
                            _tmpTeamJerseyPath = _cursor.getString(_cursorIndexOfTeamJerseyPath);
                        }
                        final List<Player> _tmpPlayers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlayers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlayers);
                        }
                        _tmpPlayers = __playerListConverter.fromJson2(_tmp);
                        _item = new TeamEntity(_tmpTeamName, _tmpTeamTag, _tmpTeamSize, _tmpTeamJerseyPath, _tmpPlayers);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _item.uid = _tmpUid;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTeamCount(final Continuation<? super Integer> continuation) {
        // count(*) without grouping yields exactly one row, so the value is the number of teams, 0
        // for an empty table.
        final String _sql = "select count(*) from team_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        // Column 0 is the only column of the count query.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTeam(final long uid, final Continuation<? super Unit> continuation) {
        // true marks a write, so Room runs it on its transaction dispatcher; the callable still
        // opens its own transaction around the statement.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the shared compiled statement, or a fresh one when another
                // caller holds it; parameters are bound before executing.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, uid);
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleting an absent uid completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    // Marked successful only after the statement ran; if it throws, endTransaction
                    // rolls the change back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction and releasing the statement both run on every exit
                    // path, the transaction first.
                    __db.endTransaction();
                    // release the shared statement
                    __preparedStmtOfDeleteTeamStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTeamInfo(final String teamName, final String teamTag, final int teamSize,
            final long uid, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binds placeholders 1 to 4 as name, tag, size, uid, matching the update query's
                // order.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamInfoStatement.acquire();
                int _argIndex = 1;
                // A null name or tag is stored as SQL NULL.
                if (teamName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, teamName);
                }
                _argIndex = 2;
                if (teamTag == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, teamTag);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, teamSize);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, uid);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // release the shared statement
                    __preparedStmtOfUpdateTeamInfoStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTeam(final String teamName, final String teamTag, final int teamSize,
            final String path, final List<Player> players, final long uid,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binds six placeholders in the update query's order: name, tag, size, players
                // JSON at 4, jersey path at 5, uid at 6; swapping 4 and 5 would write JSON into
                // teamJerseyPath.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamStatement.acquire();
                int _argIndex = 1;
                if (teamName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, teamName);
                }
                _argIndex = 2;
                if (teamTag == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, teamTag);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, teamSize);
                _argIndex = 4;
                final String _tmp;
                // The whole player list is serialised again and replaces the stored players
                // column.
                _tmp = __playerListConverter.toJson2(players);
                _stmt.bindString(_argIndex, _tmp);
                _argIndex = 5;
                if (path == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, path);
                }
                _argIndex = 6;
                // uid selects the row; a uid with no row leaves the table unchanged.
                _stmt.bindLong(_argIndex, uid);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // release the shared statement
                    __preparedStmtOfUpdateTeamStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTeam(final TeamEntity team, final Continuation<? super Long> continuation) {
        // Wraps the adapter's insert in a transaction and returns the id of the inserted row.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final long _result;
                    try {
                        // insertAndReturnId binds the entity through the adapter's bind method and
                        // runs the INSERT; the catch only rethrows, so any failure leaves the
                        // transaction unmarked and it rolls back.
                        _result = __insertionAdapterOfTeamEntity.insertAndReturnId(team);
                    } catch (Throwable _error) {
                        throw _error;
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
