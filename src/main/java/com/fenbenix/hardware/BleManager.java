/*
 * Keeps one BLE GATT link to a device and passes its notifications on to callbacks. The GATT
 * callback methods only record `state` and post a message code. `handleMessage` does the real work
 * on the handler's thread. On 101 it looks up the characteristics, enables notifications and
 * reports the connection after 4 seconds. On 102 it fails any pending request. `writeAccount` and
 * `writeIs4G` run only while `state` is 101. The device answers later through notifications: 203
 * carries a result, 204 the register flag and 205 the 4G flag. These are routed to
 * `deviceCallback`, `callback` and `connectListener`.
 */
package com.fenbenix.hardware;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fenbenix.application.AppApplication;
import com.fenbenix.ble.BleGattClient;
import com.fenbenix.ble.BleUuids;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.KeyValuePair;
import com.fenbenix.mvp.presenter.BleConnectCallback;
import com.fenbenix.mvp.presenter.DeviceCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is shared through `getInstance`. It lives until `release` clears `instance`.
 */
public class BleManager {
    private static BleManager instance;
    private BleGattClient gattClient;
    private Handler handler;
    // 101 已连接, 102 已断开, 103 连接中, 100 正在发起连接
    private int state = 102;
    /**
     * The device last passed to `connect`. `getConnectedDevice` hands it out only while `state` is
     * 101.
     */
    BluetoothDevice device;
    private DeviceCallback deviceCallback;
    /**
     * These fields are filled by `discoverCharacteristics` from the service whose UUID is
     * `serviceUuid`. Each stays null if that characteristic is absent.
     */
    BluetoothGattCharacteristic accountCharacteristic = null;
    BluetoothGattCharacteristic statusCharacteristic = null;
    BluetoothGattCharacteristic registerCharacteristic=null;
    BluetoothGattCharacteristic is4GNotifyCharacteristic=null;
    BluetoothGattCharacteristic is4GWriteCharacteristic=null;
    BluetoothGattService service;
    /**
     * Set from a 205 notification: "is4G:1" gives true and "is4G:0" gives false. It decides
     * whether 203 results also reach `connectListener.onNetworkResult`.
     */
    private boolean is4G;
    BleCallback callback;
    /**
     * True from a `writeAccount` call until a 203 reply, a 102 disconnect or a refused write
     * clears it. `timeoutTask` reports a failure only while it is still true.
     */
    private boolean waitingReply;
    /**
     * Posted by `writeAccount` with a 180-second delay. It fires `onFailure("400")` only if no
     * reply or disconnect has cleared `waitingReply` by then.
     */
    private Runnable timeoutTask=new Runnable() {
        @Override
        public void run() {
            if(waitingReply){
                deviceCallback.onFailure("400");
            }
        }
    };

    /**
     * Replaced on every `connect` call. It receives the start, error, connected and network-result
     * events for that connection.
     */
    private BleConnectCallback connectListener;

