/*
 * Handles two separate jobs: scanning nearby Wi-Fi networks on the phone, and asking the server to
 * set or read a device's Wi-Fi settings. For scanning, the constructor turns Wi-Fi on if it is
 * off. `startScanning` then registers the receiver and starts a scan, and each result broadcast
 * replaces `scanResults` and is passed to the listener. `stopScan` must follow a `startScanning`
 * call, because unregistering a receiver that was never registered throws
 * `IllegalArgumentException`. The server calls send a request over the session. They report state
 * 200 as success with the server's message.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwGetWifiReq;
import Jjd.messagePush.vo.hardware.req.HwSetWifiReq;
import Jjd.messagePush.vo.hardware.resp.HwSetWifiResp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.fenbenix.application.AppApplication;
import com.fenbenix.mvp.presenter.DeviceCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiModel {
    private WifiManager wifiManager;
    /**
     * Starts as an empty list, so `setListener` can report at once before any scan has finished.
     */
    private List<ScanResult> scanResults;
    ScanListener listener;
    private ScanReceiver receiver;
    private Context context;

    public WifiModel(Context context){
        this.context=context;
        wifiManager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if(!wifiManager.isWifiEnabled()){
            Toast.makeText(context,"wifi is disabled..making it enabled",Toast.LENGTH_LONG).show();
            wifiManager.setWifiEnabled(true);
        }
        receiver=new ScanReceiver();
        scanResults=new ArrayList<>();
    }

    public void startScanning() {
        // The receiver is registered before the scan starts, so the first results broadcast is not
        // missed.
        context.registerReceiver(receiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    /**
     * Results from this scan are delivered only while the receiver registered by `startScanning`
     * is still active.
     */
    public void refreshScan(){
        wifiManager.startScan();
    }

    /**
     * Delivers the latest list right away (empty before any scan) and then every later scan
     * result.
     */
    public void setListener(ScanListener listener) {
        this.listener = listener;
        listener.onScanResults(scanResults);
    }

    public void stopScan() {
        context.unregisterReceiver(receiver);
    }

    class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Replaces the stored list with the system's latest scan results rather than merging
            // them.
            scanResults=wifiManager.getScanResults();
            if (listener!=null){
                listener.onScanResults(scanResults);
            }
        }
    }

    public interface ScanListener{
        void onScanResults(List<ScanResult> scanResultList);
    }

    /**
     * 请求服务器设置wifi信息
     * @param serialNum  硬件序列号
     * @param account   wifi帐号
     * @param password  wifi密码
     *  @param is4G      是否使用4G
     */
    public void setWifiConfig(String serialNum, String account, String password,boolean is4G,final DeviceCallback callback){
        // The user id comes from the current user, not from a parameter. `callback` must be
        // non-null, because every branch below calls it without a check.
        HwSetWifiReq.Builder req=new HwSetWifiReq.Builder();
        req.serialNum(serialNum);
        req.userId(AppApplication.currentUser.getUserId());
        req.account(account);
        req.password(password);
        req.is4G(is4G);
        SessionManager.getInstance(context).sendBytes(-267259821, req.build().toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
                    callback.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                // Replies of other types are ignored. A parse error is only printed, so neither
                // `onSuccess` nor `onFailure` is called for it.
                if (frame.getMsgType() == -267259821){
                    try {
                        HwSetWifiResp resp= PushHandler.getInstance().wire.parseFrom(frame.getMsg(),HwSetWifiResp.class);
                            if(resp.state==200){
                                callback.onSuccess(resp.msg);
                            }else {
                                // Any state other than 200 is reported as the hardware being
                                // offline, whatever the server's message says.
                                callback.onFailure("硬件不在线");
                            }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError3(int code) {
                // The raw error code is passed through as text.
                callback.onFailure(""+code);
            }
        });

    }

    /**
     * 请求wifi信息
     * @param serialNum 硬件序列号
     * @param userId  用户id
     */
    public void getWifiConfig(String serialNum, long userId, final DeviceCallback callback){
        // The reply is parsed as `HwSetWifiResp` and its `msg` is passed to `onSuccess`. Unlike
        // `setWifiConfig`, this method allows a null callback.
        HwGetWifiReq.Builder req=new HwGetWifiReq.Builder();
        req.serialNum(serialNum);
        req.userId(userId);
        SessionManager.getInstance(context).sendBytes(-267259823, req.build().toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
                if(callback!=null){
                    callback.onStart();
                }

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259823){
                    try {
                        HwSetWifiResp resp= PushHandler.getInstance().wire.parseFrom(frame.getMsg(),HwSetWifiResp.class);
                        if(resp.state==200){
                            if(callback!=null){
                                callback.onSuccess(resp.msg);
                            }

                        }else {
                            if(callback!=null){
                                callback.onFailure("硬件不在线");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError3(int code) {
                if(callback!=null){
                    // Every session error is reported as a phone network problem, whatever the
                    // code.
                    callback.onFailure("请检查手机的网络");
                }

            }
        });

    }



}
