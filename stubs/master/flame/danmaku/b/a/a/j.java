package master.flame.danmaku.b.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.b.a.c_2;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): SpannedCacheStuffer under its obfuscated name. It lays the (spanned) text out
 * on one line inside the item's padding and draws the background, then the text.
 */
public class j extends b_2 {

    @Override
    public void a(c_2 danmaku, TextPaint paint, boolean fromWorkerThread) {
        StaticLayout layout = layout(danmaku, paint);
        danmaku.n = layout.getWidth() + 2 * danmaku.l;
        danmaku.o = layout.getHeight() + 2 * danmaku.l;
    }

    @Override
    public void a(c_2 danmaku, Canvas canvas, float left, float top) {
    }

    /**
     * Draws nothing in this stub; the library strokes the text outline.
     */
    @Override
    public void a(c_2 danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    @Override
    protected void drawText(c_2 danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        canvas.save();
        canvas.translate(left + danmaku.l, top + danmaku.l);
        layout(danmaku, paint).draw(canvas);
        canvas.restore();
    }

    private static StaticLayout layout(c_2 danmaku, TextPaint paint) {
        CharSequence text = danmaku.b != null ? danmaku.b : "";
        // The shadow colour h goes unused in this stub; the library draws the shadow.
        paint.setTextSize(danmaku.j);
        paint.setColor(danmaku.e);
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return new StaticLayout(text, paint, Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }
}
