/*
 * Installs itself as the process-wide default uncaught-exception handler and collects the app
 * version and device fields into a Profile when init runs. On a crash it turns the exception into
 * a message plus a flattened stack trace and posts them, signed, to the "/bugLog" endpoint through
 * ErrorReporter. The upload runs on its own thread, which the crashing thread joins; afterwards
 * the handler saved before init still receives the exception. init must run before any crash,
 * because it creates the Profile and the reporter that the upload uses.
 */
package com.fenbenix.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.fenbenix.model.Profile;
import com.fenbenix.util.ErrorReporter;
import com.fenbenix.util.PasswordEncoder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,收集设备信息并发送错误报告.
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Created lazily by getInstance; later calls return the first instance and ignore their
	 * argument.
	 */
	private static CrashHandler instance;
	/**
	 * Profile fields are reused under other names: name holds the manufacturer, phone the model,
	 * email the CPU ABI, address the SDK level, city the version name, zipCode the crash message
	 * and remark the full detail.
	 */
	private Profile deviceInfo; // 用来存储设备信息和异常信息
	private ErrorReporter reporter;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Application application;

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler(Application application) {
		this.application = application;
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance(Application application) {
		if (instance == null) {
			instance = new CrashHandler(application);
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public void init(Context context) {
		collectDeviceInfo(context);
		if (reporter == null) {
			reporter = new ErrorReporter(context);
		}
		// The previous handler is saved before this one replaces it, so crashes can still be
		// passed on to it afterwards.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的UncaughtException处理器
		Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException always returns false for a non-null exception, so the saved default
		// handler still runs once the upload thread has finished.
		if (!handleException(ex) && defaultHandler != null) {
			Log.d("CrashHandler", "系统处理");
			defaultHandler.uncaughtException(thread, ex); // 如果用户没有处理则让系统默认的异常处理器来处理
		} else {
			Log.d("CrashHandler", "自定义处理");
		}
	}

	/**
	 * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
	 * 
	 * @return 始终返回false,交由系统默认的处理器继续处理.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		// The message may be null; string concatenation then starts crashDetail with "null".
		final String message = ex.getLocalizedMessage();
		final StackTraceElement[] stackTrace = ex.getStackTrace();
		Thread uploader = new Thread() {
			public void run() {
				// A looper is prepared so that code on the upload thread that needs one can run
				// there. The looper is quit after the upload, so Looper.loop returns and the thread ends.
				Looper.prepare();// 初始化当前线程
				String crashDetail = message;
				deviceInfo.setZipCode(message);
				// Each frame adds " file:… class:… method:… line:…", where the line is negative
				// when unknown, for example -2 for native frames.
				for (int i = 0; i < stackTrace.length; i++) {
					crashDetail += " file:" + stackTrace[i].getFileName() + " class:" + stackTrace[i].getClassName() + " method:"
							+ stackTrace[i].getMethodName() + " line:" + stackTrace[i].getLineNumber();
				}
				deviceInfo.setRemark(crashDetail);
				uploadCrashLog(crashDetail);
				Looper.myLooper().quit();
				Looper.loop();// 循环读取当前线程的消息队列
			}
		};
		uploader.start();
		try {
			// Joining blocks the crashing thread until the upload ends, so the default handler
			// cannot end the process mid-upload; an interrupt ends the wait early and restores the
			// flag.
			uploader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return false;
	}

	/**
	 * 收集设备参数信息
	 */
	private void collectDeviceInfo(Context ctx) {
		// Only three Build fields are matched by name during reflection, and a failure on any one
		// field is ignored so that the others are still read.
		if (deviceInfo == null) {
			deviceInfo = new Profile();
		}
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
			if (pi != null) {
				if (pi.versionName != null)
					deviceInfo.setCity(pi.versionName);

			}
			deviceInfo.setAddress(Build.VERSION.SDK);

		} catch (PackageManager.NameNotFoundException e) {

		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				if ("MANUFACTURER".equals(field.getName())) {
					deviceInfo.setName(field.get(null).toString());
				} else if ("MODEL".equals(field.getName())) {
					deviceInfo.setPhone(field.get(null).toString());
				} else if ("CPU_ABI".equals(field.getName())) {
					deviceInfo.setEmail(field.get(null).toString());
				}

			} catch (Exception e) {

			}
		}
	}

	private void uploadCrashLog(String crashInfo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobileBrand", deviceInfo.getName());
		params.put("mobileModel", deviceInfo.getPhone());
		params.put("cpuType", deviceInfo.getEmail());
		params.put("systemVersion", deviceInfo.getAddress());
		params.put("appVersion", deviceInfo.getCity());
		// The error type is capped at 100 characters and the detail at 2000. The same truncated
		// values go into both the parameters and the signed string, so they match.
		params.put("errorType", truncate(deviceInfo.getZipCode(), 100));
		params.put("errorDetail", truncate(deviceInfo.getRemark(), 2000));
		params.put("api_user", "ios_280");
		params.put("from", "android");
		params.put("user_id", AppApplication.currentUser.getTrackId());

		String signature = null;

		StringBuffer spellingString = new StringBuffer();
		spellingString.append("mobileBrand=" + deviceInfo.getName())
				.append("|mobileModel=" + deviceInfo.getPhone())
				.append("|cpuType=" + deviceInfo.getEmail())
				.append("|systemVersion=" + deviceInfo.getAddress())
				.append("|appVersion=" + deviceInfo.getCity())
				.append("|errorType=" + truncate(deviceInfo.getZipCode(), 100))
				.append("|errorDetail=" + truncate(deviceInfo.getRemark(), 2000))
				.append("|api_user=ios_280")
				.append("|from=android")
				.append("|user_id=" + AppApplication.currentUser.getTrackId());

		// Splitting on the pipe turns the joined string back into its "key=value" items, which are
		// what PasswordEncoder.sign receives.
		String[] array = spellingString.toString().split("\\|");
		try {
			signature = PasswordEncoder.sign(array);
		} catch (Exception e) {

		}

		// sign is sent as null if signing threw.
		params.put("sign", signature);

		String result = reporter.request("/bugLog", params);

		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// The response code is parsed but not used; malformed JSON only prints a stack
				// trace.
				jsonObject.getInt("code");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Null and short strings come back unchanged; a 2500-character string with len 2000 returns
	 * its first 2000 characters.
	 */
	private String truncate(String str, int len) {
		if (str != null && str.length() > len) {
			str = str.substring(0, len);
		}
		return str;
	}

}