    private BleManager() {
        // A no-argument `Handler` binds to the looper of the thread that builds the manager. Every
        // toast and callback in `handleMessage` runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 103:
                        Log.d("BLEManagerModel", "连接中...");
                        ToastUtil.show(AppApplication.context,"连接中...",0);
                        break;
                    case 101:
                        // Characteristics must be looked up before `enableNotifications`, because
                        // it skips any characteristic that is still null.
                        discoverCharacteristics();
                        enableNotifications();

                        // `onConnected` and the success toast wait 4000 ms after service
                        // discovery. This runnable is not removed if a 102 message arrives in the
                        // meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(connectListener!=null){
                                    connectListener.onConnected();
                                }
                                ToastUtil.show(AppApplication.context,"蓝牙连接成功",0);
                            }
                        },4000);

                        Log.d("BLEManagerModel", "蓝牙连接成功");
                        break;
                    case 102:
                        // `waitingReply` is cleared before reporting the disconnect, so the
                        // pending `timeoutTask` cannot report a second failure for the same
                        // request.
                        if(deviceCallback!=null){
                            waitingReply=false;
                            deviceCallback.onFailure("蓝牙连接已断开");
                        }
                        if(connectListener!=null){
                            connectListener.onConnectError("蓝牙连接已断开");
                        }
                        Log.d("BLEManagerModel", "蓝牙连接已断开");
                        ToastUtil.show(AppApplication.context,"蓝牙连接已断开",0);
                        break;
                    case 202:
                        Toast.makeText(AppApplication.context, "数据写入成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 203:
                        BluetoothGattCharacteristic sc = (BluetoothGattCharacteristic) msg.obj;
                        // `getStringValue(0)` reads the whole characteristic value as a string,
                        // starting at offset 0.
                        String result = sc.getStringValue(0);
                        Log.d("BLEManagerModel", "玩具联网:"+result);
                        if(connectListener!=null){
                            // A 4G device passes only non-failure results to `onNetworkResult`. A
                            // non-4G device gets `onNetworkResult(false, null)` from the 205
                            // branch instead.
                            if (is4G){
                                if (result.indexOf("failed")<0){
                                connectListener.onNetworkResult(true,result);
                                }
                            }
                        }
                        if(deviceCallback!=null){
                            waitingReply=false;
                            // A reply containing "failed" anywhere counts as a failure, for
                            // example "wifi failed". Every other reply counts as a success,
                            // including an empty one.
                            if(result.indexOf("failed")!=-1){
                                deviceCallback.onFailure(result);
                            }else {
                                deviceCallback.onSuccess(result);
                            }
                        }
                        // The same reply also goes to the `writeIs4G` callback if one is set. So
                        // `deviceCallback` and `callback` both hear every 203 message.
                        if(callback!=null){
                            if(result.indexOf("failed")!=-1){
                                callback.onFailure(result);
                            }else {
                                callback.onSuccess(result);
                            }
                        }
                        break;
                    case 204:
                        sc = (BluetoothGattCharacteristic) msg.obj;
                        result = sc.getStringValue(0);
                        // Defaults to 1 when the text lacks "register:" or when the number after
                        // the first colon fails to parse. For example, "register:0" gives 0.
                        int isRegister=1;
                        if(deviceCallback!=null){
                            if(result.contains("register:")){
                                try{
                                    isRegister=Integer.parseInt(result.substring(result.indexOf(":")+1));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // `onStatus` is reported only when a `deviceCallback` is set;
                            // otherwise the notification is dropped.
                            deviceCallback.onStatus(isRegister);
                        }
                        break;
                    case 205:
                        sc=(BluetoothGattCharacteristic)msg.obj;
                        result=sc.getStringValue(0);
                        Log.d("BLEManagerModel", "设备是否是:"+result);
                        // "is4G:0" also tells `connectListener` that no 4G network result will
                        // come. Other numbers and parse errors leave `is4G` unchanged.
                        if(result.contains("is4G:")){
                            try{
                                int is4G=Integer.parseInt(result.substring(result.indexOf(":")+1));
                                if(is4G==0){
                                    BleManager.this.is4G=false;
                                    if(connectListener!=null){
                                        connectListener.onNetworkResult(false,null);
                                    }
                                }else if(is4G==1){
                                    BleManager.this.is4G=true;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                }
            }
        };
        // Android runs these GATT callbacks on a Binder thread. So they only update `state` and
        // post a message code for `handleMessage`.
        gattClient = new BleGattClient(AppApplication.context, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                Log.d("BLEManagerModel", "onConnectionStateChange>>>" + status + ">>newState:" + newState);

                // Any non-success status counts as a disconnect, whatever `newState` says.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        // A link-level connect sets only 103. `state` reaches 101 once services
                        // are discovered, and writes require 101.
                        state = 103;
                        Message msg = handler.obtainMessage();
                        msg.what = 103;
                        msg.sendToTarget();
                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        state = 102;
                        Message msg = handler.obtainMessage();
                        msg.what = 102;
                        msg.sendToTarget();
                    }
                } else {
                    state = 102;
                    Message msg = handler.obtainMessage();
                    msg.what = 102;
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                Log.d("BLEManagerModel", "onServicesDiscovered>>>" + status);
                // A failed discovery posts nothing. `state` stays 103, so both write methods keep
                // reporting the link as down.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    state = 101;
                    Message msg = handler.obtainMessage();
                    msg.what = 101;
                    msg.sendToTarget();
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Message msg = handler.obtainMessage();
                    msg.what = 201;
                    msg.obj = characteristic;
                    msg.sendToTarget();
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // Code 202 only shows a toast. The device's real answer arrives later as a 203
                // notification.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Message msg = handler.obtainMessage();
                    msg.what = 202;
                    msg.obj = characteristic;
                    msg.sendToTarget();
                }
            }

            @Override
            public void onCharacteristicChanged(
                    BluetoothGatt gatt,
                    BluetoothGattCharacteristic characteristic) {
                Log.i("ble", characteristic.getUuid() + ":::"
                        + characteristic.getStringValue(0));
                // Notifications from any other characteristic are logged and otherwise ignored.
                if (BleUuids.statusUuid.equals(characteristic.getUuid())) {
                    Message msg = handler.obtainMessage();
                    msg.what = 203;
                    msg.obj = characteristic;
                    msg.sendToTarget();
                } else if (BleUuids.registerUuid.equals(characteristic.getUuid())) {
                    Message msg = handler.obtainMessage();
                    msg.what = 204;
                    msg.obj = characteristic;
                    msg.sendToTarget();
                }else if (BleUuids.is4GNotifyUuid.equals(characteristic.getUuid())) {
                    Message msg = handler.obtainMessage();
                    msg.what = 205;
                    msg.obj = characteristic;
                    msg.sendToTarget();
                }
            }
        });
        // Runs once per instance. After `release`, a new instance builds and initializes a new
        // client.
        gattClient.initialize();
    }

    /**
     * Builds the manager on first use and again after `release` has cleared `instance`. The null
     * check is unsynchronized, and the handler binds to the calling thread's looper.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * Stores the listener and device and resets `state` to 102 before connecting. `state` becomes
     * 100 only if `gattClient.connect` accepts the request; later values come from
     * `onConnectionStateChange`. After `release`, `gattClient` is null and the listener gets
     * `onConnectError`.
     */
    public void connect(final BluetoothDevice device,BleConnectCallback connectCallback) {
        connectListener=connectCallback;
        state=102;
        this.device=device;
        if(gattClient==null){
            if(connectListener!=null){
                connectListener.onConnectError("bleManager is null");
            }
            return;
        }
        connectListener.onConnectStart();
        boolean result = gattClient.connect(device.getAddress());
        if(result){
            state=100;
        }

    }

   /**
    * Writes the pair as a JSON object with "name" and "password" fields, encoded as UTF-8 bytes. A
    * true result only means the write was accepted. The device's answer comes later through the
    * 203 branch to `callback`, or through the timeout.
    */
   public boolean writeAccount(KeyValuePair accountPair, DeviceCallback callback) {
        this.deviceCallback=callback;
        waitingReply=true;
        // Removing the old timeout first keeps only one pending. The 180-second window then counts
        // from the latest call, even when this call fails at once.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask,180*1000);//3分钟超时
        boolean result=false;
        if(state==101&&gattClient!=null){
            callback.onStart();
            JSONObject object=new JSONObject();
            try {
                object.put("name", accountPair.getKey());
                object.put("password",accountPair.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                result = gattClient.writeCharacteristic(accountCharacteristic, object.toString().getBytes("UTF-8"));
                // A refused write clears `waitingReply`, so the timeout already posted stays
                // silent.
                if(!result){
                    waitingReply=false;
                    callback.onFailure("数据写入错误");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // The timeout is still posted here, but with `waitingReply` false it will report
            // nothing.
            waitingReply=false;
            callback.onFailure("蓝牙连接已断开");
        }


        return result;
    }

    /**
     * Writes the text "true" or "false" to the 4G write characteristic, using the platform default
     * charset. The reply arrives as a 203 notification routed to `callback`. Unlike
     * `writeAccount`, this method posts no timeout.
     */
    public boolean writeIs4G(boolean status,BleCallback callback) {
        boolean result=false;
        this.callback=callback;
        if(state==101&&gattClient!=null){
           try {
               result = gattClient.writeCharacteristic(is4GWriteCharacteristic, (status?"true":"false").getBytes());
               if(!result){
                   callback.onFailure("数据写入错误");
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
        }else {
            callback.onFailure("蓝牙连接已断开");
        }


        return result;
    }

    /**
     * Enables notifications on the status, register and 4G notify characteristics. Any that
     * discovery did not find are skipped silently.
     */
    public void enableNotifications() {
        if (statusCharacteristic != null&&gattClient!=null) {
            gattClient.setCharacteristicNotification(statusCharacteristic, true);
        }
        if (registerCharacteristic != null&&gattClient!=null) {
           gattClient.setCharacteristicNotification(registerCharacteristic, true);

        }
        if(is4GNotifyCharacteristic!=null&&gattClient!=null){
            gattClient.setCharacteristicNotification(is4GNotifyCharacteristic,true);
        }
    }

    /**
     * Scans the discovered services and keeps the last one matching `serviceUuid`. It then reads
     * up to five characteristics from that service.
     */
    private void discoverCharacteristics() {
        accountCharacteristic = null;
        statusCharacteristic = null;
        service = null;

        List<BluetoothGattService> services = gattClient.getSupportedGattServices();

        for (BluetoothGattService gattService : services) {
            if (BleUuids.serviceUuid.equals(gattService.getUuid())) {
                service = gattService;
            }
        }

        if (service != null) {
            accountCharacteristic = service.getCharacteristic(BleUuids.accountUuid);
            statusCharacteristic = service.getCharacteristic(BleUuids.statusUuid);
            registerCharacteristic = service.getCharacteristic(BleUuids.registerUuid);
            is4GNotifyCharacteristic=service.getCharacteristic(BleUuids.is4GNotifyUuid);
            is4GWriteCharacteristic=service.getCharacteristic(BleUuids.is4GWriteUuid);

        }

        // The toast warns when the account, status or register characteristic is missing. The two
        // 4G characteristics are not checked.
        if ((accountCharacteristic == null)
                || (statusCharacteristic == null)
                || (accountCharacteristic == null)
                || (registerCharacteristic==null)) {
            ToastUtil.showToast(AppApplication.context, "找不到指定ble服务");
        }
    }

    /**
     * Returns null unless services have been discovered, meaning `state` is 101.
     */
    public BluetoothDevice getConnectedDevice(){
        if(state==101){
            return device;
        }
        return null;
    }

    /**
     * Closes the GATT client and clears the singleton, so the next `getInstance` builds a fresh
     * handler and client. A second call finds `gattClient` null and does nothing.
     */
    public void release() {
        if (gattClient != null) {
            gattClient.close();
            gattClient = null;
            instance = null;
        }
    }

    /**
     * Receives the answer to `writeIs4G`: the device's reply text, or a local error message.
     */
    public interface BleCallback{
        void onSuccess(String msg);
        void onFailure(String msg);
    }
}
