package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's NimStrings: the texts of message notifications (read through
 * com.netease.nimlib.SdkCache by the embedded notification code). %s is the sender's or session's name.
 */
public class NimStrings {

    public String status_bar_ticker_text = "%s发来一条消息";

    public String status_bar_image_message = "%s发来一张图片";

    public String status_bar_audio_message = "%s发来一段语音";

    public String status_bar_video_message = "%s发来一段视频";

    public String status_bar_file_message = "%s发来一个文件";

    public String status_bar_location_message = "%s发来一条位置信息";

    public String status_bar_notification_message = "%s: 群通知";

    public String status_bar_custom_message = "%s发来一条消息";

    public String status_bar_avchat_message = "%s发来一个通话请求";

    public String status_bar_tip_message = "%s: 提醒消息";

    public String status_bar_unsupported_message = "%s发来一条消息";

    public String status_bar_hidden_message_content = "你收到一条新消息";
}
