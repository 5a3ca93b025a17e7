/*
 * Registers a new account over the push session and, when the server accepts it, completes sign-in
 * on the device. register keeps its inputs in fields and sends a RegisterReq.
 * handleRegisterResponse parses the reply in the session callback and hands the result to the
 * Handler, which updates the AuthView and the global login state from its own message queue. A
 * successful reply becomes an AudioInfo holding the account data; recordIdfa then posts a signed
 * form with the device id, and the user is saved and set as current. The Uploader callbacks are
 * empty, so the outcome of that form post is not used.
 */
package com.fenbenix.account;

import Jjd.messagePush.vo.account.req.RegisterReq;
import Jjd.messagePush.vo.account.resp.RegisterResp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.application.AppApplication;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.database.UserDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DeviceUtils;
import com.fenbenix.util.PasswordEncoder;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccountRegister implements Uploader.RequestCallback2 {

    private final int accountType = 1;
    private Context context;
    /**
     * Fallback channel; the constructor replaces it with the BaiduMobAd_CHANNEL manifest metadata
     * value when the package lookup succeeds.
     */
    private String channel = "1shuo";
    private String phone;
    private String password;
    private String nickname;
    private String idfaRecordPath = "/recordIdfa";
    /**
     * Set from a successful register reply before the handler's 200 case calls recordIdfa, which
     * reads it.
     */
    private long userId;
    private AuthView listener;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object. what 1
     * reports an error through the listener, and what 200 carries the new AudioInfo.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listener.showError(msg.obj.toString());
                    break;
                case 200:
                    // recordIdfa runs first and reads userId and phone, which are already set by
                    // register and handleRegisterResponse. The global login flags are set only
                    // after the user row is saved, and onComplete is the last step.
                    recordIdfa();
                    AudioInfo user= (AudioInfo) msg.obj;
                    saveUser(user);
                    AppUtils.isLoggedIn = true;
                    AppApplication.currentUser = user;
                    listener.onComplete();
                    break;
            }
        }
    };

    public AccountRegister(Context context) {
        this.context = context;
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled at all.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call overwrites the stored phone, nickname, password and listener, so a reply to an
     * earlier call is handled with the latest values.
     */
    public void register(String phone, String nickname, String password, AuthView listener) {
        this.listener = listener;
        this.phone = phone;
        this.nickname = nickname;
        this.password = password;
        listener.showLoading();

        // The server receives the PasswordEncoder form of the password, while the plain value
        // stays in the field for the local user record.
        RegisterReq pReq = new RegisterReq.Builder()
                .userName(phone)
                .nickname(nickname)
                .userPwd(PasswordEncoder.encode(password))
                .accountType(2)
                .regChannel(channel)
                .isHwApp(true).build();

        // The same type code is used for sending and for matching the reply in
        // handleRegisterResponse. The connect and error callbacks are empty, so only a reply frame
        // moves the flow on.
        SessionManager.getInstance(context).sendBytes(-268308479, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleRegisterResponse(frame);
            }

            @Override
            public void onError3(int exception) {

            }
        });


    }

    /**
     * Builds the same key=value pairs twice: once as '|'-joined text split into an array for
     * PasswordEncoder.sign, and once as the form map, which also carries mobile_number and the
     * sign. For userId 42 the array is [user_id=42, api_user=ios_280, from=android, idfa=<device
     * id>]. If signing throws, sign is put as null.
     */
    private void recordIdfa() {
        Uploader sUploader = new Uploader(this);
        String requestUrl = idfaRecordPath;
        StringBuffer params = new StringBuffer();
        params.append("user_id=" + userId);
        params.append("|api_user=ios_280");
        params.append("|from=android");
        params.append("|idfa=" + DeviceUtils.getDeviceId(context));
        String[] produceParamsArrary = params.toString().split("\\|");
        String produceParams = null;
        try {
            produceParams = PasswordEncoder.sign(produceParamsArrary);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> newParams = new HashMap<String, String>();
        newParams.put("api_user", "ios_280");
        newParams.put("from", "android");
        newParams.put("idfa", DeviceUtils.getDeviceId(context) + "");
        newParams.put("user_id", userId + "");
        newParams.put("mobile_number", phone + "");
        newParams.put("sign", produceParams);
        sUploader.postForm(requestUrl, newParams);
    }

    /**
     * Frames of any other type are ignored. A parse IOException is only logged, so the listener
     * hears nothing back and no user is saved.
     */
    private void handleRegisterResponse(Frame resp) {
        switch (resp.getMsgType()) {
            case -268308479: {
                Message msg = new Message();
                try {
                    RegisterResp pParrsed = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), RegisterResp.class);
                    // Only state 200 counts as success. The AudioInfo stores the id as track id,
                    // phone as title and tags, password as author, nickname as file url, and file
                    // type 4.
                    if (pParrsed.state == 200) {
                        AudioInfo user=new AudioInfo();
                        user.setTrackId(pParrsed.userId);
                        userId = pParrsed.userId;
                        user.setTitle(phone);
                        user.setAuthor(password);
                        user.setFileType(4);
                        user.setFileUrl(nickname);
                        user.setTags(phone);
                        msg.obj=user;
                        msg.what = 200;
                        handler.sendMessage(msg);
                    } else {
                        Message error = handler.obtainMessage();
                        error.what = 1;
                        error.obj = resp;
                        handler.sendMessage(error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
    /**
     * Writes through the UserDao singleton; the handler calls it after recordIdfa and before the
     * global login flags are set.
     */
    public void saveUser(AudioInfo user){
        UserDao userDao=UserDao.getInstance(context);
        userDao.saveUser(user);
    }



    @Override
    public void onSuccess(String requestURI, String filePath) {

    }

    @Override
    public void onError(String requestURI, UploadError requestFailureCode) {

    }

    @Override
    public void onProgress(String s, int i) {

    }
}
