/*
 * Builds and shows a ShareParams share panel for audio, albums, activities, devices, groups, plain
 * text and files. Every method hides the same two platform keys, and shareFile hides two more.
 * Most methods build the panel text from a title cut to 60 characters, a separator and a web link,
 * and pick a remote image or a local fallback under external storage. Each then attaches a
 * ShareParamsFiller holding the source object and a mode number from 0 to 8, and calls show.
 * Methods other than shareVoiceText and shareFile first report the share through sendShareReport
 * with a numeric share type, and shareVoice reports only for some audio.
 */
package com.fenbenix.util;

import Jjd.messagePush.vo.reporting.req.ShareThirdPartyReq;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioShareToGroupActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.PlayAudio_AudioForwardPublishActivity;
import com.fenbenix.activities.my.FriendListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.SessionManager;
import com.fenbenix.share.ShareParamsFiller;

import java.io.File;

import sharing.ShareParams;

public class ShareHelper {

    /**
     * Adds friend and group entries for audio that passes the first test, then device and
     * personal-feed entries under their own tests, then sets the text, the image and filler mode
     * 0. Unlike the other methods, this one shows the panel on the caller's context.
     */
    public static void shareVoice(final Audio audio, String shareText, Resources res, final Context context) {
        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        // && binds tighter than ||, so this reads as (popularity != 1 and ordered) or popularity
        // == 2. Popularity 2 always passes, popularity 0 passes only when ordered, and popularity
        // 1 never passes.
        if (audio.getPopularity() != 1L
                && audio.isOrder() || audio.getPopularity() == 2L) {

            // Share type 1 is reported here. Audio that fails the test reports type 6 only when
            // its voice type is 1, and otherwise sends no report at all.
            sendShareReport(audio.getVoiceId(), 1);

            Bitmap logoImage = BitmapFactory.decodeResource(res, // 资源文件
                    R.drawable.logo_friend);
            sp.addCustomLogo(logoImage, "乐听好友", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到发送好友列表
                    if (AppUtils.isLoggedIn && (0 != AppApplication.currentUser.getUserId())) {
                        // Reached only when logged in with a non-zero user id; otherwise
                        // LoginActivity opens with into_type 1. Every custom entry below follows
                        // the same pattern.
                        Intent shareIntent = new Intent();
                        // The current user's id reaches FriendListActivity wrapped in a SongDetail
                        // under the "user" extra, next to the audio.
                        SongDetail friend = new SongDetail();
                        friend.setId(AppApplication.currentUser.getUserId());
                        shareIntent.putExtra("audio", audio);
                        shareIntent.putExtra("user", friend);
                        shareIntent.setClass(context, FriendListActivity.class);
                        context.startActivity(shareIntent);
                    } else {
                        //请先登录
                        Intent intent = new Intent();
                        intent.putExtra("into_type", 1);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });

            Bitmap logoGroup = BitmapFactory.decodeResource(res, // 资源文件
                    R.drawable.logo_grop);
            sp.addCustomLogo(logoGroup, "群组", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到发布到我创建的群组列表
                    if (AppUtils.isLoggedIn && (0 != AppApplication.currentUser.getUserId())) {
                        Intent shareIntent = new Intent();
                        shareIntent.putExtra("audio", audio);
                        // Type 1 here and type 2 in the device entry let the same
                        // AudioShareToGroupActivity tell the two entries apart.
                        shareIntent.putExtra("type", 1);
                        shareIntent.setClass(context, AudioShareToGroupActivity.class);
                        context.startActivity(shareIntent);
                    } else {
                        //请先登录
                        Intent intent = new Intent();
                        intent.putExtra("into_type", 1);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

        } else if (audio.getVoiceType() == 1L) {
            sendShareReport(audio.getVoiceId(), 6);
        }

        // This test is independent of the first one, so ordered, free or popularity-0 audio gets a
        // device entry even when no friend or group entry was added.
        if (audio.isOrder() || audio.isFree() || audio.getPopularity() == 0L) {
            Bitmap logoDevice = BitmapFactory.decodeResource(res, // 资源文件
                    R.drawable.icon_share_to_device);
            sp.addCustomLogo(logoDevice, "设备", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isLoggedIn && (0 != AppApplication.currentUser.getUserId())) {
                        Intent shareIntent = new Intent();
                        shareIntent.putExtra("audio", audio);
                        shareIntent.putExtra("type", 2);
                        shareIntent.setClass(context, AudioShareToGroupActivity.class);
                        context.startActivity(shareIntent);
                    } else {
                        //请先登录
                        Intent intent = new Intent();
                        intent.putExtra("into_type", 1);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }

        // The personal-feed entry needs both popularity 2 and price 2.
        if (audio.getPopularity() == 2L && audio.getPrice() == 2L) {
            Bitmap logoTrend = BitmapFactory.decodeResource(res, // 资源文件
                    R.drawable.icon_share_to_trend);
            sp.addCustomLogo(logoTrend, "个人动态", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到个人动态，
                    if (AppUtils.isLoggedIn && (0 != AppApplication.currentUser.getUserId())) {
                        Intent shareIntent = new Intent();
                        shareIntent.putExtra("audio", audio);
                        shareIntent.setClass(context, PlayAudio_AudioForwardPublishActivity.class);
                        context.startActivity(shareIntent);
                    } else {
                        //请先登录
                        Intent intent = new Intent();
                        intent.putExtra("into_type", 1);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }

        // These two platform keys are left out of the panel, as in every method here.
        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        // Names longer than 60 characters are cut to their first 60 plus "...". A null name falls
        // to the else branch, where StringBuffer appends the text "null".
        if (audio.getVoiceName() != null && audio.getVoiceName().length() > 60) {
            sbShareInfo.append(audio.getVoiceName().substring(0, 60));
            sbShareInfo.append("...");
        } else {
            sbShareInfo.append(audio.getVoiceName());
        }
        sbShareInfo.append("\"");
        sbShareInfo.append("  >>  ");
        // Popularity 0 links by voiceId, and popularity 1 uses getShareCount() as the albumId
        // parameter. Any other popularity adds no link, so the text ends with the separator.
        if (audio.getPopularity() == 0L) {
            sbShareInfo.append("http://www.voiceshare.example/mobile/voiceShareDetail/voiceShareDetail.html?appType=1&voiceId=" +
                    audio.getVoiceId());
        }else if (audio.getPopularity()== 1L){
            sbShareInfo.append("http://www.voiceshare.example/mobile/payAlbumVoices/payAlbumVoices.html?appType=1&albumId="+
            audio.getShareCount()+"&isWeb=1");
        }
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置,微信分享小图标
        String imagePath=null;
        // Uses the first small picture if it is present and non-null, else a non-empty audio image
        // URL, else a local logo file set as a path rather than a URL. imagePath records the same
        // choice for the filler.
        if (audio.getSmallPics() != null && audio.getSmallPics().size() > 0 && audio.getSmallPics().get(0) != null) {
            sp.setImageUrl(audio.getSmallPics().get(0));
            imagePath=audio.getSmallPics().get(0);
        } else if (audio.getAudioImage() != null && audio.getAudioImage().length() > 0) {
            sp.setImageUrl(audio.getAudioImage());
            imagePath=audio.getAudioImage();
        } else {
            sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");
            imagePath=dir.getPath() + "/com.clickku/logobaobao.png";
        }

        if (shareText != null) {
            sp.setShareText(shareText);
        }

        // Mode 0 fills only the audio and imagePath slots and leaves the other object slots null.
        sp.setParamsFiller(new ShareParamsFiller(audio, null, null, null, imagePath, null, false, 0));
        sp.show(context);

    }

    public static void shareAlbum(Album album) {

        // beginTime 2 selects share type 9 and the paid-album link. Any other value selects type 2
        // and the plain album link, and both links carry album.getId().
        if (album.getBeginTime() == 2L) {
            sendShareReport(album.getId(), 9);
        } else {
            sendShareReport(album.getId(), 2);
        }

        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        // The banner is cut at 60 characters like the voice title, and the author value follows a
        // fixed label.
        if (album.getBanner() != null && album.getBanner().length() > 60) {
            sbShareInfo.append(album.getBanner().substring(0, 60));
            sbShareInfo.append("...");
        } else {
            sbShareInfo.append(album.getBanner());
        }
        sbShareInfo.append("专辑名" + album.getAuthor());
        sbShareInfo.append("  >>  ");
        if (album.getBeginTime() != 2L) {
            sbShareInfo.append("http://www.voiceshare.example/mobile/albumShareDetail/albumShareDetail.html?appType=1&albumId=" +
                    album.getId());
        }else {
            sbShareInfo.append("http://www.voiceshare.example/mobile/payAlbumShare/payAlbumShare.html?appType=1&albumId=" +
                    album.getId()+"&isWeb=1");
        }
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        if (album.getShareUrl() != null && album.getShareUrl().length() > 0) {
            sp.setImageUrl(album.getShareUrl());
        } else {
            sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");
        }

        sp.setParamsFiller(new ShareParamsFiller(null, album, null, null, null, null, false, 1));

        // Shown on the application context rather than on an activity.
        sp.show(AppApplication.context);
    }

    public static void shareActivity(AlbumDetail albumDetail) {
        // Share type 3 and filler mode 2. The subtitle is cut at 60 characters and followed by a
        // label and the title, and getAuthor supplies the image URL when it is non-empty.
        sendShareReport(albumDetail.getId(), 3);
        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        if (albumDetail.getSubtitle() != null && albumDetail.getSubtitle().length() > 60) {
            sbShareInfo.append(albumDetail.getSubtitle().substring(0, 60));
            sbShareInfo.append("...");
        } else {
            sbShareInfo.append(albumDetail.getSubtitle());
        }
        sbShareInfo.append("活动名" + albumDetail.getTitle());
        sbShareInfo.append("  >>  ");
        sbShareInfo.append("http://www.voiceshare.example/mobile/activity/activityIndex.html?appType=1&activityId=" +
                albumDetail.getId());
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        if (albumDetail.getAuthor() != null && albumDetail.getAuthor().length() > 0) {
            sp.setImageUrl(albumDetail.getAuthor());
        } else {
            sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");
        }
        sp.setParamsFiller(new ShareParamsFiller(null, null, albumDetail, null, null, null, false, 2));
        sp.show(AppApplication.context);
    }

    /**
     * isActivityShare chooses share type 4 (otherwise 5) and also decides the text below.
     */
    public static void shareVoiceInActivity(AlbumDetail albumDetail, Audio audio, boolean isActivityShare) {
        if (isActivityShare) {
            sendShareReport(audio.getVoiceId(), 4);
        } else {
            sendShareReport(audio.getVoiceId(), 5);
        }
        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        if (audio.getVoiceName() != null && audio.getVoiceName().length() > 60) {
            // When isActivityShare is set, the fixed prompt replaces the name whatever its length,
            // so the 60-character cut applies only in the other case.
            if (isActivityShare) {
                sbShareInfo.append("赞！快来帮我投上你宝贵的一票吧~");
            } else {
                sbShareInfo.append(audio.getVoiceName().substring(0, 60));
                sbShareInfo.append("...");
            }
        } else {
            if (isActivityShare) {
                sbShareInfo.append("赞！快来帮我投上你宝贵的一票吧~");
            } else {
                sbShareInfo.append(audio.getVoiceName());
            }
        }
        sbShareInfo.append("\"");
        sbShareInfo.append("  >>  ");
        // The link carries both the activity id and the voice id.
        sbShareInfo.append("http://www.voiceshare.example/mobile/activity/voiceShare.html?appType=1&activityId=" +
                albumDetail.getId() + "&voiceId=" + audio.getVoiceId());
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        String imagePath=null;
        if (audio.getAudioImage() != null && audio.getAudioImage().length() > 0) {
            sp.setImageUrl(audio.getAudioImage());
            imagePath=audio.getAudioImage();
        } else {
            sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");
            imagePath=dir.getPath() + "/com.clickku/logobaobao.png";
        }
        // isActivityShare is also passed to the filler, with mode 3.
        sp.setParamsFiller(new ShareParamsFiller(audio, null, albumDetail, null, imagePath, null, isActivityShare, 3));
        sp.show(AppApplication.context);
    }

    public static void shareDevice(String deviceName) {
        // The report uses the current user's id as the share id with type 8, so
        // AppApplication.currentUser must already be set.
        sendShareReport(AppApplication.currentUser.getUserId(), 8);
        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        // The device name is the whole text, with no truncation or link, and a local device.png
        // under external storage is the image.
        sbShareInfo.append(deviceName);
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        sp.setImagePath(dir.getPath() + "/com.clickku/device.png");

        String imagePath=dir.getPath() + "/com.clickku/device.png";
        sp.setParamsFiller(new ShareParamsFiller(null, null, null, null, imagePath, deviceName, false, 4));
        sp.show(AppApplication.context);
    }

    public static void shareAlbumWithText(String text, Album album) {
        sendShareReport(album.getId(), 7);
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        // No text or image is set on the panel here. The album and the caller's text go only to
        // the filler, with mode 5.
        sp.setParamsFiller(new ShareParamsFiller(null, album, null, null, null, text, false, 5));

        sp.show(AppApplication.context);
    }

    public static void shareGroup(Group group) {
        sendShareReport(group.getGroupId(), 10);
        //群描述为空则设置默认信息
        if (group.getGroupDesc()!=null&&group.getGroupDesc().length()<=0){
            // Share type 10 was reported above. This default is written into the caller's Group
            // object, so it stays after sharing, while a null description is left as it is and
            // later appends as "null".
            group.setGroupDesc("这是一个神秘的组织，加入他们一探究竟吧！");
        }
        File dir = Environment.getExternalStorageDirectory();
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();
        if (group.getGroupDesc() != null && group.getGroupDesc().length() > 60) {
            sbShareInfo.append(group.getGroupDesc().substring(0, 60));
            sbShareInfo.append("...");
        } else {
            sbShareInfo.append(group.getGroupDesc());
        }
        sbShareInfo.append("  >>  ");
        sbShareInfo.append("http://www.voiceshare.example/mobile/groupShare/groupShare.html?appType=1&groupId=" +
                group.getGroupId());
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        if (group.getPicturePath() != null && group.getPicturePath().length() > 0) {
            // The stored picture path goes through AppUtils.toImageUrl before it is used as the
            // image URL.
            sp.setImageUrl(AppUtils.toImageUrl(group.getPicturePath()));
        } else {
            sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");
        }
        sp.setParamsFiller(new ShareParamsFiller(null, null, null, group, null, null, false, 6));
        sp.show(AppApplication.context);
    }

    public static void shareVoiceText(Audio audio) {
        ShareParams sp = new ShareParams();

        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");

        File dir = Environment.getExternalStorageDirectory();
        //分享框显示信息设置
        StringBuffer sbShareInfo = new StringBuffer();

        // Sends no report. The text is the voice path, and the empty-string prefix turns a null
        // path into "null".
        sbShareInfo.append("" + audio.getVoicePath());
        sp.setText(sbShareInfo.toString());

        //分享框显示图片没有路径的设置
        sp.setImagePath(dir.getPath() + "/com.clickku/logobaobao.png");

        String imagePath=dir.getPath() + "/com.clickku/logobaobao.png";
        sp.setParamsFiller(new ShareParamsFiller(audio, null, null, null, imagePath, null, false, 7));
        sp.show(AppApplication.context);
    }

    /**
     * 分享文件
     */
    public static void shareFile(final String path) {
        // Hides two more platform keys than the other methods and sets no text. The image points
        // at the given path under the external storage root, and filler mode 8 gets only that
        // path.
        ShareParams sp = new ShareParams();
        sp.addHiddenPlatform("WechatFavorite");
        sp.addHiddenPlatform("TencentWeibo");
        sp.addHiddenPlatform("SinaWeibo");
        sp.addHiddenPlatform("QZone");

        File dir = Environment.getExternalStorageDirectory();
        //分享框显示图片没有路径的设置
        sp.setImagePath(dir.getPath() + path);

        String imagePath=dir.getPath() + "/" + path;
        sp.setParamsFiller(new ShareParamsFiller(null,null,null,null,imagePath,null,false,8));
        sp.show(AppApplication.context);
    }

    /**
     * Builds the request from shareId and shareType, serializes it with toByteArray, and sends the
     * bytes through the SessionManager singleton under a fixed numeric code, with null as the last
     * argument.
     */
    public static void sendShareReport(long shareId, long shareType) {
        ShareThirdPartyReq req = new ShareThirdPartyReq.Builder()
                .shareId(shareId)
                .shareType(shareType)
                .build();
        // 上报第三方分享
        SessionManager.getInstance(AppApplication.context)
                .sendBytes(-267194365, req.toByteArray(),null);
    }
}
