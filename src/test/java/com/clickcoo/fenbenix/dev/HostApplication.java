package com.clickcoo.fenbenix.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import com.fenbenix.application.AppApplication;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.service.DownLoadAudioService;
import com.fenbenix.service.SyncAudioService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The host's part of the app's start under Robolectric. On a device, the services that AppApplication
 * starts are created and then connected to its binds; Robolectric does neither by itself (a bind
 * connects a null binder). This runs the app's own onCreate, then creates each started service and
 * hands its binder to the app's connection, in the order the app binds them. Robolectric also calls
 * onTerminate after each test, which a device never does; the app's onTerminate ends the process
 * (System.exit), so the host leaves it out.
 */
public class HostApplication extends AppApplication {
    /**
     * ACTIONS and SERVICES are parallel. Index i pairs an action, its service and the i-th bound
     * connection, so both must follow the order in which AppApplication binds.
     */
    private static final String[] ACTIONS = {"com.yishuo.playservice", "com.yishuo.downservice", "com.yishuo.syncservice"};
    private static final Class<?>[] SERVICES = {AudioPlayService.class, DownLoadAudioService.class, SyncAudioService.class};

    @Override
    public void onCreate() {
        for (String action : ACTIONS) {
            // Declared before super.onCreate, where the app binds these actions.
            shadowOf(this).declareActionUnbindable(action);
        }
        // a phone's external storage (the app keeps its audio and pictures there) is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and Bluetooth 4.0 (the speaker's set-up checks for it)
        shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Reset before the app's own onCreate, so its first background posts reach the main
        // thread.
        wakeEventBus();
        super.onCreate();
        // Registered before any activity resumes, so the first screen gets the callback too.
        showChronometers();
        List<ServiceConnection> connections = shadowOf(this).getBoundServiceConnections();
        // Stops at the shorter list. A connection past the third gets no binder.
        for (int i = 0; i < SERVICES.length && i < connections.size(); i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) SERVICES[i];
            Intent intent = new Intent(ACTIONS[i]).setPackage(getPackageName());
            // Created and started with flags 0 and start id 1, as a started service would be
            // before the bind.
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            connections.get(i).onServiceConnected(new ComponentName(this, cls), service.onBind(intent));
        }
    }

    /**
     * A device never drops a message of the main looper; Robolectric empties it after each test. A
     * background post to the main thread whose wake-up message was dropped leaves EventBus's poster
     * waiting for it, so no later background post would reach the main thread: it starts afresh.
     */
    private static void wakeEventBus() {
        Object poster = ReflectionHelpers.getField(de.greenrobot.event.EventBus.getDefault(), "mainThreadPoster");
        // The queue is emptied and handlerActive cleared, so the next post sends a fresh wake-up
        // message.
        synchronized (poster) {
            Object queue = ReflectionHelpers.getField(poster, "queue");
            ReflectionHelpers.setField(queue, "head", null);
            ReflectionHelpers.setField(queue, "tail", null);
            ReflectionHelpers.setField(poster, "handlerActive", false);
        }
    }

    /**
     * A device shows an activity's window once it is resumed, and a Chronometer on it ticks.
     * Robolectric keeps the window "not visible" (showing it would run the frames of the app's endless
     * animations without end), so the Chronometers of a resumed screen are told they are shown.
     */
    private void showChronometers() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                final View decor = activity.getWindow().getDecorView();
                // Posted, so it runs on the main looper after the resume has completed.
                decor.post(() -> tellShown(decor));
            }

            private void tellShown(View v) {
                if (v instanceof Chronometer) {
                    // Called by reflection, since onWindowVisibilityChanged is protected.
                    ReflectionHelpers.callInstanceMethod(v, "onWindowVisibilityChanged",
                            ReflectionHelpers.ClassParameter.from(int.class, View.VISIBLE));
                } else if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                        tellShown(((ViewGroup) v).getChildAt(i));
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onTerminate() {
    }
}
