package master.flame.danmaku.a;

import master.flame.danmaku.b.a.e;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): DrawHandler under its obfuscated name.
 */
public class c_2 {

    /**
     * DrawHandler.Callback: a() = prepared, b() = drawing finished, a(timer) = clock update,
     * a(item) = item shown.
     */
    public interface a_2 {

        void a();

        void b();

        void a(e timer);

        void a(master.flame.danmaku.b.a.c_2 danmaku);
    }
}
