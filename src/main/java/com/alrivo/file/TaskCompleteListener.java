/*
 * Single-method callback that a finished task uses to report back.
 */
package com.alrivo.file;

/**
 * The end of a task: its result object and whether it succeeded.
 */
public interface TaskCompleteListener {
	void onTaskComplete(Object param, Boolean result);
}
