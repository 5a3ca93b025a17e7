/*
 * Sends multipart uploads and form posts to the API and delivers every outcome, plus upload
 * progress, to one RequestCallback2 through a Handler. uploadFiles and postMultipart each run on a
 * new thread using a shared Apache DefaultHttpClient, fill an UploadResult, and post it as a
 * message; postForm uses an asynchronous OkHttp call instead. The handler turns each message into
 * onSuccess, onError or onProgress. uploadFiles also deletes temporary images, removes drafts and
 * audio after success, and saves drafts after failure, all before the result is posted.
 */
package com.fenbenix.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.model.ProgramInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传
 */
public class Uploader {
	
	/**
	 * 返回的消息的处理
	 */
	private final int RESPONSE_MESSAGE = 222222;
	/**
	 * Together with RESPONSE_MESSAGE above, the what codes the handler switches on; both kinds
	 * carry an UploadResult in obj.
	 */
	private final int PROGRESS_MESSAGE = 333333;

	private DefaultHttpClient httpClient;
	private RequestCallback2 callback;
	/**
	 * When true, the handler drops failures without calling onError; successes and progress are
	 * still delivered.
	 */
	private boolean isSilent;
	/**
	 * Byte size of the current multipart body, set just before execute and used as the divisor for
	 * progress percentages; one value serves the whole instance.
	 */
	private long contentLength;
	/**
	 * A Handler made with the no-argument constructor binds to the Looper of the thread that
	 * constructs the Uploader, so all callbacks run on that thread, not on the worker.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// With a null callback every message is ignored, progress included.
			if (callback != null) {
				switch (msg.what) {
				case RESPONSE_MESSAGE:
					UploadResult result = (UploadResult) msg.obj;
					if (result.success) {
						callback.onSuccess(result.requestName, result.responseBody);
					} else {
						if (!isSilent) {
							callback.onError(result.requestName, result.error);
						}
					}
					break;
				case PROGRESS_MESSAGE:
					UploadResult result2 = (UploadResult) msg.obj;
					// The object read here is the same UploadResult the worker keeps updating, so
					// progress is whatever value it holds when the message is handled.
					callback.onProgress(result2.requestName, result2.progress);

					break;

				}
			}

		};
	};

	/**
	 * 请求的回调函数
	 */
	public interface RequestCallback2 {

		/**
		 * 请求成功
		 */
		void onSuccess(String requestName,String data);

		/**
		 * 请求失败，返回错误类型
		 */
		void onError(String requestName,UploadError error);
        /**
         * 进度返回
         */
        void onProgress(String requestName,int progress);
	}

	public Uploader(RequestCallback2 callback) {
		this.callback = callback;
		this.httpClient = createHttpClient();
	}

