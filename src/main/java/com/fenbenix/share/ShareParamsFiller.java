/*
 * Fills in share parameters per platform for one piece of content, chosen by an integer mode fixed
 * at construction. The constructor stores every possible source object plus image and link
 * strings. customize then switches on the mode and then on the platform name, writing title, text,
 * links, image and share type into the passed ShareParams in place. Most links are built by
 * appending an id to one of the prefix fields below. Only the source objects a mode actually reads
 * need to be non-null, and a matched platform's parameters keep any field its branch does not set.
 */
package com.fenbenix.share;

import customize.ShareParamsCustomizer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenbenix.model.Album;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;

public class ShareParamsFiller implements ShareParamsCustomizer {

    /**
     * Audio item read by modes 0, 3 and 7; in mode 0 its popularity value picks the free, live or
     * paid link.
     */
    private Audio voice;
    /**
     * Album read by modes 1 and 5; in mode 1 a beginTime of 2 selects the paid album link.
     */
    private Album album;
    /**
     * Activity read by modes 2 and 3; its id goes into every activity link, and in mode 2 its
     * author value is used as the WeChat card image URL.
     */
    private AlbumDetail activity;
    /**
     * Group read only by mode 6, for its name, description and id.
     */
    private Group group;
    /**
     * Image source used by modes 0, 3, 4, 7 and 8; mode 8 passes it through setImagePath rather
     * than setImageUrl.
     */
    private String imageUrl;
    /**
     * Ready-made link used as-is by modes 4 and 5, with no id appended to it.
     */
    private String shareUrl;
    /**
     * Selects the branch in customize; it cannot change after construction, so one instance serves
     * one kind of content.
     */
    private int shareMode;
    /**
     * Consulted only in mode 3, where true replaces the fixed title with the voice name and,
     * except on QZone, sets the vote-request text.
     */
    private boolean isVote;

    /**
     * Each prefix below ends with an id parameter and its equals sign, so the raw id is appended
     * directly; a voiceId of 42 gives the prefix followed by 42. The paid prefixes get an extra
     * isWeb=1 parameter at the use site, and the activity voice prefix gets a voiceId parameter
     * appended after the activity id.
     */
    private String voiceShareUrl = "http://www.shareapp.example/mobile/voiceShareDetail/voiceShareDetail.html?appType=1&voiceId=";
    private String payAlbumVoicesUrl = "http://www.shareapp.example/mobile/payAlbumVoices/payAlbumVoices.html?appType=1&albumId=";
    private String albumShareUrl = "http://www.shareapp.example/mobile/albumShareDetail/albumShareDetail.html?appType=1&albumId=";
    private String payAlbumShareUrl = "http://www.shareapp.example/mobile/payAlbumShare/payAlbumShare.html?appType=1&albumId=";
    private String activityIndexUrl = "http://www.shareapp.example/mobile/activity/activityIndex.html?appType=1&activityId=";
    private String activityVoiceShareUrl = "http://www.shareapp.example/mobile/activity/voiceShare.html?appType=1&activityId=";
    private String groupShareUrl = "http://www.shareapp.example/mobile/groupShare/groupShare.html?appType=1&groupId=";
    private String liveStartUrl = "http://www.shareapp.example/mobile/liveFrist/liveStart.html?appType=1&liveId=";

    /**
     * Stores the arguments without checking them. isVote comes before shareMode in the parameter
     * order, and which objects must be non-null depends on the mode that customize later reads.
     */
    public ShareParamsFiller(Audio voice, Album album, AlbumDetail activity,Group group, String imageUrl,
                             String shareUrl, boolean isVote, int shareMode) {
        this.voice = voice;
        this.album = album;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.group = group;
        this.shareUrl = shareUrl;
        this.isVote = isVote;
        this.shareMode = shareMode;
    }

