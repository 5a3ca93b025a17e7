package com.clickcoo.fenbenix.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.fenbenix.application.AppApplication;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.service.DownLoadAudioService;
import com.fenbenix.service.SyncAudioService;

import org.robolectric.Robolectric;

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
    private static final String[] ACTIONS = {"com.yishuo.playservice", "com.yishuo.downservice", "com.yishuo.syncservice"};
    private static final Class<?>[] SERVICES = {AudioPlayService.class, DownLoadAudioService.class, SyncAudioService.class};

    @Override
    public void onCreate() {
        for (String action : ACTIONS) {
            shadowOf(this).declareActionUnbindable(action);
        }
        super.onCreate();
        List<ServiceConnection> connections = shadowOf(this).getBoundServiceConnections();
        for (int i = 0; i < SERVICES.length && i < connections.size(); i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) SERVICES[i];
            Intent intent = new Intent(ACTIONS[i]).setPackage(getPackageName());
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            connections.get(i).onServiceConnected(new ComponentName(this, cls), service.onBind(intent));
        }
    }

    @Override
    public void onTerminate() {
    }
}
