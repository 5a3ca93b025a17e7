package com.clickcoo.fenbenix.dev;

import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.stubserver.StubServer;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.util.PasswordEncoder;

import Jjd.messagePush.vo.group.req.ShareVoiceReq;
import Jjd.messagePush.vo.user.req.FollowUserReq;
import Jjd.messagePush.vo.user.req.FriendReq;
import Jjd.messagePush.vo.user.req.SendPrivateMsgReq;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * What the stand-in server holds when the app is started with the README's start command, so that each
 * job can be reached from the launcher: a user to log in with (phone 13800000000, password 123456),
 * and, per area, the content that only the server can create (nothing in the app creates albums,
 * topics or banners, for example).
 */
final class StartData {

    private StartData() {
    }

    static void seed(StubServer server) {
        // Added first: albums, discover, social and device all look this user up by phone.
        AppDriver.addUser(server, "13800000000", "123456", "Demo");
        // an account with no phone number yet (e-mail), for binding a phone in settings
        AppDriver.addUser(server, "demo@voiceshare.example", "123456", "Mail");
        // The areas below only add to the store, except that each looks up users added before it.
        albums(server);
        // an app for the recommended apps in settings
        MineHandlers.putApp(server, "录音助手").briefDesc = "随时录下好声音";
        discover(server);
        social(server);
        device(server);
    }

    /**
     * Demo's speaker (bound before: binding needs the device itself), with two voices on its SD card, and
     * albums it can download: children's songs (the kids' favourites) and stories for ages 0-3.
     */
    private static void device(StubServer server) {
        // Demo must already exist; findUser is used without a null check.
        Store.User demo = server.store.findUser("13800000000");
        DeviceHandlers.putDevice(server, demo.id, "SPK-0001", "丁丁");
        DeviceHandlers.putSdVoice(server, "SPK-0001", "一闪一闪", 60);
        DeviceHandlers.putSdVoice(server, "SPK-0001", "两只老虎", 90);
        DeviceHandlers.putLocalAlbum(server, 501, 0, "儿歌", "儿歌精选", "小星星", "小毛驴");
        DeviceHandlers.putLocalAlbum(server, 1, 1, "0-3岁", "睡前故事", "小红帽", "三只小猪");
    }

