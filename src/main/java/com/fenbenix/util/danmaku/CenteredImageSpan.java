/*
 * Image span that gives its line the surrounding text's font metrics and draws its drawable
 * shifted vertically toward the text's middle; getSize and draw both read the drawable through a
 * weakly held cache.
 */
package com.fenbenix.util.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

	private WeakReference<Drawable> drawableRef;

	public CenteredImageSpan(Drawable b) {
		super(b);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

		Drawable d = getCachedDrawable();
		Rect rect = d.getBounds();

		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			fm.ascent = fmPaint.ascent;
			fm.descent = fmPaint.descent;

			fm.top = fmPaint.top;
			fm.bottom = fmPaint.bottom;
		}

        // The width is the right edge of the bounds, which equals the width when bounds start at
        // zero, as DanmakuManager sets them with setBounds(0, 0, ...).
        return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

		Drawable b = getCachedDrawable();

		canvas.save();

		int transY = bottom - b.getBounds().bottom;

		int imgHeight = b.getIntrinsicHeight();
		int fontAscent = paint.getFontMetricsInt().ascent;
		int fontDescent = paint.getFontMetricsInt().descent;

		// Ascent is negative, so the sum is the image height minus the text height. Example:
		// bottom 40, bounds bottom 30, height 30, ascent -28, descent 7 give 10 + (-5)/2 = 8,
		// since integer division truncates toward zero.
		transY += (imgHeight - fontDescent + fontAscent) / 2;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	/**
	 * Calls getDrawable() again only when nothing is cached yet or the weak reference has been
	 * cleared.
	 */
	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = drawableRef;
		Drawable d = null;

		if (wr != null)
			d = wr.get();

		if (d == null) {
			d = getDrawable();
			drawableRef = new WeakReference<Drawable>(d);
		}

		return d;
	}
}
