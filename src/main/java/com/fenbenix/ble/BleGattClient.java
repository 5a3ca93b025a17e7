package com.fenbenix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个 GATT 连接：连上后自动查找服务，回调交给调用者
 */
public class BleGattClient {
    private Context context;
    private BluetoothGattCallback callback;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;

    /**
     * Every event is passed straight to the caller's callback. The only added step is starting
     * service discovery after a successful connect.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // 先报告连接状态，再查找服务：服务查找的结果在连接状态之后到达
            callback.onConnectionStateChange(g, status, newState);
            // Discovery starts only on a successful connect. A failed status or a disconnect is
            // only reported.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            callback.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            callback.onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            callback.onDescriptorWrite(g, descriptor, status);
        }
    };

    public BleGattClient(Context context, BluetoothGattCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * This must return true before connect() can do anything. Until then adapter stays null and
     * connect() returns false.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean connect(String address) {
        if (adapter == null || address == null) {
            return false;
        }
        // Any earlier connection is closed first, so only one BluetoothGatt is held at a time.
        close();
        // autoConnect is false, so this makes one direct connection attempt.
        gatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback);
        return gatt != null;
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (gatt == null || characteristic == null) {
            return false;
        }
        // The value is set on the characteristic object and then written. The result is false when
        // there is no connection or the write is not started.
        characteristic.setValue(value);
        return gatt.writeCharacteristic(characteristic);
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (gatt == null) {
            return;
        }
        // Both steps are needed: the local flag routes changes to onCharacteristicChanged, and the
        // device is told through the client config descriptor. Without that descriptor only the
        // local flag changes.
        gatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.clientConfigUuid);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        if (gatt == null) {
            // Before connect(), this returns an empty list instead of null.
            return new ArrayList<>();
        }
        return gatt.getServices();
    }

    /**
     * Repeated calls do nothing, because gatt is set to null after closing.
     */
    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }
}
