package com.fenbenix.customview.device;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * 设备播放条收到设备推送后通知所在页面
 */
public interface DevicePlayCallback {
    //设备换了一条声音
    void refreshAudioAdapter();

    //设备播放状态：2暂停，3继续，7其他操作
    void onOperateStatus(int operateType);

    //设备播放列表更新
    void onListChanged(List<Audio> playList);
}
