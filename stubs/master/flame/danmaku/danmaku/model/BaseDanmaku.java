package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): one danmaku item. The fields keep the obfuscated names the app sets:
 * a = time (ms), b = text, d = tag, e = text colour, h = shadow colour, j = text size, l = padding,
 * m = mode, n/o = measured width/height, u = live, v = user id, x = own comment.
 */
public class BaseDanmaku {

    public long a;
    public CharSequence b;
    public Object d;
    public int e;
    public int h;
    public float j;
    public int l;
    public byte m;
    public float n;
    public float o;
    public boolean u;
    public int v;
    public boolean x;
}
