package master.flame.danmaku.b.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.b.a.c_2;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): BaseCacheStuffer under its obfuscated name, which measures and draws an item:
 * a(item, paint, fromWorkerThread) = measure, a(item, canvas, left, top) = background,
 * a(item, line, canvas, left, top, paint) = stroke.
 */
public abstract class b_2 {

    public abstract void a(c_2 danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void a(c_2 danmaku, Canvas canvas, float left, float top);

    public abstract void a(c_2 danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

    /**
     * Draws a measured item with its top left corner at (left, top): the background, then the text.
     */
    public void draw(c_2 danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        a(danmaku, canvas, left, top);
        drawText(danmaku, canvas, left, top, paint);
    }

    protected abstract void drawText(c_2 danmaku, Canvas canvas, float left, float top, TextPaint paint);

    /**
     * BaseCacheStuffer.Proxy: a(item, fromWorkerThread) before an item is first drawn, a(item) once
     * it has left the screen.
     */
    public abstract static class a_2 {

        public abstract void a(c_2 danmaku, boolean fromWorkerThread);

        public abstract void a(c_2 danmaku);
    }
}
