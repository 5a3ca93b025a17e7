package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): the danmaku clock.
 */
public class DanmakuTimer {
}
