package com.fenbenix.stubserver;

import Jjd.messagePush.vo.common.push.GroupMsgPush;
import Jjd.messagePush.vo.hardware.push.AlterMasterToNewPush;
import Jjd.messagePush.vo.hardware.push.HwChangeStatusPush;
import Jjd.messagePush.vo.hardware.push.HwDLLocalToAppPush;
import Jjd.messagePush.vo.hardware.push.HwOperateStatusPush;
import Jjd.messagePush.vo.hardware.push.HwPermissionPush;
import Jjd.messagePush.vo.hardware.push.HwPowerStatusPush;
import Jjd.messagePush.vo.hardware.push.HwStatusToAppPush;
import Jjd.messagePush.vo.hardware.push.HwVoiceErrorInfoPush;
import Jjd.messagePush.vo.hardware.push.HwVoiceInfoPush;
import Jjd.messagePush.vo.hardware.push.HwVoiceListChangePush;
import Jjd.messagePush.vo.hardware.push.HwWifiToAppPush;
import Jjd.messagePush.vo.hardware.req.AlterMasterReq;
import Jjd.messagePush.vo.hardware.req.HwAddCustomVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwAddDiscussReq;
import Jjd.messagePush.vo.hardware.req.HwCacheVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwChangeAvatarReq;
import Jjd.messagePush.vo.hardware.req.HwChangeListOrderReq;
import Jjd.messagePush.vo.hardware.req.HwChangeNameReq;
import Jjd.messagePush.vo.hardware.req.HwCloseReq;
import Jjd.messagePush.vo.hardware.req.HwCustomVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwDLLocalReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteCustomVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteDiscussReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteDownloadedVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteGroupVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteSDVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteUserReq;
import Jjd.messagePush.vo.hardware.req.HwDetailReq;
import Jjd.messagePush.vo.hardware.req.HwDiscussListReq;
import Jjd.messagePush.vo.hardware.req.HwDiscussNewReq;
import Jjd.messagePush.vo.hardware.req.HwDownloadedVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwGetWifiReq;
import Jjd.messagePush.vo.hardware.req.HwGroupInitReq;
import Jjd.messagePush.vo.hardware.req.HwInviteReq;
import Jjd.messagePush.vo.hardware.req.HwListReq;
import Jjd.messagePush.vo.hardware.req.HwLocalAlbumListReq;
import Jjd.messagePush.vo.hardware.req.HwLocalAlbumTypeListReq;
import Jjd.messagePush.vo.hardware.req.HwLocalAlbumVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwMemberListReq;
import Jjd.messagePush.vo.hardware.req.HwMembersIncReq;
import Jjd.messagePush.vo.hardware.req.HwMonitorCloseReq;
import Jjd.messagePush.vo.hardware.req.HwMonitorOpenReq;
import Jjd.messagePush.vo.hardware.req.HwPermissionGetReq;
import Jjd.messagePush.vo.hardware.req.HwPermissionSetReq;
import Jjd.messagePush.vo.hardware.req.HwPlayControlReq;
import Jjd.messagePush.vo.hardware.req.HwPlayModeReq;
import Jjd.messagePush.vo.hardware.req.HwRegisterReq;
import Jjd.messagePush.vo.hardware.req.HwReleaseVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwSdVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwSetWifiReq;
import Jjd.messagePush.vo.hardware.req.HwShareVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwSleepModeReq;
import Jjd.messagePush.vo.hardware.req.HwStartPlayReq;
import Jjd.messagePush.vo.hardware.req.HwStatusReq;
import Jjd.messagePush.vo.hardware.req.HwTagListReq;
import Jjd.messagePush.vo.hardware.req.HwTagVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwTalkbackCloseReq;
import Jjd.messagePush.vo.hardware.req.HwTalkbackOpenReq;
import Jjd.messagePush.vo.hardware.req.HwVersionReq;
import Jjd.messagePush.vo.hardware.req.HwVersionUpdateReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceChgReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwVoiceNewReq;
import Jjd.messagePush.vo.hardware.req.HwVolumeReq;
import Jjd.messagePush.vo.hardware.req.ImTokenReq;
import Jjd.messagePush.vo.hardware.req.PullAddressReq;
import Jjd.messagePush.vo.hardware.req.SignOffReq;
import Jjd.messagePush.vo.hardware.resp.AlterMasterResp;
import Jjd.messagePush.vo.hardware.resp.HwAddCustomVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwAddDiscussResp;
import Jjd.messagePush.vo.hardware.resp.HwCacheVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwChangeAvatarResp;
import Jjd.messagePush.vo.hardware.resp.HwChangeListOrderResp;
import Jjd.messagePush.vo.hardware.resp.HwChangeNameResp;
import Jjd.messagePush.vo.hardware.resp.HwCloseResp;
import Jjd.messagePush.vo.hardware.resp.HwCustomVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwDLLocalResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteCustomVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteDiscussResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteDownloadedVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteGroupVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteSDVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteUserResp;
import Jjd.messagePush.vo.hardware.resp.HwDetailResp;
import Jjd.messagePush.vo.hardware.resp.HwDiscussListResp;
import Jjd.messagePush.vo.hardware.resp.HwDiscussNewResp;
import Jjd.messagePush.vo.hardware.resp.HwDownloadedVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwGetWifiResp;
import Jjd.messagePush.vo.hardware.resp.HwGroupInitResp;
import Jjd.messagePush.vo.hardware.resp.HwInviteResp;
import Jjd.messagePush.vo.hardware.resp.HwListResp;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumListResp;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumTypeListResp;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwMemberListResp;
import Jjd.messagePush.vo.hardware.resp.HwMembersIncResp;
import Jjd.messagePush.vo.hardware.resp.HwMonitorCloseResp;
import Jjd.messagePush.vo.hardware.resp.HwMonitorOpenResp;
import Jjd.messagePush.vo.hardware.resp.HwPermissionGetResp;
import Jjd.messagePush.vo.hardware.resp.HwPermissionSetResp;
import Jjd.messagePush.vo.hardware.resp.HwPlayControlResp;
import Jjd.messagePush.vo.hardware.resp.HwPlayModeResp;
import Jjd.messagePush.vo.hardware.resp.HwRegisterResp;
import Jjd.messagePush.vo.hardware.resp.HwReleaseVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwSdVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwSetWifiResp;
import Jjd.messagePush.vo.hardware.resp.HwShareVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwSleepModeResp;
import Jjd.messagePush.vo.hardware.resp.HwStartPlayResp;
import Jjd.messagePush.vo.hardware.resp.HwStatusResp;
import Jjd.messagePush.vo.hardware.resp.HwTagListResp;
import Jjd.messagePush.vo.hardware.resp.HwTagVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwTalkbackCloseResp;
import Jjd.messagePush.vo.hardware.resp.HwTalkbackOpenResp;
import Jjd.messagePush.vo.hardware.resp.HwVersionResp;
import Jjd.messagePush.vo.hardware.resp.HwVersionUpdateResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceChgResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwVoiceNewResp;
import Jjd.messagePush.vo.hardware.resp.HwVolumeResp;
import Jjd.messagePush.vo.hardware.resp.ImTokenResp;
import Jjd.messagePush.vo.hardware.resp.PullAddressResp;
import Jjd.messagePush.vo.hardware.resp.SignOffResp;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's own server: the hardware commands (module 11). The speaker itself can't be
 * had, so the server holds what each bound device would report (online, playback, volume, mode,
 * battery, sleep mode, shutdown timer, Wi-Fi, firmware, its custom playlist, cached, SD-card and
 * local-album voices) and changes it as the device would on the app's commands, sending the pushes
 * the device's reports become (status F025, voice info F006, play state F019, list change F066,
 * power F074, Wi-Fi F052, local downloads F068, no such voice F084). Each device's members form its
 * family group (shared voices, chat, members, permissions, owner).
 */
public class DeviceHandlers implements StubServer.Module {

    /** States the callers check: 201 a repeated register or share, 301 device offline, 302 refused, 400 not a member. */
    static final long OK = 200;
    static final long AGAIN = 201;
    /** HwRegisterReq: the device is bound by someone else. */
    static final long REGISTERED = 301;
    static final long OFFLINE = 301;
    static final long REFUSED = 302;
    static final long NOT_MEMBER = 400;
    static final long NOT_FOUND = 404;
    /** HwDeleteUserReq states (HardwareGroupMemberManager). */
    static final long NOT_IN_GROUP = 201;
    static final long MASTER_STAYS = 202;
    static final long NOT_MASTER = 203;

    static final int PUSH_VOICE_INFO = 0xF011F006;
    static final int PUSH_CHANGE_STATUS = 0xF011F009;
    static final int PUSH_OPERATE_STATUS = 0xF011F019;
    static final int PUSH_STATUS = 0xF011F025;
    static final int PUSH_WIFI = 0xF011F052;
    static final int PUSH_NEW_MASTER = 0xF011F055;
    static final int PUSH_PERMISSION = 0xF011F065;
    static final int PUSH_LIST_CHANGE = 0xF011F066;
    static final int PUSH_LOCAL_DOWNLOAD = 0xF011F068;
    static final int PUSH_POWER = 0xF011F074;
    static final int PUSH_NO_VOICE = 0xF011F084;
    static final int PUSH_GROUP_MSG = 0xF009F022;

    /** UpdateFlagsManager cases. */
    static final int SYNC_DEVICES = 1;
    static final int SYNC_GROUPS = 10;
    static final int SYNC_VOICE_CHANGES = 11;
    static final int SYNC_NEW_VOICES = 12;
    static final int SYNC_DISCUSS = 13;
    static final int SYNC_MEMBERS = 14;
    /** System notices that make the app drop a device group (PushHandler): removed, device signed off. */
    static final long SYS_DEVICE_REMOVED = 16;
    static final long SYS_DEVICE_SIGNED_OFF = 17;

