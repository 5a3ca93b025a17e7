package com.fenbenix.ble;

import java.util.UUID;

/**
 * 设备配网用的 BLE 服务和特征值 UUID
 */
public class BleUuids {
    //配网服务
    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    //写入wifi帐号密码
    public static final UUID accountUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    //设备联网结果通知
    public static final UUID statusUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    //设备注册状态通知
    public static final UUID registerUuid = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    //设备是否4G通知
    public static final UUID is4GNotifyUuid = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    //写入是否使用4G
    public static final UUID is4GWriteUuid = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");
    //通知开关描述符
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
