/*
 * SQLite store for behavior events: one table whose rows hold a source string, a type string and
 * an integer trigger time, keyed by an autoincrement id. The open-helper callbacks create the
 * table and, when the schema version rises, drop and rebuild it. The insert, delete and query
 * wrappers are synchronized on this helper. Each one checks its arguments, gets the writable
 * database through getDatabase, and logs a caught database error instead of throwing it. The
 * package-private table and column constants let EventRecorder build its rows, its ordering and
 * its where clauses.
 */
package com.sylavel.pdl.data.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.sylavel.pdl.service.PushService;

public class EventDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "behavior_record";

	static final String EVENT_TABLE_NAME = "event_record";
	private static final String COLUMN_ID = "id";
	static final String COLUMN_EVENT_SOURCE = "event_source";
	static final String COLUMN_EVENT_TYPE = "event_type";
	static final String COLUMN_TRIGGER_TIME = "trigger_time";

	public EventDatabase(Context context) {
		// Schema version 1; raising this number makes SQLiteOpenHelper call onUpgrade on existing
		// installs, which throws away all stored events.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sBuffer;

		// 创建表
		sBuffer = new StringBuffer();
		// IF NOT EXISTS makes the statement harmless when the table already exists, and
		// AUTOINCREMENT stops ids of deleted rows from being reused.
		sBuffer.append("CREATE TABLE IF NOT EXISTS ").append(EVENT_TABLE_NAME).append(" (");
		sBuffer.append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sBuffer.append(COLUMN_EVENT_SOURCE).append(" varchar(255),");
		sBuffer.append(COLUMN_EVENT_TYPE).append(" varchar(50),");
		sBuffer.append(COLUMN_TRIGGER_TIME).append(" INTEGER");
		sBuffer.append(")");
		com.util.logger.Logger.info("创建表的sql:" + sBuffer.toString());
		db.execSQL(sBuffer.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrades do not migrate: unsent events are dropped together with the table and a fresh
		// empty one is created.
		db.execSQL("DROP TABLE IF EXISTS " + EVENT_TABLE_NAME);
		onCreate(db);
	}

	/**
	 * 插入数据。
	 * 
	 * @param table 操作的表。
	 * @param values 数据。
	 * @return 操作结果：true-插入成功或插入时出现异常，false-未插入或插入失败。
	 */

	public synchronized boolean insert(String table, ContentValues values) {
		boolean result = false;
		long data = -1;
		SQLiteDatabase db = null;

		com.util.logger.Logger.info(PushService.TAG, "Insert data to flash DB. table:" + table);

		// A null values map or an empty table name skips the database entirely and returns false.
		if ((values != null) && (!TextUtils.isEmpty(table))) {
			db = getDatabase();
			if (db != null) {
				try {
					data = db.insert(table, null, values);
					// SQLiteDatabase.insert returns the new row id, or -1 when the row could not
					// be written.
					result = (data < 0) ? false : true;
				} catch (Exception e) {
					com.util.logger.Logger.error(PushService.TAG, "Insert data to client fail!", e);
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * 删除数据。
	 * 
	 * @param table 删除哪个表的。
	 * @param whereClause 删除条件。
	 * @param whereArgs 删除条件的参数。
	 * @return 删除的记录数量，-1代表异常。
	 */
	public synchronized int delete(String table, String whereClause, String[] whereArgs) {
		int deleteResult = -1;
		SQLiteDatabase db = null;

		com.util.logger.Logger.info(PushService.TAG, "Delete data on flash DB. table:" + table);

		// An empty table name returns -1 without opening the database.
		if (!TextUtils.isEmpty(table)) {
			db = getDatabase();
			if (db != null) {
				try {
					// Returns the count of removed rows; a null whereClause removes every row in
					// the table.
					deleteResult = db.delete(table, whereClause, whereArgs);
				} catch (SQLException e) {
					com.util.logger.Logger.error(getClass().toString(), "Delete fail!", e);
				}
			}
		}
		return deleteResult;
	}

	/**
	 * 查询数据。
	 * 
	 * @param table 表名。
	 * @param column 需要查询的字段名称。
	 * @param selection 查询条件。
	 * @param selectionArgs 查询条件的参数。
	 * @param orderBy 对返回结果进行排序的字段名称，可以组合DESC /ASC表示排序，例如id DESC/ ASC 。默认是ASC。
	 * @param limit 返回记录数量的限制。
	 * @return 游标。
	 */
	public synchronized Cursor query(String table, String[] column, String selection,
			String[] selectionArgs, String orderBy, String limit) {
		Cursor cursor = null;
		SQLiteDatabase db = null;

		com.util.logger.Logger.info(PushService.TAG, "Query data from flash DB. table:" + table);

		// An empty table name, or any of the errors caught below, leaves the cursor null, so
		// callers must check for null.
		if (!TextUtils.isEmpty(table)) {
			db = getDatabase();
			if (db != null) {
				try {
					// No GROUP BY or HAVING is applied. The caller owns the returned cursor and
					// must close it, as loadEvents does in its finally block.
					cursor = db.query(table, column, selection, selectionArgs, null, null, orderBy,
							limit);
				} catch (IllegalArgumentException e) {
					com.util.logger.Logger.error(PushService.TAG, "Query SQL error:" + e.getMessage(), e);
				} catch (SQLiteException e) {
					com.util.logger.Logger.error(PushService.TAG, "Query database error!", e);
				} catch (SQLException e) {
					com.util.logger.Logger.error(PushService.TAG, "Query fail!", e);
				}
			}
		}

		return cursor;
	}

	/**
	 * getWritableDatabase opens the file on first use, running onCreate for a new database, and
	 * returns the same open instance after that.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}
}
