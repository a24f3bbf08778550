/*
 * Runnable that asks STManager.needToUpdate whether work is due, calls k.d with the application
 * context if so, and logs otherwise.
 */
package com.oppo.acs.st;

import android.content.Context;

import com.oppo.acs.st.c.g;
import com.oppo.acs.st.c.k;

/**
 * 
 * 创建更新配置的任务。
 * 
 */
final class UpdateConfigTask implements Runnable {
	final STManager manager;
	final Context	context;
	final Context	appContext;

	UpdateConfigTask(STManager manager, Context context, Context appContext) {
		this.manager = manager;
		this.context = context;
		this.appContext = appContext;
	}

	@Override
	public final void run() {
		try {
			if (STManager.needToUpdate(context)) {
				k.d(appContext);
			} else {
				g.a(STManager.a, "don't need update st configs.");
			}

		} finally {
			// Runs on every exit, even when the check or k.d throws, so STManager.d always returns
			// to false.
			STManager.d.set(false);
		}
	}

}
