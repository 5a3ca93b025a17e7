package com.fenbenix.ble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

/**
 * 搜索附近的 BLE 设备，10 秒后自动停止
 */
public class BleScanner {
    private static final long SCAN_PERIOD = 10000;

    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothAdapter.LeScanCallback callback;
    private Handler handler;
    private boolean scanning;
    private Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public boolean isScanning() {
        return scanning;
    }

    public void startScan(Handler handler, BluetoothAdapter.LeScanCallback callback) {
        if (adapter == null || scanning) {
            return;
        }
        this.handler = handler;
        this.callback = callback;
        // The stop task is posted before the scan starts. If startLeScan fails, scanning stays
        // false and the task returns early.
        handler.postDelayed(stopTask, SCAN_PERIOD);
        scanning = adapter.startLeScan(callback);
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        // This is cleared first, so a second call, or the task running after a manual stop, does
        // nothing.
        scanning = false;
        handler.removeCallbacks(stopTask);
        adapter.stopLeScan(callback);
    }
}