    /**
     * Compares platform.getName() against each platform class's NAME constant in a fixed order, so
     * at most one platform branch runs per call. Several branches read shareParams.getText()
     * before changing it, so those need the parameters to arrive with text already set.
     */
    @Override
    public void customize(Platform platform, Platform.ShareParams shareParams) {
        switch (shareMode) {
            case 0: //分享音频
                // QZone takes its link through setTitleUrl, while the WeChat branches use setUrl.
                // Popularity 0 links to the free voice page by voice id, 2 to the live page by the
                // same id, and any other value to the paid album page.
                if (QZone.NAME.equals(platform.getName())) {
                    shareParams.setTitle("星听|听见爱");
                    if (voice.getPopularity() == 0) { // 免费音频
                        shareParams.setTitleUrl(voiceShareUrl + voice.getVoiceId());
                    }else if(voice.getPopularity() == 2){//视频直播
                        // Overrides the fixed title set just above, so a live share is titled with
                        // the voice name; this depends on the title being set before the
                        // popularity check.
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setTitleUrl(liveStartUrl + voice.getVoiceId());
                    } else { // 付费音频
                        // The paid link takes its id from voice.getShareCount(); a share count of
                        // 7 yields the paid prefix, then 7, then &isWeb=1.
                        shareParams.setTitleUrl(payAlbumVoicesUrl + voice.getShareCount() + "&isWeb=1");
                    }
                    // Keeps only the text before the first << marker: a text of abc<<def becomes
                    // abc, and a text without the marker is kept whole.
                    shareParams.setText(shareParams.getText().split("<<")[0]);
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Weibo only gets a suffix appended to the incoming text, and title and links
                    // stay as they arrived; the same pattern repeats in modes 1, 2, 3, 4, 6 and 7.
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    // WeChat sessions share as music, pairing the playable voicePath with a page
                    // link that the popularity check below chooses.
                    shareParams.setShareType(Platform.SHARE_MUSIC);
                    shareParams.setTitle("星听|听见爱");
                    shareParams.setText(voice.getVoiceName());
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setMusicUrl(voice.getVoicePath());
                    if (voice.getPopularity() == 0) { // 免费音频
                        shareParams.setUrl(voiceShareUrl + voice.getVoiceId());
                    }else if(voice.getPopularity() == 2){//视频直播
                        shareParams.setTitle(voice.getVoiceName());
                        // The live case replaces both the title and the text set above with the
                        // voice name and a fixed live invitation.
                        shareParams.setText("我正在星听开直播，快来听吧");
                        shareParams.setUrl(liveStartUrl + voice.getVoiceId());
                    } else { // 付费音频
                        shareParams.setUrl(payAlbumVoicesUrl + voice.getShareCount() + "&isWeb=1");
                    }
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_MUSIC);
                    // Moments uses the voice name as title and the nickname as text, unlike the
                    // session branch, which uses a fixed title and puts the voice name in the
                    // text.
                    shareParams.setTitle(voice.getVoiceName());
                    shareParams.setText(voice.getNickname());
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setMusicUrl(voice.getVoicePath());
                    if (voice.getPopularity() == 0) { // 免费音频
                        shareParams.setUrl(voiceShareUrl + voice.getVoiceId());
                    }else if(voice.getPopularity() == 2){//视频直播
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText("我正在星听开直播，快来听吧");
                        shareParams.setUrl(liveStartUrl + voice.getVoiceId());
                    } else { // 付费音频
                        shareParams.setUrl(payAlbumVoicesUrl + voice.getShareCount() + "&isWeb=1");
                    }
                } else if (QQ.NAME.equals(platform.getName())) {
                    // QQ is set to a webpage share and links through setTitleUrl, following the
                    // same popularity rules as QZone.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setText(voice.getNickname());
                    shareParams.setTitle("星听|听见爱");
                    if (voice.getPopularity() == 0) { // 免费音频
                        shareParams.setTitleUrl(voiceShareUrl + voice.getVoiceId());
                    }else if(voice.getPopularity() == 2){//视频直播
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText("我正在星听开直播，快来听吧");
                        shareParams.setTitleUrl(liveStartUrl + voice.getVoiceId());
                    } else { // 付费音频
                        shareParams.setTitleUrl(payAlbumVoicesUrl + voice.getShareCount() + "&isWeb=1");
                    }
                }
                break;
            case 1: //分享专辑
                if (QZone.NAME.equals(platform.getName())) {
                    // The title is the album's author value. The link depends on beginTime: 2
                    // gives the paid album page with isWeb=1, and any other value gives the free
                    // album page.
                    shareParams.setTitle(album.getAuthor());
                    if(album.getBeginTime() == 2){
                        shareParams.setTitleUrl(payAlbumShareUrl + album.getId() + "&isWeb=1");
                    }else{
                        shareParams.setTitleUrl(albumShareUrl + album.getId());
                    }
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听|听见爱");
                    // The album's shareUrl value becomes the card image, not the link.
                    shareParams.setImageUrl(album.getShareUrl());
                    if(album.getBeginTime() == 2){
                        shareParams.setUrl(payAlbumShareUrl + album.getId() + "&isWeb=1");
                    }else{
                        shareParams.setUrl(albumShareUrl + album.getId());
                    }


                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(album.getAuthor());
                    shareParams.setImageUrl(album.getShareUrl());
                    if(album.getBeginTime() == 2){
                        shareParams.setUrl(payAlbumShareUrl + album.getId() + "&isWeb=1");
                    }else{
                        shareParams.setUrl(albumShareUrl + album.getId());
                    }
                } else if (QQ.NAME.equals(platform.getName())) {
                    // This branch sets no share type, so QQ keeps whatever type the parameters
                    // arrived with.
                    shareParams.setTitle(album.getAuthor());
                    if(album.getBeginTime() == 2){
                        shareParams.setTitleUrl(payAlbumShareUrl + album.getId() + "&isWeb=1");
                    }else{
                        shareParams.setTitleUrl(albumShareUrl + album.getId());
                    }
                }
                break;
            case 2: //分享活动
                if (QZone.NAME.equals(platform.getName())) {

                    // On QZone and QQ, activity shares link to the activity index page by activity
                    // id.
                    shareParams.setTitle(activity.getTitle());
                    shareParams.setTitleUrl(activityIndexUrl + activity.getId());
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听|听见爱");
                    // The activity's author value serves as the card image URL.
                    shareParams.setImageUrl(activity.getAuthor());
                    // The WeChat activity link is a fixed authorize address whose redirect
                    // parameter is already percent-encoded; only the activity id is concatenated
                    // into it.
                    shareParams.setUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fjjd.shareapp.example%2Fjinjidian3.0%2FgetWxOpenId%3FactivityId%3D"+activity.getId()+"%26activityPageName%3DactivityIndex&response_type=code&scope=snsapi_base#wechat_redirect");
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(activity.getTitle());
                    shareParams.setImageUrl(activity.getAuthor());
                    // Uses the same redirect link as the session branch; only the title differs,
                    // using the activity title instead of the fixed one.
                    shareParams.setUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fjjd.shareapp.example%2Fjinjidian3.0%2FgetWxOpenId%3FactivityId%3D"+activity.getId()+"%26activityPageName%3DactivityIndex&response_type=code&scope=snsapi_base#wechat_redirect");
                } else if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setTitle(activity.getTitle());
                    shareParams.setTitleUrl(activityIndexUrl + activity.getId());
                }
                break;
            case 3: //分享活动中的音频
                if (QZone.NAME.equals(platform.getName())) {
                    // A vote share uses the voice name as title, and otherwise the fixed title is
                    // kept. The link carries both the activity id and the voice id.
                    if(isVote){
                        shareParams.setTitle(voice.getVoiceName());
                    }else{
                        shareParams.setTitle("星听|听见爱");
                    }
                    shareParams.setTitleUrl(activityVoiceShareUrl + activity.getId() + "&voiceId=" + voice.getVoiceId());
                    shareParams.setText(shareParams.getText().split("<<")[0]);
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_MUSIC);
                    if(isVote){
                        StringBuffer regText = new StringBuffer();
                        // Vote titles for WeChat sessions are capped: a name longer than 12
                        // characters keeps its first 12 plus three dots, so a 15-character name
                        // stays 15 characters, and a name of exactly 12 is kept whole. The null
                        // test runs first so that length is never called on null.
                        if(null!=voice.getVoiceName() && voice.getVoiceName().length() > 12){
                            regText.append(voice.getVoiceName().substring(0, 12)).append("...");
                        }
                        else{
                            regText.append(voice.getVoiceName());
                        }

                        shareParams.setTitle(regText.toString());
                        shareParams.setText("赞！快来帮我投上你宝贵的一票吧~");
                    }else{
                        shareParams.setTitle("星听|听见爱");
                        shareParams.setText(voice.getVoiceName());
                    }
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setMusicUrl(voice.getVoicePath());
                    // This redirect embeds both the activity id and the voice id and names a
                    // different page than the mode 2 activity-index link.
                    shareParams.setUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fjjd.shareapp.example%2Fjinjidian3.0%2FgetWxOpenId%3FactivityId%3D"+activity.getId()+"%26voiceId%3D"+voice.getVoiceId()+"%26activityPageName%3DvoiceShare&response_type=code&scope=snsapi_base#wechat_redirect");
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_MUSIC);
                    if(isVote){
                        // Moments and QQ use the full voice name without truncation.
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText("赞！快来帮我投上你宝贵的一票吧~");
                    }else{
                        shareParams.setTitle("星听|听见爱");
                        shareParams.setText(voice.getVoiceName());
                    }

                    shareParams.setImageUrl(imageUrl);
                    shareParams.setMusicUrl(voice.getVoicePath());
                    shareParams.setUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3A%2F%2Fjjd.shareapp.example%2Fjinjidian3.0%2FgetWxOpenId%3FactivityId%3D"+activity.getId()+"%26voiceId%3D"+voice.getVoiceId()+"%26activityPageName%3DvoiceShare&response_type=code&scope=snsapi_base#wechat_redirect");
                } else if (QQ.NAME.equals(platform.getName())) {
                    if(isVote){
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText("赞！快来帮我投上你宝贵的一票吧~");
                    }else{
                        shareParams.setTitle("星听|听见爱");
                        shareParams.setText(voice.getVoiceName());
                    }
                    // QQ sets no share type here and links to the activity voice page built from
                    // the same two ids as on QZone.
                    shareParams.setTitleUrl(activityVoiceShareUrl + activity.getId() + "&voiceId=" + voice.getVoiceId());
                }
                break;
            case 4: //分享应用
                // The four platforms other than Weibo get the same fixed title, text and imageUrl.
                // They differ only in whether shareUrl goes in as titleUrl (QZone, QQ) or as url
                // (WeChat, Moments).
                if (QZone.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听儿童机器人");
                    shareParams.setText("亲子社交 听·见·爱\n我们关爱孩子的成长，我们关心孩子的健康；我们想让宝贝感知世界，但不愿让宝贝恋上手机");
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setTitleUrl(shareUrl);
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听儿童机器人");
                    shareParams.setText("亲子社交 听·见·爱\n我们关爱孩子的成长，我们关心孩子的健康；我们想让宝贝感知世界，但不愿让宝贝恋上手机");
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setUrl(shareUrl);
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听儿童机器人");
                    shareParams.setText("亲子社交 听·见·爱\n我们关爱孩子的成长，我们关心孩子的健康；我们想让宝贝感知世界，但不愿让宝贝恋上手机");
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setUrl(shareUrl);
                } else if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle("星听儿童机器人");
                    shareParams.setText("亲子社交 听·见·爱\n我们关爱孩子的成长，我们关心孩子的健康；我们想让宝贝感知世界，但不愿让宝贝恋上手机");
                    shareParams.setImageUrl(imageUrl);
                    shareParams.setTitleUrl(shareUrl);
                }
                break;
            case 5: //以给定链接分享专辑
                // These fields are set before the platform check, so every platform, including
                // unlisted ones, gets the webpage type, fixed title, album text and image; the
                // branches below only add the link.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("星听|听见爱");
                shareParams.setText(album.getAuthor() + "\n声音里动人的故事，献给最有情怀的你");
                shareParams.setImageUrl(album.getShareUrl());
                if (QZone.NAME.equals(platform.getName())) {
                    shareParams.setTitleUrl(shareUrl);
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Weibo's text is replaced by the given link plus the suffix, which discards
                    // the album text set above.
                    shareParams.setText(shareUrl + " （分享自@星听机器人）");
                } else if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setUrl(shareUrl);
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setUrl(shareUrl);
                } else if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setTitleUrl(shareUrl);
                }
                break;
            case 6: //分享群组
                if (QZone.NAME.equals(platform.getName())) {
                    // On the listed platforms other than Weibo, a group share uses the group name
                    // and description and links to the group page by group id.
                    shareParams.setTitle(group.getGroupName());
                    shareParams.setText(group.getGroupDesc());
                    shareParams.setTitleUrl(groupShareUrl + group.getGroupId());
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                } else if (Wechat.NAME.equals(platform.getName())) {
                    // The WeChat branches add the webpage type, which the QZone and QQ branches
                    // leave unset.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(group.getGroupName());
                    shareParams.setText(group.getGroupDesc());
                    shareParams.setUrl(groupShareUrl + group.getGroupId());
                } else if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(group.getGroupName());
                    shareParams.setText(group.getGroupDesc());
                    shareParams.setUrl(groupShareUrl + group.getGroupId());
                } else if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setTitle(group.getGroupName());
                    shareParams.setText(group.getGroupDesc());
                    shareParams.setTitleUrl(groupShareUrl + group.getGroupId());
                }
                break;
            case 7: //分享栏目封面
                // Mode 7 does nothing when voice is null. Otherwise voicePath serves as both text
                // and link, and imageUrl as the picture.
                if (voice != null) {
                    if (QZone.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText(voice.getVoicePath());
                        shareParams.setImageUrl(imageUrl);
                        shareParams.setTitleUrl(voice.getVoicePath());
                    } else if (SinaWeibo.NAME.equals(platform.getName())) {
                        shareParams.setText(shareParams.getText() + " （分享自@星听机器人）");

                    } else if (Wechat.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText(voice.getVoicePath());
                        shareParams.setImageUrl(imageUrl);
                        shareParams.setUrl(voice.getVoicePath());
                    } else if (WechatMoments.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText(voice.getVoicePath());
                        shareParams.setImageUrl(imageUrl);
                        shareParams.setUrl(voice.getVoicePath());
                    } else if (QQ.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(voice.getVoiceName());
                        shareParams.setText(voice.getVoicePath());
                        shareParams.setImageUrl(imageUrl);
                        shareParams.setTitleUrl(voice.getVoicePath());
                    }
                }
                break;
            case 8: //分享通用图片
                // Mode 8 needs a non-null imageUrl and sends it as an image path with the image
                // share type. Weibo has no branch here, so its parameters stay as they arrived.
                if (imageUrl != null) {
                    if (QZone.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImagePath(imageUrl);
                    } else if (Wechat.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImagePath(imageUrl);
                    } else if (WechatMoments.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImagePath(imageUrl);
                    } else if (QQ.NAME.equals(platform.getName())) {
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        shareParams.setImagePath(imageUrl);
                    }
                }
                break;
            // Modes outside 0 to 8 leave the parameters untouched for every platform.
            default:
                break;

        }
    }
}
