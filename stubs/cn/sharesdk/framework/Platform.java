package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mob's ShareSDK Platform: an outside platform (Weibo, QQ, WeChat). Their apps and
 * services aren't here, so no account is ever signed in, and signing in, sharing and listing friends
 * answer the listener's onError on the main thread.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_IMAGE = 2;

    private static final int ACTION_GETTING_FRIEND_LIST = 2;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    protected final Context context;

    private final PlatformDb db = new PlatformDb();

    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    /**
     * The argument is ignored here; in ShareSDK, true stops signing in through the platform's own
     * app.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount() {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void listFriend(int count, int page, String account) {
        fail(ACTION_GETTING_FRIEND_LIST);
    }

    /**
     * Why the platform can't be reached.
     */
    protected Throwable unavailable() {
        return new Throwable(getName() + " is not available");
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, unavailable());
            }
        });
    }

    /**
     * What is shared.
     */
    public static class ShareParams {

        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String musicUrl;
        private String imagePath;
        private String imageUrl;
        private Bitmap imageData;
        private int shareType;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
