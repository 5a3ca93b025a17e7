/*
 * Sends playback commands to a hardware device: start a given voice, play control such as next or
 * previous, set volume and set play mode. Each method builds its own request, sends it with its
 * own message type, and hands every reply frame to the shared handlePlayResponse, which picks the
 * response class and listener method by the frame's message type. Connection and transport error
 * callbacks are empty, so the DevicePlayListener only hears about parsed replies, and a null
 * listener is tolerated.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwPlayControlReq;
import Jjd.messagePush.vo.hardware.req.HwPlayModeReq;
import Jjd.messagePush.vo.hardware.req.HwStartPlayReq;
import Jjd.messagePush.vo.hardware.req.HwVolumeReq;
import Jjd.messagePush.vo.hardware.resp.HwPlayControlResp;
import Jjd.messagePush.vo.hardware.resp.HwPlayModeResp;
import Jjd.messagePush.vo.hardware.resp.HwStartPlayResp;
import Jjd.messagePush.vo.hardware.resp.HwVolumeResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.DevicePlayListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 播放控制请求器
 * 负责处理硬件播放控制的所有网络通信
 */
public class PlayControlRequester {

    private Context context;
    /**
     * May be null; handlePlayResponse checks it before every call.
     */
    private DevicePlayListener listener;

    /**
     * 构造函数
     * @param context 上下文
     * @param listener 播放接口监听器
     */
    public PlayControlRequester(Context context, DevicePlayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 开始播放
     * 向硬件发送开始播放请求
     *
     * @param hwGroupId 硬件群组ID
     * @param voiceId 音频ID
     * @param voiceType 音频类型
     * @param relType 关联类型
     * @param appVoiceType 应用音频类型
     * @param relId 关联ID
     */
    public void startPlay(String hwGroupId, long voiceId, Long voiceType,
                          Long relType, Long appVoiceType, String relId) {
        //如果应用音频类型为3，则音频类型改为2
        if (appVoiceType == 3) {
            // appVoiceType is unboxed for the comparison, so it must be non-null; when it is 3 the
            // voice type sent is forced to 2 whatever the caller passed, e.g. startPlay(serial, 7,
            // 5L, 1L, 3L, rel) sends voiceType 2.
            voiceType = 2L;
        }
        //构建开始播放请求对象
        HwStartPlayReq startPlayReq = new HwStartPlayReq.Builder()
                .serialNum(hwGroupId)      //设置硬件序列号
                .voiceType(voiceType)      //设置音频类型
                .relId(relId)              //设置关联ID
                .relType(relType)          //设置关联类型
                .voiceId(voiceId)          //设置音频ID
                .appVoiceType(appVoiceType) //设置应用音频类型
                .build();                  //构建请求对象
        //发送请求到硬件
        SessionManager.getInstance(context).sendBytes(-267259901, startPlayReq.toByteArray(), new MessageCallback() {
            // Connection events are ignored for playback commands, so no start signal reaches the
            // listener.
            @Override
            public void onConnected() {
                //连接成功回调
            }

            // All four commands share handlePlayResponse, which tells them apart only by the
            // frame's type.
            @Override
            public void onMessage(Frame resp) {
                //处理开始播放响应
                handlePlayResponse(resp);
            }

            // Transport errors are dropped, so the listener receives nothing when a command fails
            // to send.
            @Override
            public void onError(int code) {
                //错误处理
            }
        });
    }

    /**
     * 播放或者下一首或者上一首
     * 向硬件发送播放控制请求
     *
     * @param hwGroupId 硬件群组ID
     * @param playType 播放类型
     */
    public void controlPlay(String hwGroupId, Long playType) {
        // playType is passed through unchanged; its values are not checked here.
        HwPlayControlReq controlPlayReq = new HwPlayControlReq.Builder()
                .serialNum(hwGroupId)
                .playType(playType)
                .build();
        // Replies of this type are dispatched to onPlayControlResult.
        SessionManager.getInstance(context).sendBytes(-267259900, controlPlayReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                //连接成功回调
            }

            @Override
            public void onMessage(Frame resp) {
                //处理播放控制响应
                handlePlayResponse(resp);
            }

            @Override
            public void onError(int code) {
                //错误处理
            }
        });
    }

    /**
     * 设置音量
     * 向硬件发送设置音量请求
     *
     * @param hwGroupId 硬件群组ID
     * @param volume 音量大小
     */
    public void setVolume(String hwGroupId, Long volume) {
        // The volume is sent as given, with no range check on this side.
        HwVolumeReq setVolumeReq = new HwVolumeReq.Builder()
                .serialNum(hwGroupId)
                .volume(volume)
                .build();
        // Replies of this type reach onVolumeResult.
        SessionManager.getInstance(context).sendBytes(-267259899, setVolumeReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                //连接成功回调
            }

            @Override
            public void onMessage(Frame resp) {
                //处理设置音量响应
                handlePlayResponse(resp);
            }

            @Override
            public void onError(int code) {
                //错误处理
            }
        });
    }

    /**
     * 设置播放模式
     * 向硬件发送设置播放模式请求
     *
     * @param hwGroupId 硬件群组ID
     * @param playMode 播放模式
     */
    public void setPlayMode(String hwGroupId, Long playMode) {
        HwPlayModeReq playModeReq = new HwPlayModeReq.Builder()
                .serialNum(hwGroupId)
                .playMode(playMode)
                .build();
        // Replies of this type reach onPlayModeResult.
        SessionManager.getInstance(context).sendBytes(-267259883, playModeReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                //连接成功回调
            }

            @Override
            public void onMessage(Frame resp) {
                //处理播放模式响应
                handlePlayResponse(resp);
            }

            @Override
            public void onError(int code) {
                //错误处理
            }
        });
    }

    /**
     * 处理播放相关响应
     * 解析并分发不同类型的播放响应
     *
     * @param resp 响应帧
     */
    private void handlePlayResponse(Frame resp) {
        // A frame whose type matches none of the four codes falls through every branch without any
        // callback.
        try {
            //检查是否为开始播放响应
            if (resp.getMsgType() == -267259901) {
                //处理开始播放响应
                HwStartPlayResp startPlayResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwStartPlayResp.class);
                String msg = startPlayResp.msg;
                Long state = startPlayResp.state;

                //通知监听器下发播放结果
                if (listener != null) {
                    // Message and state are passed in that order, as received, with no check for
                    // success.
                    listener.onStartPlayResult(msg, state);
                }
            } else if (resp.getMsgType() == -267259900) {
                //处理播放控制响应
                HwPlayControlResp playControlResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwPlayControlResp.class);
                String msg = playControlResp.msg;
                Long state = playControlResp.state;

                //通知监听器下发播放结果
                if (listener != null) {
                    listener.onPlayControlResult(msg, state);
                }
            } else if (resp.getMsgType() == -267259899) {
                //处理设置音量响应
                HwVolumeResp setVolumeResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwVolumeResp.class);
                String msg = setVolumeResp.msg;
                Long state = setVolumeResp.state;

                //通知监听器下发设置音量结果
                if (listener != null) {
                    listener.onVolumeResult(msg, state);
                }
            } else if (resp.getMsgType() == -267259883) {
                //处理播放模式响应
                HwPlayModeResp playModeResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwPlayModeResp.class);
                if (listener != null) {
                    listener.onPlayModeResult(playModeResp.msg, playModeResp.state);
                }
            }

        } catch (IOException e) {
            // One catch covers all four parse branches; a parse failure is only logged and the
            // listener is not told.
            e.printStackTrace();
        }
    }
}
