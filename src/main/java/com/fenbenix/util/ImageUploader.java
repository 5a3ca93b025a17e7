/*
 * Uploads one image file as a multipart form POST with OkHttp and reports the outcome to an
 * ImageUploadListener. upload() computes a digest of the file and uses it both as a form value and
 * as the name of the file part, then enqueues the request asynchronously. The callback either
 * resubmits upload() on a task executor when a failure message starts with "expected" and the
 * digest has changed, or parses the JSON reply and reads the result stored under that same digest.
 */
package com.fenbenix.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传工具类
 */
public class ImageUploader {
	private Context context;
	private ImageUploadListener listener;
	private File file;
	private String fieldName;
	private String filePath;
	private OkHttpClient httpClient;
	public ImageUploader(Context context, ImageUploadListener listener, String path) {
		this.context = context;
		filePath=path;
		this.listener = listener;
		file = new File(path);
		httpClient =new OkHttpClient();
	}

	/**
	 * 上传图片
	 */
	public void upload() {
		// Kept in a field because the callback reads it later, both to detect a changed file and
		// as the key into the reply's data object.
		fieldName = FileDigest.getDigest(file);
		Log.d("ImagePostUtils", filePath);
		Log.d("ImagePostUtils", "file.length():" + file.length());
		Log.d("ImagePostUtils", fieldName);

		RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
		// The part's file name is the current epoch milliseconds plus .jpg, for example
		// 1700000000000.jpg, independent of the source path.
		String pictures = System.currentTimeMillis() + ".jpg";

		MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", fieldName)
				.addFormDataPart(fieldName, pictures, fileBody)
				.build();

		// The app.api.base system property, when set, replaces the built-in base address.
		Request request = new Request.Builder().url(System.getProperty("app.api.base", "http://api.voiceshare.example:8082") + "/api3.0/app/api_web/upload/file")
				.post(multipartBody)
				.build();

		// newBuilder derives a client that shares the original's connection pool and dispatcher,
		// with each timeout raised to 150 seconds.
		OkHttpClient mOkHttpClient1 = httpClient.newBuilder().readTimeout(150, TimeUnit.SECONDS).connectTimeout(150, TimeUnit.SECONDS).writeTimeout(150, TimeUnit.SECONDS).build();
		mOkHttpClient1.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				Log.d("ImagePostUtils", e.toString());
				Log.d("ImagePostUtils", String.valueOf(e.getMessage()));
                // 图片在这次上传开始后还在变（还没写完）才隔一秒重传；没变的话重传还是一样失败，交给onFailure
                if(e.getMessage() != null && e.getMessage().startsWith("expected")
                        && !fieldName.equals(FileDigest.getDigest(file))){
                    Log.d("ImagePostUtils", "图片为空");
                    ExecutorManager.getInstance().getTaskExecutor().execute(new Runnable() {
                        @Override
						public void run() {
							// The pause runs on the executor thread, not the OkHttp callback
							// thread, and the retried upload() recomputes the digest.
							SystemClock.sleep(1000);
							upload();
						}
					});
				} else {
					if (listener != null) {
						listener.onFailure(String.valueOf(e.getMessage()));
					}
				}

			}


			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// string() reads the whole body into memory and closes it, so it can be read only
				// once.
				String responseBody = response.body().string();
				try {
					JSONObject object = new JSONObject(responseBody);
					String code = object.getString("code");
					Log.d("ImagePostUtils", code);
					// getString coerces a numeric code to text, so both "200" and 200 match.
					if (code.equals("200")) {
						JSONObject object2 = object.getJSONObject("data");
						// The reply's data object maps the digest that named the part to the value
						// passed to onSuccess.
						String image = object2.getString(fieldName);
						
						if (listener != null) {
							listener.onSuccess(image);
						}
					} else {
						listener.onFailure(code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onFailure(String.valueOf(e.getMessage()));
					}
				}
				
			}
		});
	}

	/**
	 * 上传图片的监听接口
	 */
	public static interface ImageUploadListener {
		public void onSuccess(String imageUrl);

		/**
		 * Receives an exception message or the server's non-200 code.
		 */
		public void onFailure(String errorCode);

	}

}
