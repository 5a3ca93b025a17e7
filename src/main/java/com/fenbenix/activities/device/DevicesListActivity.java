/*
 * Lists the current user's devices in a grid. loadDeviceList sends an HwListReq through
 * SessionManager. The reply is parsed in onDeviceListReceived and turned into Hardware objects,
 * which are also put into AppApplication.hardwareCache and saved through DeviceStateDao. A message
 * with what 200 then tells the handler to sort and bind the list. Tapping a device opens
 * HomePageActivity with that Hardware and closes this screen, tapping past the last device opens
 * the Bluetooth connection page, and EventBus events can close the screen or replace the list.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.req.HwListReq;
import Jjd.messagePush.vo.hardware.resp.HwListResp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.DeviceListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DeviceStateDao;
import com.fenbenix.model.Flag;
import com.fenbenix.model.Hardware;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevicesListActivity extends Activity implements View.OnClickListener {
    private GridView deviceGrid;
    private Button backButton;
    /**
     * Shared by the network callback, the handler and the click listener; item clicks index into
     * it, so it must match the order the adapter shows.
     */
    private ArrayList<Hardware> devices = new ArrayList<>();
    DeviceListAdapter deviceAdapter;
    /**
     * Created as a field with no looper argument, so it is bound to the looper of the thread that
     * constructs the activity; the network callback posts here instead of touching views itself.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                //对数据进行排序
                Collections.sort(devices, new Comparator<Hardware>() {
                    @Override
                    public int compare(Hardware lhs, Hardware rhs) {
                        return compareHardware(lhs,rhs);
                    }
                    // Orders by state, highest first, e.g. states 1, 0, 2 become 2, 1, 0;
                    // Collections.sort is stable, so devices with equal state keep the server's
                    // order.
                    public int compareHardware(Hardware lhs, Hardware rhs) {
                        //按状态值从大到小排列
                        return lhs.getState() > rhs.getState() ? -1 : (lhs.getState() < rhs.getState()) ? 1 : 0;
                    }
                });
                Log.d("DevicesListActivity","hardwares.size():" + devices.size());
                // With an empty list no adapter is set, and the grid keeps whatever it had before.
                if (devices.size() != 0) {
                    deviceAdapter = new DeviceListAdapter(DevicesListActivity.this, devices);
                    deviceGrid.setAdapter(deviceAdapter);
                }
            }
        }
    };
    private DeviceStateDao deviceStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_list);
        EventBus.getDefault().register(this);

        bindViews();
        loadDeviceList();
        bindListeners();
    }

    private void loadDeviceList() {
        deviceStore = DeviceStateDao.getInstance(this);
        // Read here because this runs in onCreate, before the click listener that uses fromHome is
        // bound.
        fromHome = getIntent().getBooleanExtra("fromHome", false);
        HwListReq.Builder builder = new HwListReq.Builder();
        HwListReq request = builder.userId(AppApplication.currentUser.getUserId()).lastReqTime(0L)
                .build();
        // 请求设备列表的消息类型
        SessionManager.getInstance(this).sendBytes(-267259888, request.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }
                    @Override
                    public void onMessage(Frame frame) {
                        Log.d("DevicesListActivity","设备获取成功");
                        onDeviceListReceived(frame);
                    }
                    @Override
                    public void onError(int errorType) {
                    }
                });
    }

    private void onDeviceListReceived(Frame frame) {
        // Frames of any other message type are ignored; the same constant is used when the request
        // is sent.
        if (frame.getMsgType() == -267259888) {
            try {
                HwListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwListResp.class);
                List<HwListResp.ObjHardware> hardwareList = resp.objHardware;
                // The list is cleared before the state check, so a reply whose state is not 200
                // leaves it empty without posting a refresh or saving anything.
                devices.clear();
                if (resp.state == 200) {
                    for (HwListResp.ObjHardware objHardware : hardwareList) {
                        Log.d("DevicesListActivity", objHardware.nickname);
                        Hardware hardware = new Hardware();
                        hardware.setSerialNum(objHardware.serialNum);
                        hardware.setAvatar(objHardware.avatar);
                        hardware.setNickname(objHardware.nickname);
                        hardware.setDesc(objHardware.desc);
                        hardware.setMasterId(objHardware.masterId);
                        hardware.setMasterNickname(objHardware.masterNickname);
                        hardware.setState(objHardware.state);
                        hardware.setMemberCount(objHardware.memberCount);
                        hardware.setOwnerId(AppApplication.currentUser.getUserId());
                        // Permission fields are converted through their string form; a value that
                        // is not numeric throws, and the outer catch abandons the rest of the
                        // list.
                        hardware.setMonitorPermission(Integer.parseInt(objHardware.monitorPermis + ""));
                        hardware.setTalkPermission(Integer.parseInt(objHardware.talkPermis + ""));
                        hardware.setPlayPermission(Integer.parseInt(objHardware.playPermis + ""));
                        hardware.setOwnerId(AppApplication.currentUser.getUserId());
                        devices.add(hardware);
                        // Each device is also cached by serial number, replacing any earlier entry
                        // with the same serial.
                        AppApplication.hardwareCache.put(objHardware.serialNum, hardware);
                    }
                    handler.sendEmptyMessage(200); //在主线程刷新列表
                    //缓存到本地
                    deviceStore.saveDeviceStates(devices);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        deviceGrid = (GridView) findViewById(R.id.gv_devices_list);
    }

    private void bindListeners() {
        deviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position at or beyond the device count opens ConnDeviceOpenBluetoothActivity
                // instead of a device page.
                if (position >= devices.size()) {
                    Intent intent = new Intent();
                    intent.setClass(DevicesListActivity.this, ConnDeviceOpenBluetoothActivity.class);
                    startActivity(intent);
                } else {
                    Hardware hardware = devices.get(position);
                    Intent intent = new Intent(DevicesListActivity.this, HomePageActivity.class);
                    intent.putExtra("DeviceInfo", hardware);
                    // SINGLE_TOP reuses HomePageActivity if it is on top of the stack; when this
                    // screen was opened from home, the older HomePageActivity.instance is also
                    // finished explicitly.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    if (fromHome && HomePageActivity.instance != null) {
                        HomePageActivity.instance.finish();
                    }
                    DevicesListActivity.this.finish();
                }
            }
        });

        backButton.setOnClickListener(this);
    }

    private boolean fromHome;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A Flag event with isEnabled true closes this screen.
     */
    public void onEventMainThread(Flag flag) {
        if (flag.isEnabled()) {
            finish();
        }
    }

    /**
     * Any List posted on the bus replaces the list used by later sorts and item clicks; the grid's
     * adapter is not rebuilt here.
     */
    public void onEventMainThread(List list) {
        devices = (ArrayList<Hardware>) list;
    }

    /**
     * Ends the subscription made in onCreate, so events reach this screen for its whole lifetime.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
