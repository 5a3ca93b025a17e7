/*
 * Hands out one process-wide TaskExecutor from an eagerly built singleton. The executor is created
 * on first request under the manager's lock, and its thread pool on its first execute call.
 */
package com.fenbenix.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理器
 */
public class ExecutorManager {
	
	//TaskExecutor
	private TaskExecutor taskExecutor;
	//Executor Manager
	private static ExecutorManager instance = new ExecutorManager();
	
	private ExecutorManager(){
	}
	
	public static ExecutorManager getInstance() {
		return instance;
	}
	
	public synchronized TaskExecutor getTaskExecutor(){
		if(taskExecutor == null){
			taskExecutor = new TaskExecutor();
		}
		return taskExecutor;
	}
	
	public class TaskExecutor {
		private ExecutorService executor;
		
		public void execute(Runnable runnable) {
			if(null == executor) {
				// A cached pool reuses idle threads and adds new ones as tasks arrive.
				executor = Executors.newCachedThreadPool();
			}
			executor.execute(runnable);
		}
	}

}