    /**
     * Demo's circle: a friend who is a radio host Demo follows (her voice is in the feed; she wrote to
     * Demo while Demo was away), a user asking to be Demo's friend, a group Demo is in with a voice
     * shared into it, and a group Demo can join.
     */
    private static void social(StubServer server) {
        try {
            Store.User demo = server.store.findUser("13800000000");
            Store.User nan = AppDriver.addUser(server, "13800000201", "123456", "小南");
            Store.User xi = AppDriver.addUser(server, "13800000202", "123456", "小西");
            nan.level = 1;
            SocialHandlers.befriend(server, nan.id, demo.id);
            SocialHandlers.act(server, 0xF004F009, new FollowUserReq.Builder().userId(demo.id).followUserId(nan.id).build());
            // A 5-second WAV is published with a length of 5 to match it.
            AudioHandlers.Voice voice = AudioHandlers.publishVoice(server, nan.id, "早安问候", AppDriver.wav(server, 5), 5);
            SocialHandlers.act(server, 0xF004F025, new SendPrivateMsgReq.Builder().fromUserId(nan.id).toUserId(demo.id)
                    .msgType(0L).msgContent("周末一起爬山吗").msgLength(0L).build());
            SocialHandlers.act(server, 0xF004F040, new FriendReq.Builder().userId(xi.id).otherUserId(demo.id).type(0L)
                    .msg("交个朋友吧~").build());
            // Demo.id is passed as a member, so Demo is in 读书会. 跑步团 below gets no such member and
            // stays open for Demo to join.
            SocialHandlers.Group reading = SocialHandlers.createGroup(server, nan.id, "读书会", 0, demo.id);
            SocialHandlers.act(server, 0xF006F010, new ShareVoiceReq.Builder().userId(nan.id).groupId(reading.id)
                    .voiceId(voice.id).shareComment("听听").voiceType(0L).build());
            SocialHandlers.createGroup(server, xi.id, "跑步团", 0);
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so any failure stops the session before
            // the app starts.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The discover page: a radio host on air with a voice in a section, banners (a web page, a
     * topic), a topic, a campaign with an entry, and tags for starting a live show.
     */
    private static void discover(StubServer server) {
        try {
            Store.User host = AppDriver.addUser(server, "13800000102", "123456", "电台小云");
            host.level = 1;
            AudioHandlers.Voice news = AudioHandlers.publishVoice(server, host.id, "早安新闻", AppDriver.wav(server, 10), 10);
            AudioHandlers.Voice song = AudioHandlers.publishVoice(server, host.id, "家乡的歌", AppDriver.wav(server, 10), 10);
            DiscoverHandlers.putSection(server, "热门声音", 0, news.id, song.id);
            DiscoverHandlers.Topic topic = DiscoverHandlers.putTopic(server, "我的家乡", "说说你的家乡", song.id);
            DiscoverHandlers.putBanner(server, 3, 7, 0, "", "www.example.com");
            DiscoverHandlers.putBanner(server, 3, 5, topic.id, "", "");
            // Times are in seconds. 86400 s is one day, so the campaign began a day ago and runs
            // 30 days on.
            long now = System.currentTimeMillis() / 1000;
            DiscoverHandlers.Activity campaign = DiscoverHandlers.putActivity(server, "好声音大赛", now - 86400, now + 30 * 86400);
            // The song is entered into the campaign.
            song.activityId = campaign.id;
            campaign.brief = "唱出你的好声音";
            DiscoverHandlers.LiveTag chat = DiscoverHandlers.putLiveTag(server, "聊天");
            DiscoverHandlers.putLiveTag(server, "音乐");
            DiscoverHandlers.putLive(server, host.id, "深夜电台", chat.id);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Albums (nothing in the app makes them): free ones with a theme, a paid store with sections
     * and a review, a voucher code (HAPPY5), and Demo as a creator whose album a listener bought; Demo's wallet holds 50.
     */
    private static void albums(StubServer server) {
        try {
            Store.User demo = server.store.findUser("13800000000");
            Store.User host = AppDriver.addUser(server, "13800000101", "123456", "主播小北");
            AlbumHandlers.Album night = AlbumHandlers.putAlbum(server, host.id, "晚安故事", 0);
            AlbumHandlers.putVoice(server, night, "第一集", AppDriver.wav(server, 20), 20, 0);
            AlbumHandlers.putVoice(server, night, "第二集", AppDriver.wav(server, 20), 20, 0);
            AlbumHandlers.Album poem = AlbumHandlers.putAlbum(server, host.id, "每日一诗", 0);
            AlbumHandlers.putVoice(server, poem, "静夜思", AppDriver.wav(server, 10), 10, 0);
            AlbumHandlers.putDissertation(server, "睡前童话", night, poem);
            AlbumHandlers.Album sanguo = AlbumHandlers.putAlbum(server, host.id, "三国演义", 30);
            AlbumHandlers.putVoice(server, sanguo, "第一回", AppDriver.wav(server, 20), 20, 0);
            AlbumHandlers.putVoice(server, sanguo, "第二回", AppDriver.wav(server, 20), 20, 3);
            AlbumHandlers.Album shuihu = AlbumHandlers.putAlbum(server, host.id, "水浒传", 20);
            AlbumHandlers.putVoice(server, shuihu, "第一回", AppDriver.wav(server, 20), 20, 0);
            AlbumHandlers.Album honglou = AlbumHandlers.putAlbum(server, host.id, "红楼梦", 88);
            PayHandlers.Comment review = new PayHandlers.Comment();
            review.id = server.store.nextId();
            review.albumId = sanguo.id;
            // The review is by the Mail account, so it is not Demo's own.
            review.userId = server.store.findUser("demo@voiceshare.example").id;
            review.text = "讲得很精彩";
            review.star = 50;
            review.time = System.currentTimeMillis() / 1000;
            // The review goes straight into the albumComment table under its id from nextId.
            server.store.table("albumComment").put(review.id, review);
            PayHandlers.putSection(server, 1, "今日推荐", sanguo);
            PayHandlers.putSection(server, 2, "精品推荐", shuihu);
            PayHandlers.putSection(server, 3, "最新上架", sanguo, shuihu, honglou);
            demo.money = 50;
            PayHandlers.Promo promo = new PayHandlers.Promo();
            promo.id = server.store.nextId();
            promo.code = "HAPPY5";
            promo.price = 5;
            promo.limit = 10;
            // The voucher stays valid for 30 days from the start.
            promo.endTime = System.currentTimeMillis() / 1000 + 30 * 86400;
            PayHandlers.promos(server).put(promo.id, promo);
            AlbumHandlers.Album course = AlbumHandlers.putAlbum(server, demo.id, "Demo的故事课", 10);
            // 主播小北 buys Demo's course, so Demo has a creator's income.
            PayHandlers.putOrder(server, host.id, course);
            PayHandlers.Earner earner = PayHandlers.earner(server, demo.id);
            earner.account = "demo@alipay.example";
            earner.realName = "Demo";
            // The earner's password 888888 is stored encoded with PasswordEncoder, not as typed.
            earner.password = PasswordEncoder.encode("888888");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
