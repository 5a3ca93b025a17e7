/*
 * Wraps the steps for getting a device onto a network. Wi-Fi scanning and the server-side Wi-Fi
 * config go through a WifiModel created for each instance. Writing the Wi-Fi account and the 4G
 * flag to the device over Bluetooth goes through the shared BleManager instance. Scan results are
 * delivered to whichever ScanListener was last passed to setScanListener.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.BleManager;
import com.fenbenix.hardware.WifiModel;
import com.fenbenix.model.KeyValuePair;

/**
 * 其将逻辑封装在内部，外部只需要调用，然后设置回调即可。
 */
public class DeviceManager {
    Context context;

    WifiModel wifiModel;
    BleManager bleManager;

    public DeviceManager(Context context) {
        this.context = context;
        wifiModel = new WifiModel(context);
        bleManager = BleManager.getInstance();
    }

    public void startWifiScan(){
        wifiModel.startScanning();
    }

    public void stopWifiScan(){
        wifiModel.stopScan();
    }

    public void refreshWifi(){
        wifiModel.refreshScan();
    }

    public void setScanListener(WifiModel.ScanListener scanListener){
        wifiModel.setListener(scanListener);
    }

    public boolean writeAccount(String account,
                                String password,
                                DeviceCallback callback){
        // The account and password are paired into one KeyValuePair for the Bluetooth write, and
        // BleManager's boolean result is returned unchanged.
        KeyValuePair accountAndPassword = new KeyValuePair(account, password);
        return bleManager.writeAccount(accountAndPassword, callback);
    }

    public void setWifiConfig(String serialNum, String account, String password, boolean is4G, DeviceCallback callback) {
        // Sent as given through the server to the device with this serial number.
        wifiModel.setWifiConfig(serialNum, account, password, is4G, callback);
    }

    public void getWifiConfig(String deviceId,DeviceCallback callback){
        // The user id is read from AppApplication.currentUser, so this throws a
        // NullPointerException when no current user is set.
        wifiModel.getWifiConfig(deviceId, AppApplication.currentUser.getUserId(), callback);
    }

    public void release(){
        bleManager.release();
    }

    public void writeIs4G(boolean is4G, BleManager.BleCallback callback){
        bleManager.writeIs4G(is4G, callback);
    }

}
