/*
 * Groups the Bluetooth steps a screen needs. Scanning goes through a BleScanner owned by this
 * object. Connecting, reading the connected device and releasing go through the shared instance
 * returned by BleManager.getInstance, which DeviceManager also uses.
 */
package com.fenbenix.mvp.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.fenbenix.ble.BleScanner;
import com.fenbenix.hardware.BleManager;

public class BleModel {
    BleScanner scanner;
    BleManager bleManager;
    private Context context;

    public BleModel(Context context) {
        this.context = context;
        this.bleManager = BleManager.getInstance();
        scanner = new BleScanner();
    }

    public boolean isScanning() {
        return scanner.isScanning();
    }

    public void startScan(Handler handler, BluetoothAdapter.LeScanCallback callback) {
        scanner.startScan(handler, callback);
    }

    public void stopScan() {
        scanner.stopScan();
    }

    /**
     * 蓝牙是否已打开；未打开时请系统打开，稍后再试
     */
    public boolean checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth support, so there is nothing to
        // enable and false is returned.
        if (adapter == null) {
            return false;
        }
        if (!adapter.isEnabled()) {
            adapter.enable();
            return false;
        }
        return true;
    }

    public void connect(BluetoothDevice device, BleConnectCallback callback) {
        bleManager.connect(device, callback);
    }

    public BluetoothDevice getConnectedDevice(){
        return bleManager.getConnectedDevice();
    }

    /**
     * Calls release on the shared BleManager instance, the same one that DeviceManager.release
     * acts on.
     */
    public void release(){
        bleManager.release();
    }
}
