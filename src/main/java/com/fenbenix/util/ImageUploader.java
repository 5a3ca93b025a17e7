package com.fenbenix.util;

import a.aa;
import a.ab;
import a.e;
import a.f;
import a.u;
import a.v;
import a.w;
import a.z;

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
	private w httpClient;
	public ImageUploader(Context context, ImageUploadListener listener, String path) {
		this.context = context;
		filePath=path;
		this.listener = listener;
		file = new File(path);
		httpClient =new w();
	}

	/**
	 * 上传图片
	 */
	public void upload() {
		fieldName = FileDigest.getDigest(file);
		Log.d("ImagePostUtils", filePath);
		Log.d("ImagePostUtils", "file.length():" + file.length());
		Log.d("ImagePostUtils", fieldName);

		aa fileBody = aa.a(u.a("application/octet-stream"), file);
		String pictures = System.currentTimeMillis() + ".jpg";

		v multipartBody = new v.a_2().a(v.e)
				.a("file", fieldName)
				.a(fieldName, pictures, fileBody)
				.a();

		z request = new z.a_2().a("http://api.voiceshare.example:8082/api3.0/app/api_web/upload/file")
				.a(multipartBody)
				.b();

		w mOkHttpClient1 = httpClient.x().b(150, TimeUnit.SECONDS).a(150, TimeUnit.SECONDS).c(150, TimeUnit.SECONDS).a();
		mOkHttpClient1.a(request).a(new f() {

			@Override
			public void a(e call, IOException e) {
				Log.d("ImagePostUtils", e.toString());
				Log.d("ImagePostUtils", e.getMessage().toString());
                if(e.getMessage().toString().startsWith("expected")){
                    Log.d("ImagePostUtils", "图片为空");
                    ExecutorManager.getInstance().getTaskExecutor().execute(new Runnable() {
                        @Override
						public void run() {
							SystemClock.sleep(1000);
							upload();
						}
					});
				} else {
					if (listener != null) {
						listener.onFailure(e.getMessage().toString());
					}
				}

			}


			@Override
			public void a(e call, ab response) throws IOException {
				String responseBody = response.f().f();
				try {
					JSONObject object = new JSONObject(responseBody);
					String code = object.getString("code");
					Log.d("ImagePostUtils", code);
					if (code.equals("200")) {
						JSONObject object2 = object.getJSONObject("data");
						String image = object2.getString(fieldName);
						
						if (listener != null) {
							listener.onSuccess(image);
						}
					} else {
						listener.onFailure(code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	}

	/**
	 * 上传图片的监听接口
	 */
	public static interface ImageUploadListener {
		public void onSuccess(String imageUrl);

		public void onFailure(String errorCode);

	}

}
