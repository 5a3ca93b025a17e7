package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for Mob's SMSSDK (served by no registry; its text-message service is Mob's own). A code
 * request "sends" a random 4-digit code, kept per phone number (a test reads it with
 * {@link #getSentCode}); a code check answers from the code that was sent. Handlers hear the result
 * on the main thread; an error's data is a Throwable whose message is JSON (status, detail).
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();

    private static final Map<String, String> sentCodes = new HashMap<>();

    private static final Random random = new Random();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The key and secret are ignored here, unlike Mob's SMSSDK, which needs them before it sends
     * anything.
     */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * No text message is sent here; the code only goes to Android's log and the map.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        synchronized (SMSSDK.class) {
            sentCodes.put(country + "-" + phone, code);
        }
        Log.i("SMSSDK", "code for +" + country + " " + phone + ": " + code);
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (SMSSDK.class) {
            sent = sentCodes.get(country + "-" + phone);
        }
        if (sent != null && sent.equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /**
     * The code last sent to a phone (null: none): the text message a test reads.
     */
    public static synchronized String getSentCode(String country, String phone) {
        return sentCodes.get(country + "-" + phone);
    }

    private static void notify(final int event, final int result, final Object data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> current;
                synchronized (SMSSDK.class) {
                    current = new ArrayList<>(handlers);
                }
                for (EventHandler handler : current) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
