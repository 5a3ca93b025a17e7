package master.flame.danmaku.a;

import master.flame.danmaku.b.a.a.c_2;
import master.flame.danmaku.b.b.a_2;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): IDanmakuView under its obfuscated name. a() = start, a(parser, context) =
 * prepare, a(boolean) = drawing cache, a(item) = add an item, b() = release.
 */
public interface f {

    void setCallback(master.flame.danmaku.a.c_2.a_2 callback);

    void a();

    void a(a_2 parser, c_2 context);

    void a(boolean enableCache);

    void a(master.flame.danmaku.b.a.c_2 danmaku);

    void b();

    long getCurrentTime();
}
