/*
 * Uploads a recorded voice clip and its pictures, then publishes it either to a hardware device or
 * to the app. It can also send a clip to a speech-recognition service. Both release methods save
 * the publishing details in fields, compress the pictures, and upload files keyed by their MD5.
 * The Uploader answers through onSuccess, onError and onProgress. onSuccess swaps each hash for
 * the server path the reply returns, then publishVoice sends a hardware or app release over
 * SessionManager and tells the StateListener onStart or onPublishFailed. The fields hold one
 * cycle's state, so a second release started before the first finishes overwrites them.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.hardware.req.HwReleaseVoiceReq;
import Jjd.messagePush.vo.hardware.resp.HwReleaseVoiceResp;
import Jjd.messagePush.vo.voice.req.AppReleaseVoiceReq;
import Jjd.messagePush.vo.voice.resp.AppReleaseVoiceResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.ImageCompressor;
import com.fenbenix.util.Uploader;
import com.fenbenix.util.UploadError;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：语音文件上传与发布
 */
public class VoiceUploadPresenter  implements Uploader.RequestCallback2 {

    private Context context;

    private Uploader uploader;

    /**
     * The value 2 publishes to hardware. Every other value publishes to the app.
     */
    private int releaseType;

    /**
     * Taken from the latest release call. It chooses the code given to onPublishFailed.
     */
    private boolean isDraft;

    /**
     * The hash-check call goes through the same Uploader, but onSuccess ignores its reply.
     */
    private String hashCheckPath = "yishuo/api_web/upload/voice_file_hash_check";

    private long voiceLength;

    private String voiceName;

    /**
     * This field and activityId are assigned only when a non-null group or album is passed, so a
     * later release without one keeps the previous value.
     */
    private long groupId;

    private long activityId;

    private Group currentGroup;

    private StateListener callback;

    private String voiceDesc = "";

    /**
     * Set only by releaseVoice. A non-zero id is sent with the app release and, on success,
     * removes the matching entry from ReleaseVoiceDao.
     */
    private long voiceId = 0;

    /**
     * Either the server path returned for the uploaded voice file, or the path passed to
     * releaseVoice as groupPath.
     */
    private String voicePath;

    private List<String> voicePics;

    /**
     * Non-null only in the releaseVoiceFromFile flow. onSuccess uses it to look up the voice path
     * in the reply, and releaseVoice nulls it so the given path is kept.
     */
    private String fileMd5;

    /**
     * Picture hashes in upload order. onSuccess reads the reply's data in this same order to
     * rebuild voicePics.
     */
    private List<String> uploadedFileHashes = new ArrayList<>();

