package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): BaseDanmakuParser; parse() gives the items that are there before any is added.
 */
public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
