package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): a set of danmaku items.
 */
public interface IDanmakus {
}