    /**
     * Created at field initialisation, so it binds to the Looper of the thread constructing the
     * presenter. Message 1 carries recognised text to the listener.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    callback.onRecognizedText(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    public VoiceUploadPresenter(Context context, StateListener callback) {
        this.context = context;
        this.callback = callback;
        uploader = new Uploader(this);
    }

    /**
     * 百度语音识别
     *
     * @param filePath
     */
    public void recognizeVoice(String filePath) {
        // A null path or a missing file returns at once and the listener is never called.
        if (filePath == null) return;
        final File file = new File(filePath);
        if (file != null && file.exists()) {
            // Both HTTP requests run on a new thread, and only the result is passed back through
            // uploadHandler.
            new Thread() {
                public void run() {
                    String text = null;
                    try {
                        // The first request obtains a token from the access_token field of the
                        // JSON reply. The base address comes from the app.speech.base property or
                        // its default.
                        URL url_l = new URL(System.getProperty("app.speech.base", "https://openapi.baidu.com") + "/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY");
                        HttpURLConnection urlConnection = null;
                        urlConnection = (HttpURLConnection) url_l.openConnection();
                        String result_l = readResponse(urlConnection);
                        JSONObject json = new JSONObject(result_l);
                        String token = json.getString("access_token");


                        // The second request posts the raw file as PCM at 16000 Hz, with the token
                        // in the query. It reads the same app.speech.base property but has a
                        // different default.
                        URL url = new URL(System.getProperty("app.speech.base", "https://vop.baidu.com") + "/server_api?cuid=00000000000&token=" + token);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "audio/pcm; rate=16000");
                        connection.setDoInput(true);
                        connection.setDoOutput(true);

                        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

                        // The whole file is loaded into memory before sending.
                        dos.write(readFileBytes(file));
                        dos.flush();
                        dos.close();
                        String result = readResponse(connection);
                        JSONObject jsonObject = new JSONObject(result);
                        // Only the first entry of the result array is used as the text.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                         text = (String) jsonArray.get(0);
                    } catch (Exception e) {

                    }

                    // Any failure in either request is swallowed and leaves text null, so nothing
                    // is posted and the listener hears nothing.
                    if (uploadHandler != null && text != null) {
                        Message message = uploadHandler.obtainMessage();
                        message.what = 1;
                        message.obj = text;
                        uploadHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * A non-200 status yields an empty string, which makes the caller's JSONObject parse throw
     * into its catch. Lines of a good reply are joined with '\r'.
     */
    private String readResponse(HttpURLConnection urlConnection) throws IOException {
        if (urlConnection == null) {
            return "";
        }
        if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
            InputStream in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer sbResult = new StringBuffer();
            String szLine = null;
            while ((szLine = reader.readLine()) != null) {
                sbResult.append(szLine);
                sbResult.append('\r');
            }
            reader.close();
            return sbResult.toString();
        } else {
            return "";
        }
    }

    /**
     * 读取文件内容为bytes[]
     *
     * @param file
     */
    private byte[] readFileBytes(File file) throws IOException {
        @SuppressWarnings("resource")
        InputStream in = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int. The loop keeps reading until it is
        // full or the stream ends, and a short read throws instead of returning partial data.
        byte[] result = new byte[(int) file.length()];
        int len = -1, offset = 0;
        while (offset < result.length
                && (len = in.read(result, offset, result.length - offset)) >= 0) {
            offset += len;
        }
        if (offset < result.length) {
            in.close();
            throw new IOException("Could not completely read file "
                    + file.getName());
        }
        in.close();
        return result;
    }


    /**
     * 检测文件hash
     *
     * @param filePath
     */
    public void checkFileHash(String filePath) {
        // A missing file sends nothing. The local fileMd5 shadows the field, so this check never
        // changes the state used by a release.
        File file = new File(filePath);
        if (file.exists()) {
            String fileMd5 = FileDigest.getMd5(file);
            Map<String, String> params = new HashMap<>();
            params.put("voice_file_md5", fileMd5);
            uploader.postForm(hashCheckPath, params);
        }
    }

    /**
     * 从本地上传文件
     *
     * @param group
     * @param album
     * @param voicePath
     * @param voiceName
     * @param voiceLength
     * @param voiceDesc
     * @param voicePics
     * @param isScheduled
     * @param isDraft
     */
    public void releaseVoiceFromFile(Group group, AlbumDetail album, String voicePath,
                                     String voiceName, int voiceLength, String voiceDesc,
                                     ArrayList<String> voicePics,
                                     boolean isScheduled, boolean isDraft, int type) {

        // This is the full-upload flow, where the voice file and its pictures go up together and
        // publishVoice runs from onSuccess.
        this.releaseType = type;

        if (group != null) {
            this.groupId = group.getGroupId();
        }

        if (album != null) {
            this.activityId = album.getId();
        }

        this.currentGroup = group;
        this.voiceName = voiceName;
        this.voiceLength = voiceLength;
        this.voiceDesc = voiceDesc;
        this.isDraft = isDraft;

        Map<String, String> fileMap = new HashMap<>();
        Map<String, String> formParams = new HashMap<>();

        File file = new File(voicePath);

        if (file.exists()) {
            // The voice file's hash is kept so onSuccess can find its server path. The voice file
            // goes in fileMap and the pictures in fileMaps, each keyed by hash.
            this.fileMd5 = FileDigest.getMd5(file);
            fileMap.put(fileMd5, voicePath);
            // Builds the comma list sent as "file": the voice hash first, then each picture hash,
            // e.g. "voiceHash,pic1Hash,pic2Hash".
            String fileMd5s = fileMd5;

            // Cleared so hashes from an earlier release are not looked up in this reply.
            uploadedFileHashes.clear();

            Map<String, String> fileMaps = new HashMap<>();

            if (voicePics != null && voicePics.size() > 0) {

                String compressFile;
                File compressedFile;
                for (int i = 0; i < voicePics.size(); i++) {
                    compressFile = new ImageCompressor().compressToFile(voicePics.get(i),100,800);
                    // Pictures that fail to compress are skipped and left out of both the list and
                    // the upload.
                    if (compressFile == null) continue;
                    compressedFile = new File(compressFile);
                    if (compressedFile.exists()) {
                        String fileMd5Str = FileDigest.getMd5(compressedFile);
                        fileMd5s = fileMd5s + "," + fileMd5Str;
                        uploadedFileHashes.add(fileMd5Str);
                        fileMaps.put(fileMd5Str, compressFile);
                    }
                }

            }

            formParams.put("file", fileMd5s);

            if (uploader == null) {
                uploader = new Uploader(this);
            }

            // When the voice file does not exist, this upload never happens and the listener is
            // not told.
            uploader.uploadFiles("yishuo/api_web/upload/file", voiceName, voiceLength, fileMap,
                    formParams, fileMaps, isScheduled, isDraft);

        }
    }

    /**
     * The voice is already stored at groupPath, so only pictures are uploaded. With fileMd5 null,
     * onSuccess keeps groupPath as voicePath.
     */
    public void releaseVoice(Group group, AlbumDetail album, String groupPath, long voiceId, String voiceName, int voiceLength,
                             String voiceDesc, ArrayList<String> voicePics, boolean isDraft, int type) {

        this.releaseType = type;
        this.voiceId = voiceId;

        if (group != null) {
            this.groupId = group.getGroupId();
        }

        if (album != null) {
            this.activityId = album.getId();
        }

        this.voicePath = groupPath;
        this.currentGroup = group;
        this.voiceName = voiceName;
        this.voiceLength = voiceLength;
        this.voiceDesc = voiceDesc;
        this.isDraft = isDraft;
        this.fileMd5 = null;
        uploadedFileHashes.clear();

        Map<String, String> fileMaps = new HashMap<>();
        if (voicePics != null && voicePics.size() > 0) {

            String compressFile;
            File compressedFile;
            // Starts null, so the first hash is stored alone and later ones are joined with
            // commas. If every picture fails to compress, it stays null and the form field is sent
            // empty of hashes.
            String fileMd5s = null;
            for (int i = 0; i < voicePics.size(); i++) {
                compressFile = new ImageCompressor().compressToFile(voicePics.get(i),100,800);
                if (compressFile == null) continue;
                compressedFile = new File(compressFile);
                if (compressedFile.exists()) {
                    String fileMd5Str = FileDigest.getMd5(compressedFile);
                    if (voicePics.size() > 0) {
                        if (fileMd5s != null) {
                            fileMd5s = fileMd5s + "," + fileMd5Str;
                        } else {
                            fileMd5s = fileMd5Str;
                        }
                    }
                    uploadedFileHashes.add(fileMd5Str);
                    fileMaps.put(fileMd5Str, compressFile);
                }
            }

            Map<String, String> formParams = new HashMap<>();
            formParams.put("file", fileMd5s);

            if (uploader == null) {
                uploader = new Uploader(this);
            }

            // publishVoice runs only from onSuccess after this upload.
            uploader.postMultipart("yishuo/api_web/upload/file", formParams, fileMaps);

        } else {
            // With no pictures, nothing is uploaded and the release is sent at once with an empty
            // picture list.
            this.voicePics = new ArrayList<>();
            publishVoice();
        }
    }

    @Override
    public void onSuccess(String api, String respond) {
        Logger2.debug("respond=" + respond);
        // Only replies to the upload-file API are handled. A reply to the hash check falls through
        // here.
        if ("yishuo/api_web/upload/file".equals(api) && respond != null) {
            try {
                JSONObject jRoot = new JSONObject(respond);
                int code = jRoot.getInt("code");
                if (code == 200) {
                    // data maps each uploaded hash to its server path. Hashes [h1, h2] give
                    // voicePics [data[h1], data[h2]] in upload order.
                    JSONObject jData = jRoot.getJSONObject("data");

                    if (fileMd5 != null) {
                        voicePath = jData.getString(fileMd5);
                    }

                    voicePics = new ArrayList<>();
                    if (uploadedFileHashes.size() > 0) {
                        for (String fileHash : uploadedFileHashes) {
                            voicePics.add(jData.getString(fileHash));
                        }
                    }

                    publishVoice();

                } else {
                    // Any code other than 200 is reported as a publish failure.
                    notifyPublishFailed();
                }
            } catch (Exception e) {
                // A JSON error, such as a hash missing from data, is only printed and the listener
                // is not told.
                e.printStackTrace();
            }
        }
    }

    /**
     * 发布语音
     */
    private void publishVoice() {
        // The hardware release needs currentGroup and its hardware info for the serial number, so
        // a null group fails here.
        if (releaseType == 2) {
            //发布到硬件
            HwReleaseVoiceReq request = new HwReleaseVoiceReq.Builder()
                    .serialNum(currentGroup.getHardwareInfo().getSerialNum())
                    .userId(AppApplication.currentUser.getTrackId())
                    .voiceName(voiceName)
                    .voiceLength(voiceLength)
                    .voiceDesc(voiceDesc)
                    .voicePath(voicePath)
                    .voicePic(voicePics)
                    .build();

            SessionManager.getInstance(context).sendBytes(-267259832,
                    request.toByteArray(), new MessageCallback() {
                        @Override
                        public void onConnected() {
                        }

                        @Override
                        public void onMessage(Frame frame) {
                            try {
                                // Only state 200 counts as success. Frames of other types are
                                // ignored.
                                if (frame.getMsgType() == -267259832) {
                                    HwReleaseVoiceResp response =
                                            PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
                                                    HwReleaseVoiceResp.class);
                                    if (response.state == 200) {
                                        long voiceId = response.result.voiceId;
                                        String voicePath = response.result.voicePath;
                                        List<String> voicePic = response.result.voicePic;
                                        long createTime = response.result.createTime;

                                        callback.onStart();
                                    } else {
                                        notifyPublishFailed();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError3(int code) {
                            notifyPublishFailed();
                        }
                    });

        } else {
            //发布到app
            AppReleaseVoiceReq request = new AppReleaseVoiceReq.Builder()
                    .userId(AppApplication.currentUser.getTrackId())
                    .voiceName(voiceName)
                    .voicePath(voicePath)
                    .voiceDesc(voiceDesc)
                    .voiceId(voiceId)
                    .groupId(groupId)
                    .activityId(activityId)
                    .voiceLength(voiceLength)
                    .voicePic(voicePics)
                    .build();

            SessionManager.getInstance(context).sendBytes(-268046301, request.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onMessage(Frame frame) {
                    if (frame.getMsgType() == -268046301) {
                        try {
                            AppReleaseVoiceResp response =
                                    PushHandler.getInstance().wire.parseFrom(
                                            frame.getMsg(), AppReleaseVoiceResp.class);
                            if (response.state == 200) {
                                // A non-zero voiceId removes the locally stored entry for this
                                // user once the server has accepted the release.
                                if (voiceId != 0) {
                                    ReleaseVoiceDao dao = new ReleaseVoiceDao(context);
                                    dao.deleteVoice(AppApplication.currentUser.getTrackId(), voiceId, 0);
                                }

                                callback.onStart();

                            } else {
                                notifyPublishFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError3(int code) {
                    notifyPublishFailed();
                }
            });

        }
    }

    /***
     * 通知发布失败
     */
    private void notifyPublishFailed() {
        //未发布的话是1,已发布的是2
        if (isDraft) {
            // isDraft reflects the most recent release call, not necessarily the one that failed.
            callback.onPublishFailed(1);
        } else {
            callback.onPublishFailed(2);
        }
    }

    @Override
    public void onError(String api, UploadError error) {

        // Only upload-file errors count as publish failures. Hash-check errors are ignored.
        if ("yishuo/api_web/upload/file".equals(api)) {
            notifyPublishFailed();
        }
    }

    @Override
    public void onProgress(String api, int progress) {
        // Progress from every API, including the hash check, is forwarded unchanged.
        callback.onUploadProgress(progress);
    }
}
