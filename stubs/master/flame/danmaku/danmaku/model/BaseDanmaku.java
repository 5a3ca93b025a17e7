package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): one danmaku item, with the fields the app sets: time (ms), text, tag, colours, text
 * size, padding, priority, measured size (paintWidth/paintHeight), live, sender's user id and guest.
 */
public class BaseDanmaku {

    public long time;
    public CharSequence text;
    public Object tag;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int padding;
    public byte priority;
    public float paintWidth;
    public float paintHeight;
    public boolean isLive;
    public int userId;
    public boolean isGuest;
}
