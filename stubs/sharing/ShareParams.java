package sharing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import customize.ShareParamsCustomizer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the share panel (ShareSDK's one-key share GUI, under the obfuscated name the app
 * imports; served by no registry). show() lists the app's own entries (custom logos) and the outside
 * platforms that aren't hidden; an app entry runs its listener, a platform gets the params (filled by
 * the customizer) to share, which the stand-in platforms answer with an error.
 */
public class ShareParams {

    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private static final String[] PLATFORM_LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};

    private final List<String> logoLabels = new ArrayList<>();
    private final List<View.OnClickListener> logoListeners = new ArrayList<>();
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private String text;
    private String imagePath;
    private String imageUrl;
    private ShareParamsCustomizer paramsFiller;

    /**
     * This stub drops the bitmap and lists only the label; the share panel shows the logo.
     */
    public void addCustomLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logoLabels.add(label);
        logoListeners.add(listener);
    }

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParamsFiller(ShareParamsCustomizer paramsFiller) {
        this.paramsFiller = paramsFiller;
    }

    public void show(final Context context) {
        final List<String> labels = new ArrayList<>(logoLabels);
        final List<String> platforms = new ArrayList<>();
        for (int i = 0; i < PLATFORMS.length; i++) {
            if (!hiddenPlatforms.contains(PLATFORMS[i])) {
                platforms.add(PLATFORMS[i]);
                labels.add(PLATFORM_LABELS[i]);
            }
        }
        // A plain list dialog stands in for the share panel's grid of icons.
        new AlertDialog.Builder(context)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < logoListeners.size()) {
                            logoListeners.get(which).onClick(null);
                        } else {
                            share(ShareSDK.getPlatform(context, platforms.get(which - logoListeners.size())));
                        }
                    }
                })
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImagePath(imagePath);
        params.setImageUrl(imageUrl);
        if (paramsFiller != null) {
            paramsFiller.customize(platform, params);
        }
        platform.share(params);
    }
}
