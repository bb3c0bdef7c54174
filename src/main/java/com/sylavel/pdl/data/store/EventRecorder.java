package com.sylavel.pdl.data.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.statistics.UploadBiService;
import com.sylavel.pdl.statistics.model.EventRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 行为记录
 */
public class EventRecorder {

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile EventRecorder instance;// 单例

	/**
	 * A single thread keeps inserts and deletes in submission order.
	 */
	private ExecutorService executor;// 线程队列

	/**
	 * Estimate of stored, not yet uploaded events. It is changed from the caller thread and the
	 * executor thread, so each change is atomic.
	 */
	private final AtomicLong pendingCount = new AtomicLong();// 待上传事件数
	private EventDatabase database = null;// 数据库

	private EventRecorder() {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();// 单线程队列,唯一
		}
	}

	/**
	 * 单例
	 */
	public static EventRecorder getInstance() {
		if (instance == null) {
			synchronized (EventRecorder.class) {
				if (instance == null) {
					instance = new EventRecorder();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取数据库
	 */
	private synchronized EventDatabase getDatabase(Context context) {
		// The application context is kept so no Activity is held by the long-lived singleton.
		if (database == null) {
			database = new EventDatabase(context.getApplicationContext());
		}
		return database;
	}

	/**
	 * 记录一个行为
	 */
	public void recordEvent(Context context, String eventSource, String eventType) {
		enqueue(context, eventSource, eventType);
	}

	/**
	 * 将行为加入队列
	 */
	private void enqueue(final Context context, final String eventSource, final String eventType) {
		// Counted before the row is written, so an upload can start before this event reaches the
		// table.
		pendingCount.incrementAndGet();
		uploadIfNeeded();

		if (executor != null) {
			executor.submit(new Runnable() {
				@Override
				public void run() {
					EventDatabase database = getDatabase(context);
					ContentValues values = new ContentValues();
					values.put(EventDatabase.COLUMN_EVENT_SOURCE, eventSource);
					values.put(EventDatabase.COLUMN_TRIGGER_TIME, System.currentTimeMillis());
					values.put(EventDatabase.COLUMN_EVENT_TYPE, eventType);
					database.insert(EventDatabase.EVENT_TABLE_NAME, values);
					com.util.logger.Logger.info("插入数据：eventSource:" + eventSource);
				}
			});
		}
	}

	/**
	 * 加载事件
	 */

	public List<EventRecord> loadEvents(Context context) {
		Cursor cursor = null;
		List<EventRecord> eventRecords = null;

		// The query runs on the calling thread: first wait for the inserts and deletes already
		// queued, so rows removed after the last upload are not read (and uploaded) again.
		try {
			executor.submit(new Runnable() {
				@Override
				public void run() {
				}
			}).get();
		} catch (Exception e) {
			com.util.logger.Logger.info("等待行为记录队列失败：" + e);
		}
		cursor = getDatabase(context).query(EventDatabase.EVENT_TABLE_NAME, null, null, null,
				EventDatabase.COLUMN_TRIGGER_TIME + " asc", null);// 升序
		if (cursor != null) {
			try {
				// Walking back from the last row of an ascending sort gives a list with the newest
				// event first.
				if (cursor.moveToLast()) {
					eventRecords = new ArrayList<>();
					do {
						EventRecord record = new EventRecord();
						record.setEventSource(cursor.getString(cursor
								.getColumnIndex(EventDatabase.COLUMN_EVENT_SOURCE)));
						record.setEventType(cursor.getString(cursor
								.getColumnIndex(EventDatabase.COLUMN_EVENT_TYPE)));
						record.setTriggerTime(cursor.getLong(cursor
								.getColumnIndex(EventDatabase.COLUMN_TRIGGER_TIME)));
						eventRecords.add(record);

					} while (cursor.moveToPrevious());
				} else {
					// 没有记录时直接返回，不更新计数
					return eventRecords;
				}
			} finally {
				if ((cursor != null) && (!cursor.isClosed())) {
					cursor.close();
				}
			}
		}

		// Resyncs the estimate to the real row count just read (the caller is the upload itself,
		// so no new upload is started from here).
		pendingCount.set((eventRecords == null) ? 0 : eventRecords.size());

		return eventRecords;
	}

	/**
	 * 清除指定时间前的事件
	 */

	public void removeEventsBefore(final Context context, final long timestamp) {
		if (executor != null) {
			executor.submit(new Runnable() {
				@Override
				public void run() {
					EventDatabase database = getDatabase(context);
					int deletedRecords = database.delete(EventDatabase.EVENT_TABLE_NAME,
							EventDatabase.COLUMN_TRIGGER_TIME + " <= ?", new String[] { String.valueOf(timestamp) });
					// delete returns -1 on failure, which removes nothing from the count.
					pendingCount.addAndGet(-Math.max(deletedRecords, 0));
					uploadIfNeeded();
				}
			});
		}
	}

	/**
	 * 检测是否需要上传
	 */
	public void uploadIfNeeded() {
		// Strictly more than 50: the 51st pending event is the first to start the upload service.
		if (pendingCount.get() > 50) {
			Intent doUploadService = new Intent(APP.getApplication(), UploadBiService.class);
			// The service reads service_type to pick its action; 1 is the value used for this
			// upload.
			doUploadService.putExtra("service_type", 1);
			APP.getApplication().startService(doUploadService);
		}
	}
}