    /** relType of the lists the device plays, as the app's play buttons send it. */
    static final long LIST_CUSTOM = 1;
    static final long LIST_DOWNLOADED = 2;
    static final long LIST_ALBUM = 3;
    static final long LIST_TAG = 4;
    static final long LIST_GROUP = 5;
    static final long LIST_ALBUM_DOWNLOADED = 6;
    static final long LIST_SD = 7;
    /** Play state: HwStatusToAppPush.status 1 is playing; HwPlayControlReq.playType 2 pauses, 3 resumes. */
    static final long PLAYING = 1;
    static final long PAUSED = 2;
    static final long PAUSE = 2;
    static final long RESUME = 3;
    /** HwStartPlayReq.voiceType: 1 played from the network, 2 a file on the device. */
    static final long FROM_NET = 1;
    static final long ON_DEVICE = 2;
    /** A local album voice on the device (the app's dlStatus): 0 none, 2 downloaded, 3 paused. */
    static final long DL_NONE = 0;
    static final long DL_DONE = 2;
    static final long DL_PAUSED = 3;
    /** HwDLLocalReq.dlType commands and what the device reports back in HwDLLocalToAppPush. */
    static final long CMD_DOWNLOAD = 0;
    static final long CMD_PAUSE = 1;
    static final long CMD_REMOVE = 3;
    static final long CMD_CANCEL = 4;
    static final long REPORT_PAUSED = 1;
    static final long REPORT_REMOVED = 3;
    static final long REPORT_CANCELLED = 4;
    static final long REPORT_FINISHED = 5;
    static final long REPORT_FAILED = 6;
    /** HwChangeStatusPush.status the monitor screen waits for: the device pushes its stream. */
    static final long STREAMING = 3;

    /** A bound speaker: what the device reports, its settings, its content and its family group. */
    public static class Device {
        public long id;
        public String serialNum = "";
        public String nickname = "";
        public String desc = "";
        public String avatar = "";
        public long masterId;
        public long createTime;
        /** Member id to join time (the master too), in joining order. */
        public final Map<Long, Long> members = new LinkedHashMap<>();
        /** Former member id to leave time. */
        public final Map<Long, Long> left = new HashMap<>();
        /** Member id to {play, monitor, talk}, each 1 or 0; the master and a member not in it have all. */
        public final Map<Long, long[]> permissions = new HashMap<>();
        public boolean online = true;
        /** What plays: the list (relType, relId) and its voice ids, the voice, its voiceType, the state, who started it. */
        public long relType;
        public String relId = "";
        public final List<Long> playList = new ArrayList<>();
        public long voiceId;
        public long voiceType;
        public long status;
        public long playUserId;
        public long volume = 45;
        /** 0 in order, 1 list loop, 2 single loop, 3 random. */
        public long playMode;
        /** Battery 1-100 (0 not reported), 1 while charging, sleep mode 1 on. */
        public int power;
        public int powerStatus;
        public int sleepMode;
        /** The shutdown timer as HwCloseReq sets it: -2 none, -1 scheduled, 0 now, minutes. */
        public int timing = -2;
        public String wifiAccount = "";
        public String wifiPassword = "";
        public boolean is4G;
        public boolean has4G;
        public long versionCode;
        public boolean monitoring;
        public boolean talking;
        public final List<Entry> customList = new ArrayList<>();
        /** Voices from the network cached on the device: voice id to download time. */
        public final Map<Long, Long> cached = new LinkedHashMap<>();
        public final List<SdVoice> sdVoices = new ArrayList<>();
        /** Local album voice id to its state on the device (DL_DONE, DL_PAUSED). */
        public final Map<Long, Long> localDownloads = new HashMap<>();
    }

    /** One voice of the custom playlist: voiceType 1 network, 2 on the device; appVoiceType as the app sends it. */
    public static class Entry {
        public long voiceId;
        public long voiceType;
        public long appVoiceType;
        public long time;
    }

    /** A file on the device's SD card. */
    public static class SdVoice {
        public long id;
        public String name = "";
        public long length;
    }

    /** A voice in a device family group: published into it (shared false) or shared with a comment. */
    public static class GroupVoice {
        public long id;
        public String serialNum = "";
        public long voiceId;
        /** The app's voice type: 0 a voice, 1 a paid album voice. */
        public long voiceType;
        public long userId;
        public boolean shared;
        public String comment = "";
        public long time;
        /** 0 while it is in the group. */
        public long removedTime;
    }

    /** A family group chat message: discussType as the app sends it (1 a voice clip URL), content, length. */
    public static class Discuss {
        public long id;
        public String serialNum = "";
        public long userId;
        public long type;
        public String content = "";
        public long length;
        public long time;
    }

    /** A category of the albums a device can download (the home page's age groups and kids' favourites). */
    public static class AlbumType {
        public long id;
        public long dpType;
        public String name = "";
        public String cover = "";
        public String desc = "";
    }

    public static class LocalAlbum {
        public long id;
        public long typeId;
        public String name = "";
        public String cover = "";
        public String desc = "";
        public final List<LocalVoice> voices = new ArrayList<>();
    }

    public static class LocalVoice {
        public long id;
        public long albumId;
        public String name = "";
        public String path = "";
        public String desc = "";
        public long length;
        public long size;
        public String pic = "";
    }

    /** The newest device firmware the server offers. */
    public static class Firmware {
        public long versionCode;
        public String version = "";
    }

    /** Per user: up to when HwVoiceNewReq and HwDiscussNewReq have given the group's news. */
    public static class Seen {
        public long voices;
        public long discusses;
    }

    public static Map<Long, Device> devices(StubServer server) {
        return server.store.table("device");
    }

    public static Device device(StubServer server, String serialNum) {
        for (Device d : devices(server).values()) {
            if (d.serialNum.equals(serialNum)) {
                return d;
            }
        }
        return null;
    }

    public static Map<Long, GroupVoice> groupVoices(StubServer server) {
        return server.store.table("hwGroupVoice");
    }

    public static Map<Long, Discuss> discusses(StubServer server) {
        return server.store.table("hwDiscuss");
    }

    /** As the device would report a file on its SD card (for tests). */
    public static SdVoice putSdVoice(StubServer server, String serialNum, String name, long length) {
        synchronized (server.store) {
            SdVoice v = new SdVoice();
            v.id = server.store.nextId();
            v.name = name;
            v.length = length;
            device(server, serialNum).sdVoices.add(v);
            return v;
        }
    }

    /** An album devices can download, in the album type of that id (made if new), with voices of these names (for tests). */
    public static LocalAlbum putLocalAlbum(StubServer server, long typeId, long dpType, String typeName, String albumName,
                                           String... voiceNames) {
        synchronized (server.store) {
            AlbumType t = server.store.<AlbumType>table("hwAlbumType").computeIfAbsent(typeId, k -> new AlbumType());
            t.id = typeId;
            t.dpType = dpType;
            t.name = typeName;
            LocalAlbum a = new LocalAlbum();
            a.id = server.store.nextId();
            a.typeId = typeId;
            a.name = albumName;
            for (String name : voiceNames) {
                LocalVoice v = new LocalVoice();
                v.id = server.store.nextId();
                v.albumId = a.id;
                v.name = name;
                a.voices.add(v);
            }
            server.store.<LocalAlbum>table("hwLocalAlbum").put(a.id, a);
            return a;
        }
    }

    /** The firmware the server offers from now on (for tests). */
    public static void putFirmware(StubServer server, long versionCode, String version) {
        synchronized (server.store) {
            Firmware f = new Firmware();
            f.versionCode = versionCode;
            f.version = version;
            server.store.<Firmware>table("hwFirmware").put(0L, f);
        }
    }

    /** As the device reports itself (for tests): online or not, battery 1-100, charging 1; pushed to its members. */
    public static void deviceReport(StubServer server, String serialNum, boolean online, int power, int powerStatus) {
        synchronized (server.store) {
            DeviceHandlers module = server.store.<DeviceHandlers>table("deviceModule").get(0L);
            Device d = device(server, serialNum);
            boolean changed = d.online != online;
            d.online = online;
            d.power = power;
            d.powerStatus = powerStatus;
            if (!online) {
                d.monitoring = false;
                d.talking = false;
            }
            module.pushPower(d);
            if (changed) {
                module.flagMembers(d, SYNC_DEVICES, 0);
            }
        }
    }

    /** A device this user has bound (for tests and the start data), as HwRegisterReq leaves it; the user's app syncs it. */
    public static Device putDevice(StubServer server, long masterId, String serialNum, String nickname) {
        synchronized (server.store) {
            Device d = new Device();
            d.id = server.store.nextId();
            d.serialNum = serialNum;
            d.nickname = nickname;
            d.masterId = masterId;
            d.createTime = server.store.<DeviceHandlers>table("deviceModule").get(0L).stamp();
            d.members.put(masterId, d.createTime);
            devices(server).put(d.id, d);
            server.flag(masterId, SYNC_DEVICES);
            server.flag(masterId, SYNC_GROUPS);
            return d;
        }
    }

