/*
 * Shared names for the ads endpoint, the SQLite file, and the messages table with its columns,
 * plus HTTP timeouts in milliseconds.
 */
package com.obnoro.notificationads;

public final class AppConstants {
	public static final String NOTIFICATION_SERVICE = "http://api.pushads.example/notification/get";
	public static final String DB_NAME = "ntdb.sqlite";
	public static final String TBL_MESSAGES = "messages";
	public static final String CLM_MSG_ID = "id";
	public static final String CLM_MSG_TITLE = "title";
	public static final String CLM_MSG_DESC = "desc";
	public static final String CLM_MSG_CONTENT = "content";
	public static final String CLM_MSG_URL = "url";
	public static final String CLM_MSG_IS_SHOWED = "isShowed";
	public static final String CLM_MSG_READED = "isReaded";
	public static final String CLM_MSG_TYPE = "type";
	/**
	 * Read timeout used by HttpPostTask, 5 seconds; CONN_TIMEOUT below is the connect timeout, 3
	 * seconds.
	 */
	public static final int SO_TIMEOUT = 5000;
	public static final int CONN_TIMEOUT = 3000;

}
