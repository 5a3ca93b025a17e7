package com.fenbenix.util.notify;

import android.content.Context;

/**
 * 推送消息的通知内容（标题、内容、类型、群组等），由 Builder 生成
 */
public class PushNotification {

    private String title;
    private String content;
    private String icon;
    private String groupId;
    private int type;
    private int discussType;
    private boolean autoCancel;

    /**
     * Set directly, not through the Builder; false by default.
     */
    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public static class Builder {

        private Context context;
        /**
         * The Builder fills one instance, and build() returns that same object, so setters called
         * after build() still change it.
         */
        private PushNotification notification = new PushNotification();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            notification.title = title;
            return this;
        }

        public Builder setContent(String content) {
            notification.content = content;
            return this;
        }

        public Builder setType(int type) {
            notification.type = type;
            return this;
        }

        public Builder setIcon(String icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setGroupId(String groupId) {
            notification.groupId = groupId;
            return this;
        }

        public Builder setDiscussType(int discussType) {
            notification.discussType = discussType;
            return this;
        }

        public PushNotification build() {
            return notification;
        }
    }
}