    private final Wire wire = new Wire();
    private StubServer server;
    private Store store;
    /** The last sync time answered and the latest change time handed out: see stamp() and now(). */
    private long answered;
    private long lastStamp;

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        store.<DeviceHandlers>table("deviceModule").put(0L, this);
        registerDevices();
        registerPlayback();
        registerContent();
        registerCameraAndCall();
        registerSettings();
        registerGroup();
    }

    // ---------------------------------------------------------------- binding and the device list

    private void registerDevices() {
        server.on(0xF011F063, HwRegisterReq.class, (s, req) -> {
            Store.User u = store.users.get(req.userId);
            if (u == null || req.serialNum == null || req.serialNum.isEmpty()) {
                return new HwRegisterResp.Builder().state(NOT_MEMBER).msg("注册失败").build();
            }
            Device d = device(server, req.serialNum);
            long state = OK;
            if (d != null && d.masterId != u.id) {
                return new HwRegisterResp.Builder().state(REGISTERED).msg("设备已注册").build();
            }
            if (d == null) {
                d = new Device();
                d.id = store.nextId();
                d.serialNum = req.serialNum;
                d.masterId = u.id;
                d.createTime = stamp();
                d.members.put(u.id, d.createTime);
                d.avatar = req.avatar == null ? "" : req.avatar;
                devices(server).put(d.id, d);
            } else {
                state = AGAIN;
                d.online = true;
                if (req.avatar != null && !req.avatar.isEmpty()) {
                    d.avatar = req.avatar;
                }
            }
            d.nickname = req.nickname == null ? "" : req.nickname;
            d.desc = req.desc == null ? "" : req.desc;
            return new HwRegisterResp.Builder().state(state).msg("注册成功")
                    .result(new HwRegisterResp.Result.Builder().avatar(d.avatar).build()).build();
        });
        server.on(0xF011F010, HwListReq.class, (s, req) -> {
            long since = req.lastReqTime == null ? 0 : req.lastReqTime;
            List<HwListResp.ObjHardware> list = new ArrayList<>();
            for (Device d : devices(server).values()) {
                if (d.members.containsKey(req.userId)) {
                    long[] p = permissions(d, req.userId);
                    list.add(new HwListResp.ObjHardware.Builder().serialNum(d.serialNum).nickname(d.nickname)
                            .desc(d.desc).state(d.online ? 1L : 0L).avatar(d.avatar).masterId(d.masterId)
                            .memberCount((long) d.members.size()).masterNickname(user(d.masterId).nickname)
                            .objMember(listMembers(d)).updateStatus(since > 0 && hasNews(d, req.userId, since) ? 1L : 0L)
                            .playPermis(p[0]).monitorPermis(p[1]).talkPermis(p[2]).build());
                }
            }
            return new HwListResp.Builder().state(OK).msg("").objHardware(list).thisReqTime(now()).build();
        });
        server.on(0xF011F057, HwDetailReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDetailResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            long[] p = permissions(d, req.userId);
            List<HwDetailResp.Result.ObjMember> members = new ArrayList<>();
            for (long id : d.members.keySet()) {
                Store.User u = user(id);
                members.add(new HwDetailResp.Result.ObjMember.Builder().userId(id).avatar(u.avatar).level(u.level).build());
            }
            HwDetailResp.Result result = new HwDetailResp.Result.Builder().serialNum(d.serialNum).nickname(d.nickname)
                    .desc(d.desc).state(d.online ? 1L : 0L).avatar(d.avatar).masterId(d.masterId)
                    .memberCount((long) d.members.size()).masterNickname(user(d.masterId).nickname).objMember(members)
                    .playPermis(p[0]).monitorPermis(p[1]).talkPermis(p[2]).build();
            return new HwDetailResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F008, SignOffReq.class, (s, req) -> {
            // the master signs the device off: it and its group are gone for every member
            Device d = member(req.serialNum, s.userId);
            if (d == null) {
                return new SignOffResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            if (d.masterId != s.userId) {
                return new SignOffResp.Builder().state(REFUSED).msg("只有主控可以注销设备").build();
            }
            devices(server).remove(d.id);
            groupVoices(server).values().removeIf(v -> v.serialNum.equals(d.serialNum));
            discusses(server).values().removeIf(x -> x.serialNum.equals(d.serialNum));
            for (long id : d.members.keySet()) {
                if (id != s.userId) {
                    SocialHandlers.systemNotice(server, id, SYS_DEVICE_SIGNED_OFF, "设备通知",
                            "设备「" + d.nickname + "」已被主控注销", 0, d.serialNum);
                    server.flag(id, SYNC_DEVICES);
                }
            }
            return new SignOffResp.Builder().state(OK).msg("注销成功").build();
        });
    }

    // ---------------------------------------------------------------- playback

    private void registerPlayback() {
        server.on(0xF011F024, HwStatusReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwStatusResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            if (!d.online) {
                return new HwStatusResp.Builder().state(OFFLINE).msg("硬件不在线").build();
            }
            server.push(req.userId, PUSH_STATUS, status(d));
            return new HwStatusResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F003, HwStartPlayReq.class, (s, req) -> {
            Device d = member(req.serialNum, s.userId);
            long refused = refusal(d, s.userId);
            if (refused != OK) {
                return new HwStartPlayResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            long relType = req.relType == null ? 0 : req.relType;
            String relId = req.relId == null ? "" : req.relId;
            long voiceId = req.voiceId == null ? 0 : req.voiceId;
            List<Long> list = playList(d, relType, relId, voiceId);
            Item item = item(d, voiceId);
            if (item == null || !list.contains(voiceId)) {
                // the device answers that it has no such voice
                server.push(s.userId, PUSH_NO_VOICE, new HwVoiceErrorInfoPush.Builder().voiceId(voiceId).voiceName("")
                        .voicePath("").voiceLength(0L).voiceType(req.voiceType == null ? FROM_NET : req.voiceType)
                        .serialNum(d.serialNum).relType(relType).relId(relId).error("该声音不存在").build());
                return new HwStartPlayResp.Builder().state(OK).msg("").build();
            }
            d.relType = relType;
            d.relId = relId;
            d.playList.clear();
            d.playList.addAll(list);
            d.voiceId = voiceId;
            d.voiceType = item.local ? ON_DEVICE : FROM_NET;
            d.status = PLAYING;
            d.playUserId = s.userId;
            Store.User author = user(item.userId);
            Store.User player = user(s.userId);
            HwVoiceInfoPush push = new HwVoiceInfoPush.Builder().voiceId(voiceId).voiceName(item.name)
                    .voicePath(item.path).voicePic(item.pics).voiceLength(item.length).userId(item.userId)
                    .nickname(author.nickname).avatar(author.avatar).level(author.level).serialNum(d.serialNum)
                    .voiceType(d.voiceType).playUserId(player.id).playNickname(player.nickname)
                    .playAvatar(player.avatar).playLevel(player.level).relType(relType).relId(relId)
                    .appVoiceType(item.appVoiceType).build();
            pushMembers(d, PUSH_VOICE_INFO, push);
            return new HwStartPlayResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F004, HwPlayControlReq.class, (s, req) -> {
            Device d = member(req.serialNum, s.userId);
            long refused = refusal(d, s.userId);
            if (refused != OK) {
                return new HwPlayControlResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            long type = req.playType == null ? 0 : req.playType;
            if (d.voiceId == 0 || (type != PAUSE && type != RESUME)) {
                return new HwPlayControlResp.Builder().state(REFUSED).msg("当前没有可以控制的播放").build();
            }
            d.status = type == PAUSE ? PAUSED : PLAYING;
            pushMembers(d, PUSH_OPERATE_STATUS, new HwOperateStatusPush.Builder().serialNum(d.serialNum)
                    .operateType(type).isSuccess(true).voiceId(d.voiceId).ext("").build());
            return new HwPlayControlResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F005, HwVolumeReq.class, (s, req) -> {
            Device d = member(req.serialNum, s.userId);
            long refused = refusal(d, s.userId);
            if (refused != OK) {
                return new HwVolumeResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            if (req.volume == null || req.volume < 0 || req.volume > 100) {
                return new HwVolumeResp.Builder().state(REFUSED).msg("音量超出范围").build();
            }
            d.volume = req.volume;
            pushMembers(d, PUSH_STATUS, status(d));
            return new HwVolumeResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F015, HwPlayModeReq.class, (s, req) -> {
            Device d = member(req.serialNum, s.userId);
            long refused = refusal(d, s.userId);
            if (refused != OK) {
                return new HwPlayModeResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            if (req.playMode == null || req.playMode < 0 || req.playMode > 3) {
                return new HwPlayModeResp.Builder().state(REFUSED).msg("没有这种播放模式").build();
            }
            d.playMode = req.playMode;
            pushMembers(d, PUSH_STATUS, status(d));
            return new HwPlayModeResp.Builder().state(OK).msg("").build();
        });
    }

    /** OK, or why the device can't take a command from this user: not a member, offline, no play permission. */
    private long refusal(Device d, long userId) {
        if (d == null) {
            return NOT_MEMBER;
        }
        if (!d.online) {
            return OFFLINE;
        }
        return permissions(d, userId)[0] == 0 ? REFUSED : OK;
    }

    private static String refusalMsg(long state) {
        return state == NOT_MEMBER ? "用户不在硬件群组内" : state == OFFLINE ? "硬件不在线" : "没有操作权限";
    }

    /** The voice ids of a list as the device builds it to play; a list it doesn't know is the voice alone. */
    private List<Long> playList(Device d, long relType, String relId, long voiceId) {
        List<Long> ids = new ArrayList<>();
        if (relType == LIST_CUSTOM) {
            for (Entry e : d.customList) {
                ids.add(e.voiceId);
            }
        } else if (relType == LIST_DOWNLOADED) {
            ids.addAll(d.cached.keySet());
        } else if (relType == LIST_SD) {
            for (SdVoice v : d.sdVoices) {
                ids.add(v.id);
            }
        } else if (relType == LIST_ALBUM || relType == LIST_ALBUM_DOWNLOADED) {
            LocalAlbum a = store.<LocalAlbum>table("hwLocalAlbum").get(parseId(relId));
            for (LocalVoice v : a == null ? new ArrayList<LocalVoice>() : a.voices) {
                if (relType == LIST_ALBUM || d.localDownloads.getOrDefault(v.id, DL_NONE) == DL_DONE) {
                    ids.add(v.id);
                }
            }
        } else if (relType == LIST_TAG) {
            for (AudioHandlers.Voice v : tagVoices(relId)) {
                ids.add(v.id);
            }
        } else if (relType == LIST_GROUP) {
            for (GroupVoice g : groupVoices(d)) {
                ids.add(g.voiceId);
            }
        } else {
            ids.add(voiceId);
        }
        return ids;
    }

    /** After the list the device plays changed: rebuilt, and the members told (they then ask for the status). */
    private void listChanged(Device d, long relType) {
        if (d.relType != relType || d.playList.isEmpty()) {
            return;
        }
        d.playList.clear();
        d.playList.addAll(playList(d, d.relType, d.relId, d.voiceId));
        if (!d.playList.contains(d.voiceId)) {
            d.voiceId = 0;
            d.status = 0;
        }
        pushMembers(d, PUSH_LIST_CHANGE, new HwVoiceListChangePush.Builder().serialNum(d.serialNum)
                .relType(d.relType).relId(d.relId).build());
    }

    /** The device's status report (HwStatusToAppPush). */
    private HwStatusToAppPush status(Device d) {
        List<HwStatusToAppPush.ObjVoice> voices = new ArrayList<>();
        for (long id : d.playList) {
            Item item = item(d, id);
            if (item != null) {
                voices.add(new HwStatusToAppPush.ObjVoice.Builder().voiceId(id).voiceName(item.name)
                        .voicePath(item.path).voicePic(item.pics).voiceLength(item.length)
                        .downloadStatus(downloadStatus(d, id, item)).build());
            }
        }
        Store.User player = user(d.playUserId);
        return new HwStatusToAppPush.Builder().serialNum(d.serialNum).voiceId(d.voiceId).objVoice(voices)
                .playMode(d.playMode).volume(d.volume).status(d.status).relType(d.relType).relId(d.relId)
                .voiceType(d.voiceType).userId(d.playUserId).nickname(player.nickname).avatar(player.avatar)
                .level(player.level).power(d.power).powerStatus(d.powerStatus).sleepMode(d.sleepMode).build();
    }

    /** 2 a file on the device, 1 a network voice cached on it, 0 neither. */
    private static long downloadStatus(Device d, long id, Item item) {
        return item.local ? 2 : d.cached.containsKey(id) ? 1 : 0;
    }

    // ---------------------------------------------------------------- what is on the device

    private void registerContent() {
        server.on(0xF011F044, HwCustomVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwCustomVoiceListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").allCount(0L).build();
            }
            List<HwCustomVoiceListResp.ObjVoice> page = new ArrayList<>();
            List<HwCustomVoiceListResp.ObjVoiceList> all = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            for (Entry e : d.customList) {
                if (item(d, e.voiceId) != null) {
                    entries.add(e);
                    all.add(new HwCustomVoiceListResp.ObjVoiceList.Builder().voiceId(e.voiceId).voiceType(e.voiceType)
                            .appVoiceType(e.appVoiceType).build());
                }
            }
            for (Entry e : page(entries, req.page, req.pageSize)) {
                Item item = item(d, e.voiceId);
                page.add(new HwCustomVoiceListResp.ObjVoice.Builder().voiceId(e.voiceId).voiceName(item.name)
                        .voicePath(item.path).voiceDesc(item.desc).voiceLength(item.length).voiceSize(item.size)
                        .voicePic(item.pics).downloadStatus(downloadStatus(d, e.voiceId, item)).createTime(e.time)
                        .orderBy((long) entries.indexOf(e) + 1).appVoiceType(e.appVoiceType).build());
            }
            return new HwCustomVoiceListResp.Builder().state(OK).msg("").allCount((long) entries.size())
                    .objVoice(page).objVoiceList(all).build();
        });
        server.on(0xF011F045, HwAddCustomVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwAddCustomVoiceResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            List<HwAddCustomVoiceResp.ObjVoice> added = new ArrayList<>();
            for (HwAddCustomVoiceReq.ObjVoice v : req.objVoice) {
                Item item = item(d, v.voiceId);
                if (item == null || custom(d, v.voiceId) != null) {
                    continue;
                }
                Entry e = new Entry();
                e.voiceId = v.voiceId;
                e.voiceType = v.voiceType == null ? (item.local ? ON_DEVICE : FROM_NET) : v.voiceType;
                e.appVoiceType = v.appVoiceType == null ? item.appVoiceType : v.appVoiceType;
                e.time = stamp();
                d.customList.add(e);
                added.add(new HwAddCustomVoiceResp.ObjVoice.Builder().voiceId(e.voiceId).voiceType(e.voiceType)
                        .voiceTime(item.length).orderBy((long) d.customList.size()).appVoiceType(e.appVoiceType).build());
            }
            if (added.isEmpty()) {
                return new HwAddCustomVoiceResp.Builder().state(NOT_FOUND).msg("声音已在列表中或不存在").build();
            }
            listChanged(d, LIST_CUSTOM);
            return new HwAddCustomVoiceResp.Builder().state(OK).msg("添加成功").objVoice(added).build();
        });
        server.on(0xF011F046, HwDeleteCustomVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwDeleteCustomVoiceResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            for (HwDeleteCustomVoiceReq.ObjVoice v : req.objVoice) {
                d.customList.remove(custom(d, v.voiceId));
            }
            listChanged(d, LIST_CUSTOM);
            return new HwDeleteCustomVoiceResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF011F050, HwChangeListOrderReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwChangeListOrderResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            if (req.relType == null || req.relType != LIST_CUSTOM) {
                // only the custom playlist has an order the app can change
                return new HwChangeListOrderResp.Builder().state(REFUSED).msg("该列表不能排序").build();
            }
            // the entries named come first in the order given, the others keep theirs after them
            List<Entry> ordered = new ArrayList<>();
            for (HwChangeListOrderReq.ObjVoice v : req.objVoice) {
                Entry e = custom(d, v.voiceId);
                if (e != null && !ordered.contains(e)) {
                    ordered.add(e);
                }
            }
            for (Entry e : d.customList) {
                if (!ordered.contains(e)) {
                    ordered.add(e);
                }
            }
            d.customList.clear();
            d.customList.addAll(ordered);
            listChanged(d, LIST_CUSTOM);
            return new HwChangeListOrderResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F023, HwCacheVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwCacheVoiceResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            Set<Long> ids = new LinkedHashSet<>(req.voiceIds);
            for (HwCacheVoiceReq.ObjVoice v : req.objVoice) {
                ids.add(v.voiceId);
            }
            int count = 0;
            for (long id : ids) {
                if (AudioHandlers.find(server, id) != null) {
                    d.cached.putIfAbsent(id, stamp());
                    count++;
                }
            }
            if (count == 0) {
                return new HwCacheVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            listChanged(d, LIST_DOWNLOADED);
            return new HwCacheVoiceResp.Builder().state(OK).msg("已发送到设备").build();
        });
        server.on(0xF011F042, HwDownloadedVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDownloadedVoiceListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").allCount(0L).build();
            }
            List<Long> ids = new ArrayList<>();
            for (long id : d.cached.keySet()) {
                if (item(d, id) != null) {
                    ids.add(id);
                }
            }
            List<HwDownloadedVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (long id : page(ids, req.page, req.pageSize)) {
                Item item = item(d, id);
                list.add(new HwDownloadedVoiceListResp.ObjVoice.Builder().voiceId(id).voiceName(item.name)
                        .voicePath(item.path).voiceDesc(item.desc).voiceLength(item.length).voiceSize(item.size)
                        .voicePic(item.pics).downLoadTime(d.cached.get(id)).isCustom(custom(d, id) != null)
                        .appVoiceType(item.appVoiceType).build());
            }
            return new HwDownloadedVoiceListResp.Builder().state(OK).msg("").allCount((long) ids.size())
                    .objVoice(list).build();
        });
        server.on(0xF011F043, HwDeleteDownloadedVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwDeleteDownloadedVoiceResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            d.cached.keySet().removeAll(req.voiceIds);
            for (HwDeleteDownloadedVoiceReq.ObjVoice v : req.objVoice) {
                d.cached.remove(v.voiceId);
            }
            listChanged(d, LIST_DOWNLOADED);
            return new HwDeleteDownloadedVoiceResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF011F075, HwSdVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwSdVoiceListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<HwSdVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (SdVoice v : page(d.sdVoices, req.page == null ? null : (long) req.page,
                    req.pageSize == null ? null : (long) req.pageSize)) {
                list.add(new HwSdVoiceListResp.ObjVoice.Builder().voiceId(v.id).voiceName(v.name).voiceLength(v.length)
                        .isCustom(custom(d, v.id) != null).build());
            }
            HwSdVoiceListResp.Result result = new HwSdVoiceListResp.Result.Builder().objVoice(list)
                    .allCount(d.sdVoices.size()).build();
            return new HwSdVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F083, HwDeleteSDVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwDeleteSDVoiceResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            d.sdVoices.removeIf(v -> req.voiceIds.contains(v.id));
            // the files are gone, so they leave the custom playlist too
            boolean custom = d.customList.removeIf(e -> req.voiceIds.contains(e.voiceId));
            listChanged(d, LIST_SD);
            if (custom) {
                listChanged(d, LIST_CUSTOM);
            }
            return new HwDeleteSDVoiceResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF011F054, HwLocalAlbumTypeListReq.class, (s, req) -> {
            long dpType = req.dpType == null ? 0 : req.dpType;
            List<AlbumType> types = new ArrayList<>();
            for (AlbumType t : store.<AlbumType>table("hwAlbumType").values()) {
                if (t.dpType == dpType) {
                    types.add(t);
                }
            }
            List<HwLocalAlbumTypeListResp.ObjAlbumType> list = new ArrayList<>();
            for (AlbumType t : page(types, req.page, req.pageSize)) {
                list.add(new HwLocalAlbumTypeListResp.ObjAlbumType.Builder().albumTypeId(t.id).albumTypeName(t.name)
                        .albumTypeCover(t.cover).albumTypeDesc(t.desc).albumCount((long) localAlbums(t.id).size()).build());
            }
            return new HwLocalAlbumTypeListResp.Builder().state(OK).msg("").allCount((long) types.size())
                    .objAlbumType(list).build();
        });
        server.on(0xF011F040, HwLocalAlbumListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            List<LocalAlbum> albums = localAlbums(req.albumTypeId == null ? 0 : req.albumTypeId);
            List<HwLocalAlbumListResp.ObjAlbum> list = new ArrayList<>();
            for (LocalAlbum a : page(albums, req.page, req.pageSize)) {
                int done = 0;
                for (LocalVoice v : a.voices) {
                    done += d != null && d.localDownloads.getOrDefault(v.id, DL_NONE) == DL_DONE ? 1 : 0;
                }
                long dlStatus = done == 0 ? 0 : done == a.voices.size() ? 2 : 1;
                list.add(new HwLocalAlbumListResp.ObjAlbum.Builder().albumId(a.id).albumName(a.name).albumCover(a.cover)
                        .albumDesc(a.desc).albumVoiceCount((long) a.voices.size()).dlStatus(dlStatus).build());
            }
            return new HwLocalAlbumListResp.Builder().state(OK).msg("").allCount((long) albums.size())
                    .objAlbum(list).build();
        });
        server.on(0xF011F041, HwLocalAlbumVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            LocalAlbum a = store.<LocalAlbum>table("hwLocalAlbum").get(req.albumId);
            if (a == null) {
                return new HwLocalAlbumVoiceListResp.Builder().state(NOT_FOUND).msg("专辑不存在").allCount(0L).build();
            }
            List<HwLocalAlbumVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (LocalVoice v : page(a.voices, req.page, req.pageSize)) {
                list.add(new HwLocalAlbumVoiceListResp.ObjVoice.Builder().voiceId(v.id).voiceName(v.name)
                        .voicePath(v.path).voiceDesc(v.desc).voiceLength(v.length).voiceSize(v.size)
                        .isCustom(d != null && custom(d, v.id) != null).voicePic(pics(v.pic))
                        .dlStatus(d == null ? DL_NONE : d.localDownloads.getOrDefault(v.id, DL_NONE)).build());
            }
            return new HwLocalAlbumVoiceListResp.Builder().state(OK).msg("").allCount((long) a.voices.size())
                    .objVoice(list).build();
        });
        server.on(0xF011F067, HwDLLocalReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (refused != OK) {
                return new HwDLLocalResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            long cmd = req.dlType == null ? CMD_DOWNLOAD : req.dlType;
            // the device downloads at once; it reports each voice's new state
            List<HwDLLocalToAppPush.ObjVoice> reports = new ArrayList<>();
            for (long id : req.voiceId) {
                long report;
                if (localVoice(id) == null) {
                    report = REPORT_FAILED;
                } else if (cmd == CMD_DOWNLOAD) {
                    d.localDownloads.put(id, DL_DONE);
                    report = REPORT_FINISHED;
                } else if (cmd == CMD_PAUSE) {
                    if (d.localDownloads.getOrDefault(id, DL_NONE) == DL_DONE) {
                        report = REPORT_FINISHED;
                    } else {
                        d.localDownloads.put(id, DL_PAUSED);
                        report = REPORT_PAUSED;
                    }
                } else {
                    d.localDownloads.remove(id);
                    report = cmd == CMD_REMOVE ? REPORT_REMOVED : REPORT_CANCELLED;
                }
                reports.add(new HwDLLocalToAppPush.ObjVoice.Builder().voiceId(id).dlType(report).build());
            }
            pushMembers(d, PUSH_LOCAL_DOWNLOAD, new HwDLLocalToAppPush.Builder().serialNum(d.serialNum)
                    .objVoice(reports).build());
            listChanged(d, LIST_ALBUM_DOWNLOADED);
            return new HwDLLocalResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F020, HwTagListReq.class, (s, req) -> {
            Set<String> tags = new LinkedHashSet<>();
            for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
                if (v.isPublic) {
                    tags.addAll(v.tags);
                }
            }
            List<HwTagListResp.ObjTag> list = new ArrayList<>();
            if (!tags.isEmpty()) {
                list.add(new HwTagListResp.ObjTag.Builder().tagGroupName("标签").tag(new ArrayList<>(tags)).build());
            }
            return new HwTagListResp.Builder().state(OK).msg("").objTag(list).build();
        });
        server.on(0xF011F049, HwTagVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            List<AudioHandlers.Voice> voices = tagVoices(req.tagName);
            List<HwTagVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (AudioHandlers.Voice v : page(voices, req.page, req.pageSize)) {
                list.add(new HwTagVoiceListResp.ObjVoice.Builder().voiceId(v.id).voiceName(v.title).voicePath(v.audioUrl)
                        .voiceDesc(v.desc).voiceLength(v.length).voiceSize(v.size).voicePic(v.pictureUrls)
                        .downloadStatus(d != null && d.cached.containsKey(v.id) ? 1L : 0L).releaseTime(v.createTime).build());
            }
            return new HwTagVoiceListResp.Builder().state(OK).msg("").allCount((long) voices.size()).objVoice(list).build();
        });
    }

    private Entry custom(Device d, long voiceId) {
        for (Entry e : d.customList) {
            if (e.voiceId == voiceId) {
                return e;
            }
        }
        return null;
    }

    private List<LocalAlbum> localAlbums(long typeId) {
        List<LocalAlbum> list = new ArrayList<>();
        for (LocalAlbum a : store.<LocalAlbum>table("hwLocalAlbum").values()) {
            if (a.typeId == typeId) {
                list.add(a);
            }
        }
        return list;
    }

    private LocalVoice localVoice(long id) {
        for (LocalAlbum a : store.<LocalAlbum>table("hwLocalAlbum").values()) {
            for (LocalVoice v : a.voices) {
                if (v.id == id) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Public voices with this label, newest first. */
    private List<AudioHandlers.Voice> tagVoices(String tag) {
        List<AudioHandlers.Voice> list = new ArrayList<>();
        for (AudioHandlers.Voice v : AudioHandlers.voices(server).values()) {
            if (v.isPublic && v.tags.contains(tag)) {
                list.add(0, v);
            }
        }
        return list;
    }

    /** One voice as a device list shows it. */
    private static class Item {
        String name = "";
        String path = "";
        String desc = "";
        long length;
        long size;
        List<String> pics = new ArrayList<>();
        long userId;
        long appVoiceType;
        /** A file on the device: on its SD card or a downloaded local album voice. */
        boolean local;
    }

    /** What a voice id names for this device: a file on its SD card, a local album voice, a published or album voice. */
    private Item item(Device d, long id) {
        Item item = new Item();
        for (SdVoice v : d.sdVoices) {
            if (v.id == id) {
                item.name = v.name;
                item.length = v.length;
                item.userId = d.masterId;
                item.local = true;
                return item;
            }
        }
        LocalVoice lv = localVoice(id);
        if (lv != null) {
            item.name = lv.name;
            item.path = lv.path;
            item.desc = lv.desc;
            item.length = lv.length;
            item.size = lv.size;
            item.pics = pics(lv.pic);
            item.local = d.localDownloads.getOrDefault(id, DL_NONE) == DL_DONE;
            return item;
        }
        AudioHandlers.Voice v = AudioHandlers.find(server, id);
        if (v == null) {
            return null;
        }
        item.name = v.title;
        item.path = v.audioUrl;
        item.desc = v.desc;
        item.length = v.length;
        item.size = v.size;
        item.pics = new ArrayList<>(v.pictureUrls);
        item.userId = v.userId;
        item.appVoiceType = v.voiceType;
        return item;
    }

    private static List<String> pics(String pic) {
        List<String> list = new ArrayList<>();
        if (pic != null && !pic.isEmpty()) {
            list.add(pic);
        }
        return list;
    }

    // ---------------------------------------------------------------- camera and video call

    private void registerCameraAndCall() {
        server.on(0xF011F027, HwMonitorOpenReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : !d.online ? OFFLINE : d.talking ? REFUSED : OK;
            if (state != OK) {
                return new HwMonitorOpenResp.Builder().state(state).msg(refusalMsg(state)).build();
            }
            d.monitoring = true;
            pushMembers(d, PUSH_CHANGE_STATUS, new HwChangeStatusPush.Builder().status(STREAMING).serialNum(d.serialNum).build());
            return new HwMonitorOpenResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F034, PullAddressReq.class, (s, req) -> {
            // here 302 means not in the group (HardwareMonitorRequester.pullAddress); the app asks for the
            // address first and then has the device open its camera and push (HwMonitorOpenReq)
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? REFUSED : !d.online ? OFFLINE : OK;
            if (state != OK) {
                return new PullAddressResp.Builder().state(state).msg("").build();
            }
            return new PullAddressResp.Builder().state(OK).msg("").pullAddress(server.http().base() + "/live/" + d.serialNum)
                    .build();
        });
        server.on(0xF011F028, HwMonitorCloseReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : !d.online ? OFFLINE : !d.monitoring ? REFUSED : OK;
            if (state != OK) {
                return new HwMonitorCloseResp.Builder().state(state).msg("").build();
            }
            d.monitoring = false;
            return new HwMonitorCloseResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F032, ImTokenReq.class, (s, req) -> {
            // the IM account is the user id (HomePageActivity)
            Store.User u = store.users.get(parseId(req.accid));
            if (u == null) {
                return new ImTokenResp.Builder().state(NOT_FOUND).msg("获取token失败").token("").build();
            }
            String token = store.<String>table("hwImToken").computeIfAbsent(u.id, k -> UUID.randomUUID().toString());
            return new ImTokenResp.Builder().state(OK).msg("").token(token).build();
        });
        server.on(0xF011F029, HwTalkbackOpenReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : !d.online ? OFFLINE : d.talking || d.monitoring ? REFUSED : OK;
            if (state != OK) {
                return new HwTalkbackOpenResp.Builder().state(state).msg("").build();
            }
            d.talking = true;
            return new HwTalkbackOpenResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F030, HwTalkbackCloseReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : !d.online ? OFFLINE : OK;
            if (state != OK) {
                return new HwTalkbackCloseResp.Builder().state(state).msg("").build();
            }
            d.talking = false;
            return new HwTalkbackCloseResp.Builder().state(OK).msg("").build();
        });
    }

    // ---------------------------------------------------------------- settings

    private void registerSettings() {
        server.on(0xF011F073, HwSleepModeReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = refusal(d, req.userId);
            if (refused != OK) {
                return new HwSleepModeResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            d.sleepMode = req.sleepMode == null ? 0 : req.sleepMode;
            pushPower(d);
            return new HwSleepModeResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F072, HwCloseReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long refused = refusal(d, req.userId);
            if (refused != OK) {
                return new HwCloseResp.Builder().state(refused).msg(refusalMsg(refused)).build();
            }
            d.timing = req.timing == null ? -2 : req.timing;
            pushPower(d);
            if (d.timing == 0) {
                // it shuts down now
                d.online = false;
                d.status = 0;
                d.monitoring = false;
                d.talking = false;
                flagMembers(d, SYNC_DEVICES, 0);
            }
            return new HwCloseResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F051, HwGetWifiReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (state != OK) {
                return new HwGetWifiResp.Builder().state(state).msg(refusalMsg(state)).build();
            }
            server.push(req.userId, PUSH_WIFI, new HwWifiToAppPush.Builder().serialNum(d.serialNum)
                    .account(d.wifiAccount).password(d.wifiPassword).has4G(d.has4G).is4G(d.is4G).build());
            return new HwGetWifiResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF011F053, HwSetWifiReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : d.online ? OK : OFFLINE;
            if (state != OK) {
                return new HwSetWifiResp.Builder().state(state).msg(refusalMsg(state)).build();
            }
            d.wifiAccount = req.account == null ? "" : req.account;
            d.wifiPassword = req.password == null ? "" : req.password;
            d.is4G = req.is4G != null && req.is4G;
            return new HwSetWifiResp.Builder().state(OK).msg("设置成功").build();
        });
        server.on(0xF011F070, HwVersionReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwVersionResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            HwVersionResp.Result result = new HwVersionResp.Result.Builder()
                    .needUpdate(firmware().versionCode > d.versionCode).versionCode(d.versionCode).build();
            return new HwVersionResp.Builder().state(d.online ? OK : OFFLINE).msg("").result(result).build();
        });
        server.on(0xF011F071, HwVersionUpdateReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            long state = d == null ? NOT_MEMBER : !d.online ? OFFLINE : firmware().versionCode <= d.versionCode ? REFUSED : OK;
            if (state != OK) {
                return new HwVersionUpdateResp.Builder().state(state).msg(state == REFUSED ? "已是最新版本" : refusalMsg(state))
                        .build();
            }
            // the device takes the new firmware
            d.versionCode = firmware().versionCode;
            return new HwVersionUpdateResp.Builder().state(OK).msg("开始更新").build();
        });
        server.on(0xF011F007, AlterMasterReq.class, (s, req) -> {
            Device d = member(req.serialNum, s.userId);
            if (d == null || d.masterId != s.userId || d.masterId != req.oldMasterId
                    || !d.members.containsKey(req.newMasterId) || req.newMasterId == d.masterId) {
                return new AlterMasterResp.Builder().state(REFUSED).msg("修改失败").build();
            }
            d.masterId = req.newMasterId;
            d.permissions.remove(d.masterId);
            server.push(d.masterId, PUSH_NEW_MASTER, new AlterMasterToNewPush.Builder().serialNum(d.serialNum).build());
            flagMembers(d, SYNC_DEVICES, 0);
            return new AlterMasterResp.Builder().state(OK).msg("修改成功").build();
        });
        server.on(0xF011F061, HwPermissionGetReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwPermissionGetResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<Long> ids = new ArrayList<>();
            for (long id : d.members.keySet()) {
                if (id != d.masterId) {
                    ids.add(id);
                }
            }
            List<HwPermissionGetResp.ObjMember> list = new ArrayList<>();
            for (long id : page(ids, req.page == null ? null : (long) req.page,
                    req.pageSize == null ? null : (long) req.pageSize)) {
                Store.User u = user(id);
                long[] p = permissions(d, id);
                list.add(new HwPermissionGetResp.ObjMember.Builder().userId(id).nickname(u.nickname).avatar(u.avatar)
                        .level(u.level).playPermis(p[0]).monitorPermis(p[1]).talkPermis(p[2]).build());
            }
            HwPermissionGetResp.Result result = new HwPermissionGetResp.Result.Builder().objMember(list)
                    .totalCount((long) ids.size()).build();
            return new HwPermissionGetResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F062, HwPermissionSetReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null || d.masterId != req.userId) {
                return new HwPermissionSetResp.Builder().state(REFUSED).msg("只有主控可以设置权限").build();
            }
            for (HwPermissionSetReq.ObjMember m : req.objMember) {
                if (m.userId == null || m.userId == d.masterId || !d.members.containsKey(m.userId)) {
                    continue;
                }
                long[] p = {flag(m.playPermis), flag(m.monitorPermis), flag(m.talkPermis)};
                d.permissions.put(m.userId, p);
                server.push(m.userId, PUSH_PERMISSION, new HwPermissionPush.Builder().serialNum(d.serialNum)
                        .playPermis(p[0]).monitorPermis(p[1]).talkPermis(p[2]).build());
                server.flag(m.userId, SYNC_DEVICES);
            }
            return new HwPermissionSetResp.Builder().state(OK).msg("设置成功").build();
        });
        server.on(0xF011F058, HwChangeNameReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null || d.masterId != req.userId) {
                return new HwChangeNameResp.Builder().state(REFUSED).msg("修改失败").build();
            }
            d.nickname = req.nickname == null ? d.nickname : req.nickname;
            d.desc = req.desc == null ? d.desc : req.desc;
            flagMembers(d, SYNC_DEVICES, req.userId);
            return new HwChangeNameResp.Builder().state(OK).msg("修改成功").build();
        });
        server.on(0xF011F038, HwChangeAvatarReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null || d.masterId != req.userId || req.avatar == null || req.avatar.isEmpty()) {
                return new HwChangeAvatarResp.Builder().state(REFUSED).msg("修改失败").build();
            }
            d.avatar = req.avatar;
            flagMembers(d, SYNC_DEVICES, req.userId);
            return new HwChangeAvatarResp.Builder().state(OK).msg("修改成功").build();
        });
    }

    private static long flag(Long value) {
        return value == null || value == 0 ? 0 : 1;
    }

    /** The power report (HwPowerStatusPush) to every member. */
    private void pushPower(Device d) {
        pushMembers(d, PUSH_POWER, new HwPowerStatusPush.Builder().serialNum(d.serialNum).power(d.power)
                .powerStatus(d.powerStatus).sleepMode(d.sleepMode).timing(d.timing).build());
    }

    private Firmware firmware() {
        Firmware f = store.<Firmware>table("hwFirmware").get(0L);
        return f == null ? new Firmware() : f;
    }

    // ---------------------------------------------------------------- the family group

    private void registerGroup() {
        server.on(0xF011F026, HwGroupInitReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwGroupInitResp.Builder().state(NOT_MEMBER).msg("你不在此群中").thisUdpTime(now()).build();
            }
            long since = req.lastUpdateTime == null ? 0 : req.lastUpdateTime;
            List<Long> voiceIds = new ArrayList<>();
            List<Long> delVoiceIds = new ArrayList<>();
            List<HwGroupInitResp.ObjDelVoice> delVoices = new ArrayList<>();
            for (GroupVoice g : groupVoices(server).values()) {
                if (!g.serialNum.equals(d.serialNum)) {
                    continue;
                }
                if (g.removedTime == 0) {
                    voiceIds.add(g.voiceId);
                } else if (g.removedTime > since) {
                    delVoiceIds.add(g.voiceId);
                    delVoices.add(new HwGroupInitResp.ObjDelVoice.Builder().voiceId(g.voiceId).voiceType(g.voiceType).build());
                }
            }
            List<Long> discussIds = new ArrayList<>();
            for (Discuss x : discusses(d)) {
                discussIds.add(x.id);
            }
            return new HwGroupInitResp.Builder().state(OK).msg("").memberIdArray(new ArrayList<>(d.members.keySet()))
                    .voiceIdArray(voiceIds).discussIdArray(discussIds).thisUdpTime(now())
                    .delMemberIdArray(leftSince(d, since)).delVoiceIdArray(delVoiceIds).objDelVoice(delVoices).build();
        });
        server.on(0xF011F012, HwVoiceListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwVoiceListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<HwVoiceListResp.ObjVoice> list = new ArrayList<>();
            for (GroupVoice g : groupVoices(d)) {
                HwVoiceListResp.ObjVoice info = req.voiceIdArray.contains(g.voiceId) ? voiceInfo(d, g, req.userId) : null;
                if (info != null) {
                    list.add(info);
                }
            }
            HwVoiceListResp.Result result = new HwVoiceListResp.Result.Builder().objVoice(list).thisReqTime(now()).build();
            return new HwVoiceListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F078, HwVoiceNewReq.class, (s, req) -> {
            // the voices others put into the user's device groups since the last time they were given
            Seen seen = seen(req.userId);
            List<HwVoiceNewResp.ObjHw> objHw = new ArrayList<>();
            for (Device d : myDevices(req.userId)) {
                List<HwVoiceNewResp.ObjVoice> list = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                for (GroupVoice g : groupVoices(d)) {
                    ids.add(g.voiceId);
                    HwVoiceListResp.ObjVoice info = g.userId != req.userId && g.time > seen.voices
                            ? voiceInfo(d, g, req.userId) : null;
                    if (info != null) {
                        list.add(as(info, HwVoiceNewResp.ObjVoice.class));
                    }
                }
                objHw.add(new HwVoiceNewResp.ObjHw.Builder().serialNum(d.serialNum).objVoice(list).voiceIdArray(ids).build());
            }
            seen.voices = now();
            HwVoiceNewResp.Result result = new HwVoiceNewResp.Result.Builder().objHw(objHw).thisReqTime(seen.voices).build();
            return new HwVoiceNewResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F077, HwVoiceChgReq.class, (s, req) -> {
            long since = req.lastUpdateTime == null ? 0 : req.lastUpdateTime;
            List<HwVoiceChgResp.ObjHw> objHw = new ArrayList<>();
            for (Device d : myDevices(req.userId)) {
                List<HwVoiceChgResp.ObjVoice> list = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                List<HwVoiceChgResp.ObjDelVoice> removed = new ArrayList<>();
                for (GroupVoice g : groupVoices(server).values()) {
                    if (!g.serialNum.equals(d.serialNum)) {
                        continue;
                    }
                    if (g.removedTime != 0) {
                        if (g.removedTime > since) {
                            removed.add(new HwVoiceChgResp.ObjDelVoice.Builder().voiceId(g.voiceId).voiceType(g.voiceType)
                                    .build());
                        }
                        continue;
                    }
                    ids.add(g.voiceId);
                    HwVoiceListResp.ObjVoice info = g.time > since ? voiceInfo(d, g, req.userId) : null;
                    if (info != null) {
                        list.add(as(info, HwVoiceChgResp.ObjVoice.class));
                    }
                }
                objHw.add(new HwVoiceChgResp.ObjHw.Builder().serialNum(d.serialNum).objVoice(list).voiceIdArray(ids)
                        .objDelVoice(removed).build());
            }
            HwVoiceChgResp.Result result = new HwVoiceChgResp.Result.Builder().objHw(objHw).thisReqTime(now()).build();
            return new HwVoiceChgResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F016, HwShareVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwShareVoiceResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            AudioHandlers.Voice v = AudioHandlers.find(server, req.voiceId);
            if (v == null) {
                return new HwShareVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            GroupVoice old = groupVoice(d, v.id);
            if (old != null) {
                return new HwShareVoiceResp.Builder().state(AGAIN).msg("声音已经存在于此群中").shareTime(old.time).build();
            }
            GroupVoice g = addGroupVoice(d, v, req.userId, true, req.shareContent);
            return new HwShareVoiceResp.Builder().state(OK).msg("分享成功").shareTime(g.time).build();
        });
        server.on(0xF011F048, HwReleaseVoiceReq.class, (s, req) -> {
            // a voice published into the device group only, not to the public
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwReleaseVoiceResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            AudioHandlers.Voice v = new AudioHandlers.Voice();
            v.id = store.nextId();
            v.userId = req.userId;
            v.title = req.voiceName == null ? "" : req.voiceName;
            v.desc = req.voiceDesc == null ? "" : req.voiceDesc;
            v.audioUrl = req.voicePath == null ? "" : req.voicePath;
            v.length = req.voiceLength == null ? 0 : req.voiceLength;
            File f = v.audioUrl.startsWith(server.http().base() + "/files/") ? server.http().file(v.audioUrl) : null;
            v.size = f != null && f.isFile() ? f.length() : 0;
            v.pictureUrls = new ArrayList<>(req.voicePic);
            v.createTime = stamp();
            AudioHandlers.voices(server).put(v.id, v);
            GroupVoice g = addGroupVoice(d, v, req.userId, false, "");
            HwReleaseVoiceResp.Result result = new HwReleaseVoiceResp.Result.Builder().voiceId(v.id)
                    .voicePath(v.audioUrl).voicePic(v.pictureUrls).createTime(g.time).build();
            return new HwReleaseVoiceResp.Builder().state(OK).msg("发布成功").result(result).build();
        });
        server.on(0xF011F022, HwDeleteGroupVoiceReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDeleteGroupVoiceResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            GroupVoice g = groupVoice(d, req.voiceId == null ? 0 : req.voiceId);
            if (g == null) {
                return new HwDeleteGroupVoiceResp.Builder().state(NOT_FOUND).msg("声音不存在").build();
            }
            if (g.userId != req.userId && d.masterId != req.userId) {
                return new HwDeleteGroupVoiceResp.Builder().state(REFUSED).msg("只有分享者和主控可以删除").build();
            }
            g.removedTime = stamp();
            flagMembers(d, SYNC_VOICE_CHANGES, req.userId);
            listChanged(d, LIST_GROUP);
            return new HwDeleteGroupVoiceResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF011F035, HwDiscussListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDiscussListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<HwDiscussListResp.ObjDiscuss> list = new ArrayList<>();
            for (Discuss x : discusses(d)) {
                if (req.discussIdArray.contains(x.id)) {
                    Store.User u = user(x.userId);
                    list.add(new HwDiscussListResp.ObjDiscuss.Builder().userId(u.id).nickname(u.nickname).avatar(u.avatar)
                            .level(u.level).discussId(x.id).discussType(x.type).discussContent(x.content)
                            .discussLength(x.length).createTime(x.time).build());
                }
            }
            HwDiscussListResp.Result result = new HwDiscussListResp.Result.Builder().objDiscuss(list).thisReqTime(now())
                    .build();
            return new HwDiscussListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F036, HwAddDiscussReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwAddDiscussResp.Builder().state(NOT_MEMBER).msg("用户不在群内").build();
            }
            Discuss x = new Discuss();
            x.id = store.nextId();
            x.serialNum = d.serialNum;
            x.userId = req.userId;
            x.type = req.discussType == null ? 0 : req.discussType;
            x.content = req.discussContent == null ? "" : req.discussContent;
            x.length = req.discussLength == null ? 0 : req.discussLength;
            x.time = stamp();
            discusses(server).put(x.id, x);
            Store.User from = user(req.userId);
            GroupMsgPush push = new GroupMsgPush.Builder().discussId(x.id).discussType(x.type).discussString(x.content)
                    .discussTime(x.time).discussLength(x.length).userId(from.id).nickname(from.nickname)
                    .avatar(from.avatar).level(from.level).groupId(d.serialNum).groupName(d.nickname)
                    .groupAvatar(d.avatar).groupType(0L).groupMasterId(d.masterId).build();
            for (long id : d.members.keySet()) {
                if (id != req.userId) {
                    server.push(id, PUSH_GROUP_MSG, push);
                }
            }
            flagMembers(d, SYNC_DISCUSS, req.userId);
            HwAddDiscussResp.Result result = new HwAddDiscussResp.Result.Builder().discussId(x.id).createTime(x.time)
                    .discussContent(x.content).build();
            return new HwAddDiscussResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F056, HwDeleteDiscussReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDeleteDiscussResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            Discuss x = discusses(server).get(req.deleteDiscussId);
            if (x == null || !x.serialNum.equals(d.serialNum)) {
                return new HwDeleteDiscussResp.Builder().state(NOT_FOUND).msg("消息不存在").build();
            }
            if (x.userId != req.userId && d.masterId != req.userId) {
                return new HwDeleteDiscussResp.Builder().state(REFUSED).msg("只能删除自己的消息").build();
            }
            discusses(server).remove(x.id);
            return new HwDeleteDiscussResp.Builder().state(OK).msg("删除成功").build();
        });
        server.on(0xF011F079, HwDiscussNewReq.class, (s, req) -> {
            Seen seen = seen(req.userId);
            List<HwDiscussNewResp.ObjHw> objHw = new ArrayList<>();
            for (Device d : myDevices(req.userId)) {
                List<HwDiscussNewResp.ObjDiscuss> list = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                for (Discuss x : discusses(d)) {
                    ids.add(x.id);
                    if (x.userId != req.userId && x.time > seen.discusses) {
                        Store.User u = user(x.userId);
                        list.add(new HwDiscussNewResp.ObjDiscuss.Builder().userId(u.id).nickname(u.nickname)
                                .avatar(u.avatar).level(u.level).discussId(x.id).discussType(x.type)
                                .discussContent(x.content).discussLength(x.length).createTime(x.time).build());
                    }
                }
                objHw.add(new HwDiscussNewResp.ObjHw.Builder().serialNum(d.serialNum).objDiscuss(list).discussIdArray(ids)
                        .build());
            }
            seen.discusses = now();
            HwDiscussNewResp.Result result = new HwDiscussNewResp.Result.Builder().objHw(objHw)
                    .thisReqTime(seen.discusses).build();
            return new HwDiscussNewResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F011, HwMemberListReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwMemberListResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<HwMemberListResp.ObjMember> list = new ArrayList<>();
            for (Map.Entry<Long, Long> m : d.members.entrySet()) {
                if (req.memberIdArray.contains(m.getKey())) {
                    Store.User u = user(m.getKey());
                    list.add(new HwMemberListResp.ObjMember.Builder().userId(m.getKey()).nickname(u.nickname)
                            .avatar(u.avatar).level(u.level).createTime(m.getValue()).build());
                }
            }
            HwMemberListResp.Result result = new HwMemberListResp.Result.Builder().objMember(list).thisReqTime(now())
                    .build();
            return new HwMemberListResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F080, HwMembersIncReq.class, (s, req) -> {
            long since = req.lastUpdateTime == null ? 0 : req.lastUpdateTime;
            List<HwMembersIncResp.ObjHw> objHw = new ArrayList<>();
            for (Device d : myDevices(req.userId)) {
                List<HwMembersIncResp.ObjMember> joined = new ArrayList<>();
                for (Map.Entry<Long, Long> m : d.members.entrySet()) {
                    if (m.getValue() > since) {
                        Store.User u = user(m.getKey());
                        joined.add(new HwMembersIncResp.ObjMember.Builder().userId(m.getKey()).nickname(u.nickname)
                                .avatar(u.avatar).level(u.level).createTime(m.getValue()).build());
                    }
                }
                objHw.add(new HwMembersIncResp.ObjHw.Builder().serialNum(d.serialNum).objMember(joined)
                        .memberIdArray(new ArrayList<>(d.members.keySet())).delMemberIdArray(leftSince(d, since)).build());
            }
            HwMembersIncResp.Result result = new HwMembersIncResp.Result.Builder().objHw(objHw).thisReqTime(now()).build();
            return new HwMembersIncResp.Builder().state(OK).msg("").result(result).build();
        });
        server.on(0xF011F013, HwInviteReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwInviteResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            List<Long> invited = new ArrayList<>();
            for (long id : req.inviteUserId) {
                if (store.users.containsKey(id) && !d.members.containsKey(id)) {
                    invited.add(id);
                }
            }
            if (invited.isEmpty()) {
                return new HwInviteResp.Builder().state(AGAIN).msg("被邀请人已在群中").build();
            }
            long time = stamp();
            for (long id : invited) {
                d.members.put(id, time);
                d.left.remove(id);
                server.flag(id, SYNC_DEVICES);
            }
            for (long id : d.members.keySet()) {
                if (id != req.userId && !invited.contains(id)) {
                    server.flag(id, SYNC_MEMBERS);
                }
            }
            return new HwInviteResp.Builder().state(OK).msg("邀请成功")
                    .result(new HwInviteResp.Result.Builder().userIds(invited).build()).build();
        });
        server.on(0xF011F021, HwDeleteUserReq.class, (s, req) -> {
            Device d = member(req.serialNum, req.userId);
            if (d == null) {
                return new HwDeleteUserResp.Builder().state(NOT_MEMBER).msg("你不在此群中").build();
            }
            for (long id : req.deleteUserId) {
                if (!d.members.containsKey(id)) {
                    return new HwDeleteUserResp.Builder().state(NOT_IN_GROUP).msg("被删除人不在该群中").build();
                }
                if (id == d.masterId) {
                    return new HwDeleteUserResp.Builder().state(MASTER_STAYS).msg("主控不能退群").build();
                }
                if (id != req.userId && d.masterId != req.userId) {
                    return new HwDeleteUserResp.Builder().state(NOT_MASTER).msg("你不是群主，不能踢出他人").build();
                }
            }
            long time = stamp();
            for (long id : req.deleteUserId) {
                d.members.remove(id);
                d.left.put(id, time);
                d.permissions.remove(id);
                if (id != req.userId) {
                    SocialHandlers.systemNotice(server, id, SYS_DEVICE_REMOVED, "设备通知",
                            "你已被移出设备「" + d.nickname + "」的群", 0, d.serialNum);
                }
                server.flag(id, SYNC_DEVICES);
            }
            flagMembers(d, SYNC_MEMBERS, req.userId);
            return new HwDeleteUserResp.Builder().state(OK).msg("删除成功").build();
        });
    }

    /** A group voice as the group lists show it; null if the voice is gone. */
    private HwVoiceListResp.ObjVoice voiceInfo(Device d, GroupVoice g, long viewer) {
        AudioHandlers.Voice v = AudioHandlers.find(server, g.voiceId);
        if (v == null) {
            return null;
        }
        Store.User author = user(v.userId);
        boolean paid = g.voiceType == 1;
        HwVoiceListResp.ObjVoice.Builder b = new HwVoiceListResp.ObjVoice.Builder().userId(v.userId)
                .nickname(author.nickname).avatar(author.avatar).level(author.level).voiceId(v.id).voiceName(v.title)
                .voiceLength(v.length).voicePic(v.pictureUrls).commentCount(v.commentCount)
                .forwardCount((long) v.forwards.size()).likeCount((long) v.likerIds.size()).playCount(v.playCount)
                .voiceDesc(v.desc).voiceSize(v.size).likeState(v.likerIds.contains(viewer)).shareTime(g.time)
                .publicState(v.isPublic).voicePath(v.audioUrl).downloadStatus(d.cached.containsKey(v.id) ? 1L : 0L)
                .isCustom(custom(d, v.id) != null).voiceType(g.voiceType)
                .isOrder(paid && AudioHandlers.ordered(server, v, viewer)).isFree(paid && v.free);
        if (g.shared) {
            Store.User sharer = user(g.userId);
            b.forwardUserId(sharer.id).forwardNickname(sharer.nickname).forwardAvatar(sharer.avatar)
                    .forwardLevel(sharer.level).forwardComment(g.comment);
        }
        return b.build();
    }

    /** The same message as another class: the group lists' ObjVoice messages share their fields and tags. */
    private <T extends Message> T as(Message message, Class<T> type) throws IOException {
        return wire.parseFrom(message.toByteArray(), type);
    }

    private GroupVoice addGroupVoice(Device d, AudioHandlers.Voice v, long userId, boolean shared, String comment) {
        GroupVoice g = new GroupVoice();
        g.id = store.nextId();
        g.serialNum = d.serialNum;
        g.voiceId = v.id;
        g.voiceType = v.voiceType;
        g.userId = userId;
        g.shared = shared;
        g.comment = comment == null ? "" : comment;
        g.time = stamp();
        groupVoices(server).put(g.id, g);
        flagMembers(d, SYNC_NEW_VOICES, userId);
        listChanged(d, LIST_GROUP);
        return g;
    }

    /** The voices in a device group now, newest first. */
    private List<GroupVoice> groupVoices(Device d) {
        List<GroupVoice> list = new ArrayList<>();
        for (GroupVoice g : groupVoices(server).values()) {
            if (g.serialNum.equals(d.serialNum) && g.removedTime == 0) {
                list.add(0, g);
            }
        }
        return list;
    }

    private GroupVoice groupVoice(Device d, long voiceId) {
        for (GroupVoice g : groupVoices(d)) {
            if (g.voiceId == voiceId) {
                return g;
            }
        }
        return null;
    }

    private List<Discuss> discusses(Device d) {
        List<Discuss> list = new ArrayList<>();
        for (Discuss x : discusses(server).values()) {
            if (x.serialNum.equals(d.serialNum)) {
                list.add(x);
            }
        }
        return list;
    }

    /** Whether others put voices or messages into the group after a time (HwListResp.updateStatus). */
    private boolean hasNews(Device d, long userId, long since) {
        for (GroupVoice g : groupVoices(d)) {
            if (g.userId != userId && g.time > since) {
                return true;
            }
        }
        for (Discuss x : discusses(d)) {
            if (x.userId != userId && x.time > since) {
                return true;
            }
        }
        return false;
    }

    private List<Long> leftSince(Device d, long since) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Long> m : d.left.entrySet()) {
            if (m.getValue() > since) {
                ids.add(m.getKey());
            }
        }
        return ids;
    }

    private List<HwListResp.ObjHardware.ObjMember> listMembers(Device d) {
        List<HwListResp.ObjHardware.ObjMember> list = new ArrayList<>();
        for (long id : d.members.keySet()) {
            Store.User u = user(id);
            list.add(new HwListResp.ObjHardware.ObjMember.Builder().userId(id).avatar(u.avatar).level(u.level).build());
        }
        return list;
    }

    // ---------------------------------------------------------------- common

    /** The device with this serial number if the user is one of its members, else null. */
    private Device member(String serialNum, Long userId) {
        Device d = device(server, serialNum);
        return d != null && userId != null && d.members.containsKey(userId) ? d : null;
    }

    private List<Device> myDevices(long userId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices(server).values()) {
            if (d.members.containsKey(userId)) {
                list.add(d);
            }
        }
        return list;
    }

    /** {play, monitor, talk}: the master has all, a member what the master set (all until then). */
    private static long[] permissions(Device d, long userId) {
        long[] p = d.permissions.get(userId);
        return userId == d.masterId || p == null ? new long[]{1, 1, 1} : p;
    }

    private void pushMembers(Device d, int msgType, Message push) {
        for (long id : d.members.keySet()) {
            server.push(id, msgType, push);
        }
    }

    /** Sets a sync flag for every member but one (0: all). */
    private void flagMembers(Device d, int syncCase, long except) {
        for (long id : d.members.keySet()) {
            if (id != except) {
                server.flag(id, syncCase);
            }
        }
    }

    private Seen seen(long userId) {
        return store.<Seen>table("hwSeen").computeIfAbsent(userId, k -> new Seen());
    }

    private Store.User user(long id) {
        Store.User u = store.users.get(id);
        return u != null ? u : new Store.User();
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** One page (from 1) of a list; no page size means all. */
    private static <T> List<T> page(List<T> all, Long page, Long pageSize) {
        int size = pageSize == null || pageSize <= 0 ? Math.max(all.size(), 1) : pageSize.intValue();
        int from = (int) Math.max(page == null ? 1 : page, 1) * size - size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /**
     * The time of a change, in seconds: later than every sync time answered so far, so a change
     * made in the second a sync was answered still comes after that sync's time (see now()).
     */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000, answered + 1);
        return lastStamp;
    }

    /** The time a sync answers with: no earlier than any change made so far. */
    private long now() {
        answered = Math.max(System.currentTimeMillis() / 1000, Math.max(answered, lastStamp));
        return answered;
    }
}