	/**
	 * Builds a pooled client. It uses HTTP/1.1 with Expect-continue, a 10 s connect timeout, a 60
	 * s socket read timeout and a 30 s wait for a pooled connection. It allows at most 6
	 * connections in total, with plain and TLS schemes on ports 80 and 443.
	 */
	private DefaultHttpClient createHttpClient() {

		final HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "HTTP.UTF_8");
		HttpProtocolParams.setUseExpectContinue(params, true);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
		HttpConnectionParams.setSoTimeout(params, 60 * 1000);
		ConnManagerParams.setTimeout(params, 30 * 1000);
		ConnManagerParams.setMaxTotalConnections(params, 6);

		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		// The thread-safe connection manager lets the separate upload threads share this one
		// client.
		final ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		return new DefaultHttpClient(manager, params);
	}

	/**
	 * path is appended to the API base and doubles as requestName; name labels the audio parts and
	 * any saved draft; trackNo goes into saved drafts. Each voice or image entry maps a form field
	 * to a file path, and each text entry is a plain field.
	 */
	public void uploadFiles(final String path, final  String name,final int trackNo, final Map<String, String> voiceParams,
			final Map<String, String> textParams, final Map<String, String> imageParams, final boolean isDeleteWhenSuccess,final boolean isSaveWhenFail) {
		new Thread() {
			@Override
			public void run() {
				UploadResult result = new UploadResult();
				result.requestName = path;
				// When offline, no request is made and NETWORK_CONNECT_FAILURE is reported, but
				// the image cleanup and draft saving below still run.
				if (AppUtils.isNetworkAvailable()) {

					if (httpClient == null) {
						httpClient = createHttpClient();
					}
					HttpContext httpContext = new BasicHttpContext();

					// Zero retries and no resending of already-sent requests, so each failure is
					// reported once as it happened.
					httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));
				    HttpPost httpPost = new HttpPost(System.getProperty("app.api.base", "http://api.voiceshare.example:8082") + "/api3.0/" + path);
					httpPost.addHeader("charset", HTTP.UTF_8);

					ProgressRequestEntity entity = new ProgressRequestEntity(new ProgressRequestEntity.ProgressListener() {
						@Override
						public void onProgress(long transferredBytes) {
							// Percent of the body sent. For example, 512 of 2048 bytes gives
							// (512/2048)*100 = 25; the float cast keeps the fraction that integer
							// division would drop to 0.
							result.progress = (int) (((float) transferredBytes / contentLength) * 100);
							if (handler != null) {
								Message msg = handler.obtainMessage();
								msg.what = PROGRESS_MESSAGE;
								msg.obj = result;
								handler.sendMessage(msg);
							}
						}

					});

					try {

						for (String key : textParams.keySet()) {
							entity.addPart(key, new StringBody(textParams.get(key), Charset.forName(HTTP.UTF_8)));
						}

						for (String key : voiceParams.keySet()) {
							// Every audio part is labelled name plus .mp3 and every image part
							// sss.jpg, whatever the source files are called.
							FileBody file = new FileBody(new FileInputStream(voiceParams.get(key)), "audio/mp3",name+".mp3");
							entity.addPart(key, file);
						}

						for (String key : imageParams.keySet()) {
							FileBody file = new FileBody(new FileInputStream(imageParams.get(key)), "image/pjpeg", "sss.jpg");
							entity.addPart(key, file);
						}

						// Measured after all parts are added and before execute, because progress
						// callbacks during sending divide by it.
						contentLength = entity.getContentLength();
						httpPost.setEntity(entity);
						HttpResponse response = httpClient.execute(httpPost, httpContext);
						String responseBody = EntityUtils.toString(response.getEntity());

						Log.i("硬件群讨论", "上传结果:" + responseBody);
						// Success needs an integer code of 200 in the JSON body; a non-JSON body
						// or any other code becomes OTHER_ERROR.
						if (responseBody != null) {
							try {
								JSONObject object = new JSONObject(responseBody);
								if (object.getInt("code") == 200) {
									result.success = true;
									result.responseBody = responseBody;
								} else {
									result.success = false;
									result.error = UploadError.OTHER_ERROR;
								}
							} catch (Exception e) {
								result.success = false;
								result.error = UploadError.OTHER_ERROR;

								e.printStackTrace();
							}
						} else {
							result.success = false;
							result.error = UploadError.OTHER_ERROR;

						}
					} catch (ConnectTimeoutException e) {// 连接服务器超时
						result.success = false;
						result.error = UploadError.SERVICE_CONNECT_FAILURE;

					} catch (SocketTimeoutException e) {// 服务器没有响应
						result.success = false;
						result.error = UploadError.RESPONSE_TIMEOUT;

					} catch (SocketException e) {// 数据链路错误(连不上网络，连不上路由器)
						result.success = false;
						result.error = UploadError.NETWORK_CONNECT_FAILURE;
					} catch (Exception e) {
						result.success = false;
						result.error = UploadError.OTHER_ERROR;

					}
				} else {
					result.success = false;
					result.error = UploadError.NETWORK_CONNECT_FAILURE;
				}

				// Runs on every outcome, including no network, so the image paths are always
				// treated as temporary files.
				if (imageParams != null) {//删除图片文件
					for (String key : imageParams.keySet()) {
						deleteFile(imageParams.get(key));
					}
				}
				// Each audio path's draft record for the current user is removed if present, then
				// the audio file itself is deleted.
				if (result.success && isDeleteWhenSuccess) {//需要在成功时删除声音的情况
					DraftVoiceDao draftVoiceDao = new DraftVoiceDao(AppApplication.context);
					for (String key : voiceParams.keySet()) {
						if (draftVoiceDao.exists(AppApplication.currentUser.getUserId(), voiceParams.get(key))) {
							draftVoiceDao.deleteByPath(AppApplication.currentUser.getUserId(), voiceParams.get(key));
						}
						if (draftVoiceDao.exists(AppApplication.currentUser.getUserId(), voiceParams.get(key))) {
							draftVoiceDao.deleteByPath(AppApplication.currentUser.getUserId(), voiceParams.get(key));
						}
						File audioFile = new File(voiceParams.get(key));
						if (audioFile.exists()) {
							audioFile.delete();
						}
					}
				}

				// Each audio file still on disk becomes a draft for the current user, with the
				// title name, trackNo, its size and the save time in seconds. Files already gone
				// are skipped.
				if (!result.success && isSaveWhenFail) {//需要保存草稿的情况
					for (String key : voiceParams.keySet()) {
						File file = new File(voiceParams.get(key));
						if (file.exists()) {
							DraftVoiceDao draftVoiceDao = new DraftVoiceDao(AppApplication.context);
							ProgramInfo model = new ProgramInfo();
							model.setTitle(name);//要保存的标题
							model.setTrackNo(trackNo);
							model.setFilePath(voiceParams.get(key));//文件路径
							model.setFileSize((int) file.length());//文件大小
							model.setBitDepth(0);
							model.setUserId(AppApplication.currentUser.getUserId());//用户id
							model.setSaveTime(System.currentTimeMillis() / 1000);//保存时间
							draftVoiceDao.save(model);
						}
					}
				}

				// Posted last, after cleanup and DAO writes, so the callback sees files and drafts
				// already in their final state.
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = RESPONSE_MESSAGE;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	/**
	 * Same flow as uploadFiles but without audio or drafts; image files are deleted only on a code
	 * of 200, so a failed upload keeps them.
	 */
	public void postMultipart(final String path, final Map<String, String> textParams, final Map<String, String> imageParams) {
		new Thread() {
			@Override
			public void run() {
				UploadResult result = new UploadResult();
				result.requestName = path;
				if (AppUtils.isNetworkAvailable()) {
					if (httpClient == null) {
						httpClient = createHttpClient();
					}
					HttpContext httpContext = new BasicHttpContext();

					httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));
					HttpPost httpPost = new HttpPost(System.getProperty("app.api.base", "http://api.voiceshare.example:8082") + "/api3.0/" + path);
					httpPost.addHeader("charset", HTTP.UTF_8);
					ProgressRequestEntity entity = new ProgressRequestEntity(new ProgressRequestEntity.ProgressListener() {
						@Override
						public void onProgress(long transferredBytes) {
							result.progress =(int) (((float) transferredBytes /contentLength) *100);
							if (handler != null) {
								Message msg = handler.obtainMessage();
								msg.what = PROGRESS_MESSAGE;
								msg.obj = result;
								handler.sendMessage(msg);
							}
						}

					});

					try {
						for (String key : textParams.keySet()) {
							entity.addPart(key, new StringBody(textParams.get(key), Charset.forName(HTTP.UTF_8)));
						}
						for (String key : imageParams.keySet()) {
							FileBody file = new FileBody(new FileInputStream(imageParams.get(key)), "image/pjpeg", "sss.jpg");
							entity.addPart(key, file);
						}
						contentLength = entity.getContentLength();
						httpPost.setEntity(entity);
						HttpResponse response = httpClient.execute(httpPost, httpContext);
						String responseBody = EntityUtils.toString(response.getEntity());
						if (responseBody != null) {
							try {
								JSONObject object = new JSONObject(responseBody);
								if (object.getInt("code") == 200) {
									result.success = true;
									result.responseBody = responseBody;
								    if (imageParams != null) {
								        for (String key : imageParams.keySet()) {
								            deleteFile(imageParams.get(key));
								        }
								     }
								} else {
									result.success = false;
									result.error = UploadError.OTHER_ERROR;
								}
							} catch (Exception e) {
								result.success = false;
								result.error = UploadError.OTHER_ERROR;

								e.printStackTrace();
							}
						} else {
							result.success = false;
							result.error = UploadError.OTHER_ERROR;

						}
					} catch (ConnectTimeoutException e) {// 连接服务器超时
						result.success = false;
						result.error = UploadError.SERVICE_CONNECT_FAILURE;

					} catch (SocketTimeoutException e) {// 服务器没有响应
						result.success = false;
						result.error = UploadError.RESPONSE_TIMEOUT;

					} catch (SocketException e) {// 数据链路错误(连不上网络，连不上路由器)
						result.success = false;
						result.error = UploadError.NETWORK_CONNECT_FAILURE;
					} catch (Exception e) {
						result.success = false;
						result.error = UploadError.OTHER_ERROR;

					}
				} else {
					result.success = false;
					result.error = UploadError.NETWORK_CONNECT_FAILURE;
				}
				

				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = RESPONSE_MESSAGE;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * 以表单方式post请求，结果通过handler回调
	 */
	public void postForm(final String path,final Map<String, String> params) {

		// The network check runs on the calling thread; when offline, the failure is posted at
		// once and no request is built.
		boolean isNetAvailable = AppUtils.isNetworkAvailable();
		final UploadResult result = new UploadResult();
		result.requestName = path;
		if (!isNetAvailable) {
			result.success = false;
			result.error = UploadError.NETWORK_CONNECT_FAILURE;
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = RESPONSE_MESSAGE;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		} else {
			// A new OkHttpClient with default settings is made on each call, separate from the
			// Apache client used by the multipart methods.
			OkHttpClient mOkHttpClient =new OkHttpClient();
			FormBody.Builder builder = new FormBody.Builder();
			// 固定参数
			builder.add("api_user", "ios_280");
			// The fixed fields are added before the caller's params; a caller key that matches one
			// of them adds a second field with that name rather than replacing it.
			builder.add("from", "android");
			builder.add("user_id", AppApplication.currentUser.getUserId()+"");
		    // 动态参数
			for (String key : params.keySet()) {
				builder.add(key, params.get(key));
			}
			FormBody formBody = builder.build();

			Request.Builder builder2 = new Request.Builder();
			Request request = builder2.url(System.getProperty("app.api.base", "http://api.voiceshare.example:8082") + "/api3.0/" +  path).addHeader("Content-Type", "application/x-www-form-urlencoded").addHeader("charset", "UTF-8")
					.post(formBody).build();
			mOkHttpClient.newCall(request).enqueue((new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					result.success = false;
					// A SocketTimeoutException maps to RESPONSE_TIMEOUT; every other IOException,
					// such as a refused connection, is reported as NETWORK_CONNECT_FAILURE.
					result.error = (e instanceof SocketTimeoutException) ? UploadError.RESPONSE_TIMEOUT : UploadError.NETWORK_CONNECT_FAILURE;
					if (handler != null) {
						Message msg = handler.obtainMessage();
						msg.what = RESPONSE_MESSAGE;
						msg.obj = result;
						handler.sendMessage(msg);
					}
					
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String responseBody = response.body().string();
					try {
						JSONObject json = new JSONObject(responseBody);
						// getInt needs a numeric code; a missing or non-numeric code, like a
						// non-JSON body, lands in the JSONException branch as OTHER_ERROR.
						int code = json.getInt("code");
						if (code == 200) {
							result.success = true;
							result.responseBody = responseBody;
						} else {
							result.success = false;
							result.error = UploadError.OTHER_ERROR;
						}
					} catch (JSONException e) {
						result.success = false;
						result.error = UploadError.OTHER_ERROR;
						e.printStackTrace();
					}
					// Posted from OkHttp's callback thread; the handler carries it over to its own
					// Looper thread.
					if (handler != null) {
						Message msg = handler.obtainMessage();
						msg.what = RESPONSE_MESSAGE;
						msg.obj = result;
						handler.sendMessage(msg);
					}
					
				}

			}));
		}
	}

	/**
	 * 上传结果的封装类
	 */
	class UploadResult {
		/**
		 * requestName always holds the request path, which lets one callback tell concurrent
		 * requests apart; error is set only when success is false, and only the multipart uploads
		 * fill in progress.
		 */
		String requestName;
		boolean success;
		String responseBody;
		UploadError error;
		int progress;
	}
	
	/**
	 * 删除临时的图片文件
	 */
	private void deleteFile(String path){
		// A null path is ignored and a file that is already missing is left alone; the result of
		// delete is not checked.
		if (path!=null) {
			File file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

}
