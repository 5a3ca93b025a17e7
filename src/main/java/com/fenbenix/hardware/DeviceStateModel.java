/*
 * Requests the current user's hardware list over the push session and turns each returned entry
 * into a Hardware model. It reports the outcome to a DeviceStateListener. fetchDeviceStates sends
 * the request, and its callback routes each reply frame to handleResponse, while transport errors
 * go straight to onStatus. On a 200 state the new list replaces the contents of the
 * application-wide hardware cache, keyed by serial number. The list is then saved through
 * DeviceStateDao and passed to onDeviceList. Any other state, and any exception while mapping, is
 * reported as onStatus(400).
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwListReq;
import Jjd.messagePush.vo.hardware.resp.HwListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DeviceStateDao;
import com.fenbenix.model.Hardware;
import com.fenbenix.mvp.presenter.DeviceStateListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateModel {
    private Context context;
    private final DeviceStateDao store;

    private DeviceStateListener listener;

    public DeviceStateModel(Context context, DeviceStateListener listener) {
        this.context = context;
        this.listener = listener;
        store = DeviceStateDao.getInstance(context);
    }

    public void fetchDeviceStates(long userId) {
        Log.d("GetDeviceStateModel", "开始获取");
        long updateTime = Integer.parseInt(CacheController.getInstance(context).getUpdateTime("hwgroup"));
        HwListReq req = new HwListReq.Builder()
                .userId(userId)
                .lastReqTime(0L)
                .build();
        // The same message type is checked again in handleResponse, so a frame of any other type
        // handed to this callback is ignored.
        SessionManager.getInstance(context).sendBytes(-267259888, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                Log.d("GetDeviceStateModel", "获取中");
            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError( int errorCode) {
                // The listener may be null; every call to it is guarded, so the request still goes
                // out without one.
                if (listener != null) {
                    listener.onStatus(errorCode);
                }
            }
        });
    }

    private void handleResponse(Frame frame) {
        Log.d("GetDeviceStateModel", "成功获取数据");
        // A frame of another type falls through with no listener call at all.
        if (frame.getMsgType() == -267259888) {
            try {
                HwListResp hwListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwListResp.class);
                List<HwListResp.ObjHardware> list = hwListResp.objHardware;
                List<Hardware> arrayList = new ArrayList<>();
                // Entries are mapped only after this check, so a failed reply never clears the
                // cache or overwrites stored states.
                if (hwListResp.state == 200) {
                    for (HwListResp.ObjHardware objHardware : list) {
                        Log.d("GetDeviceStateModel", objHardware.nickname);
                        Hardware hardware = new Hardware();
                        hardware.setSerialNum(objHardware.serialNum);
                        hardware.setAvatar(objHardware.avatar);
                        hardware.setNickname(objHardware.nickname);
                        hardware.setDesc(objHardware.desc);
                        hardware.setMasterId(objHardware.masterId.longValue());
                        hardware.setMasterNickname(objHardware.masterNickname);
                        hardware.setState(objHardware.state.longValue());
                        hardware.setMemberCount(objHardware.memberCount.longValue());
                        hardware.setOwnerId(AppApplication.currentUser.getUserId());
                        // Adding "" turns the numeric field into text before parsing. A null field
                        // becomes "null", parseInt throws NumberFormatException, and the catch
                        // below reports 400 instead of a partial list.
                        hardware.setVolume(Integer.parseInt(objHardware.monitorPermis + ""));
                        hardware.setBrightness(Integer.parseInt(objHardware.talkPermis + ""));
                        hardware.setMode(Integer.parseInt(objHardware.playPermis + ""));
                        hardware.setOwnerId(AppApplication.currentUser.getUserId());//加入属主ID
                        arrayList.add(hardware);
                    }
                    // The cache is cleared before refilling, so devices absent from this reply
                    // disappear from it; an empty reply leaves it empty.
                    AppApplication.hardwareCache.clear();
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Index i is valid in both lists because arrayList received exactly one
                        // Hardware per entry of list, in the same order. For example, list entry 2
                        // and arrayList entry 2 describe the same device.
                        AppApplication.hardwareCache.put(list.get(i).serialNum, arrayList.get(i));
                    }
                    //存本地数据
                    store.saveDeviceStates(arrayList);
                    //返回解析结果
                    if (listener != null) {
                        listener.onDeviceList(arrayList);
                    }
                } else {
                    if (listener != null) {
                        listener.onStatus(400);
                    }
                }
            } catch (Exception e) {
                // This also catches a null numeric field such as masterId, whose longValue()
                // throws. It reports the same 400 status as a non-200 reply.
                if (listener != null) {
                    listener.onStatus(400);
                }
                e.printStackTrace();
            }

        }
    }
}
