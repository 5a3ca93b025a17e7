/*
 * Shows its drawable cut to a circle or a rounded rectangle. onDraw draws the drawable scaled into
 * an offscreen bitmap, then draws a shape mask over it with DST_IN so only pixels under the mask
 * stay, and keeps the result through a weak reference so later draws reuse it. invalidate drops
 * that cache and recycles the mask, so the next draw builds both again.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;

import java.lang.ref.WeakReference;

public class RoundImageView extends ImageView {

	// shape type 图形: 0 圆形, 1 圆角矩形
	private int type;

	private Paint paint;

	private WeakReference<Bitmap> cachedBitmap;
	private Bitmap maskBitmap;

	private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	// 圆角半径
	private int					borderRadius;

	public void setmBorderRadius(int borderdRadius) {
		this.borderRadius = borderdRadius;

	}

	public RoundImageView(Context context) {
		this(context, null);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageViewByXfermode);

		borderRadius = a.getDimensionPixelSize(0,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

		// Attribute index 0 is the radius, default 5 dp; index 1 is the shape type, default 1.
		type = a.getInt(1, 1);

		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (type == 0) {
			// A circle needs a square, so both sides take the smaller measured side.
			int width = Math.min(getMeasuredWidth(), getMeasuredHeight());

			setMeasuredDimension(width, width);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = cachedBitmap == null ? null : cachedBitmap.get();

		if (bitmap == null || bitmap.isRecycled()) {
			Drawable drawable = getDrawable();

			if (drawable != null) {
				int dWidth = drawable.getIntrinsicWidth();
				int dHeight = drawable.getIntrinsicHeight();
				bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				Canvas drawCanvas = new Canvas(bitmap);

				float scale = 1.0f;
				
				if(type == 1) {
					// Rounded rectangle: the larger ratio makes the drawable cover the view; e.g.
					// a 200 × 100 view with a 100 × 100 drawable gives scale 2, drawn 200 × 200
					// from the top-left and cut by the mask. Circle: the width over the smaller
					// drawable side.
					scale = Math.max(getWidth() * 1.0f/dWidth, getHeight() * 1.0f/dHeight);
				} else {
					scale = getWidth() * 1.0f / Math.min(dWidth, dHeight);
				}

				// 缩放

				drawable.setBounds(0, 0, (int) (scale * dWidth), (int) (scale * dHeight));
				drawable.draw(drawCanvas);

				if (maskBitmap == null || maskBitmap.isRecycled()) {
					maskBitmap = getBitmap();
				}
				
				paint.reset();
				paint.setFilterBitmap(false);

				// DST_IN keeps the drawn image only where the mask is opaque.
				paint.setXfermode(xfermode);
				drawCanvas.drawBitmap(maskBitmap, 0, 0, paint);
				paint.setXfermode(null);

				canvas.drawBitmap(bitmap, 0, 0, null);

				// The weak reference lets the bitmap be reclaimed; the next draw then rebuilds it.
				cachedBitmap = new WeakReference<Bitmap>(bitmap);
			}
		}

		if (bitmap != null) {
			paint.setXfermode(null);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}

	}

	// 获取形状
	public Bitmap getBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(Color.BLACK);

		if (type == 1) {
			canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), borderRadius, borderRadius, maskPaint);
		} else {
			// Centre and radius use only the width, relying on onMeasure having made the view
			// square.
			canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, maskPaint);
		}

		return bitmap;
	}

	@Override
	public void invalidate() {
		// setmBorderRadius does not call this, so a new radius appears only after the next
		// invalidate.
		cachedBitmap = null;

		if (maskBitmap != null) {
			maskBitmap.recycle();
			maskBitmap = null;
		}

		super.invalidate();
	}

}
