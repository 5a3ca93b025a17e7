package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): Danmakus, an empty set of items.
 */
public class Danmakus implements IDanmakus {
}
