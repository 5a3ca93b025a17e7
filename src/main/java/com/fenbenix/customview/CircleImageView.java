/*
 * Draws the assigned image clipped to a circle, with an optional ring stroked over its edge and an
 * optional resource bitmap in the bottom-right corner. Every image setter turns its input into a
 * Bitmap and calls setup, which puts a BitmapShader on the fill paint, computes both radii from
 * the view size and border width, and passes the scaling to updateShaderMatrix. onDraw then only
 * paints two circles with those prepared paints. The ImageView constructor may already set an
 * image before this class's constructors run, so the mReady and mSetupPending pair holds setup
 * back until construction ends. onSizeChanged reruns setup so the geometry tracks the view size.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;

/**
 * Circular ImageView that uses a {@link Shader BitmapShader} generated from
 * the source.
 */
public class CircleImageView extends ImageView {
    /**
     * Fixed scale type: setScaleType rejects any other value and getScaleType reports this one,
     * while updateShaderMatrix does the center-crop itself.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
  
    /**
     * Pixel format used when toBitmap has to draw a non-bitmap drawable into a new bitmap.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    private int mBitmapHeight;
    private int mBitmapWidth;
    /**
     * mRadius is the radius of the image-filled circle inside the border; mRadiusCircle is the
     * radius of the ring's stroke centerline.
     */
    private float mRadius, mRadiusCircle;
    /**
     * Drawable resource id for the corner badge; onDraw skips the badge while this equals
     * mDefAlpha1, which is 0.
     */
    private long mDrawableBottom_right;
    /**
     * Used by toBitmap as the width and height in pixels of the bitmap a ColorDrawable is drawn
     * into.
     */
    private final int mDefAlpha = 1;
    private final int mDefAlpha1 = 0;
    private final int mDefAlpha2 = -1;
    /**
     * Area the image fills: the view bounds inset by the border width on every side.
     */
    private final RectF mDrawableRect = new RectF();
    /**
     * The full view bounds, from which the ring radius is taken.
     */
    private final RectF mDrawableRect_1 = new RectF();
    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mCirclePaint = new Paint();
    private int mCircleColor = Color.WHITE;
	private Context context;

    private int mCircleWidth = 0;

    private boolean mReady;
    /**
     * Set when setup is requested before mReady is true; the constructors check it and run setup
     * once construction is done.
     */
    private boolean mSetupPending;
  
    public CircleImageView(Context context) {
        super(context);
        this.context = context;
        
        // An image set during the superclass constructor only left mSetupPending behind, so it is
        // handled here.
        mReady = true;
        
        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Goes straight to the superclass, since the override only validates and never stores the
        // value.
        super.setScaleType(SCALE_TYPE);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        // border width and border color of the CircleImageView styleable
        mCircleWidth = a.getDimensionPixelSize(4, 0);
        mCircleColor = a.getColor(5, Color.WHITE);

        a.recycle();
        
        mReady = true;

        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        // The three-argument constructor has already set mReady and cleared any pending setup by
        // this point.
        this(context, attrs, 0);
        this.context = context;
        
        mReady = true;
        
        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
    }
    
    /**
     * Takes a drawable resource id for the corner badge; 0 hides it. The value is cast to int when
     * used.
     */
    public void setDrawableBottom_right(long res) {
    	mDrawableBottom_right = res;
    	invalidate();
    }
    
    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // An accepted value needs no storing, because the scale type is fixed.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
    

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the ring.
        if (getDrawable() == null) {
            return;
        }

        // Integer division finds the center, so a 101 px wide view is centered at x = 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mBitmapPaint);
        // The stroke straddles this radius, half inside and half outside it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadiusCircle, mCirclePaint);
        if (mDrawableBottom_right != mDefAlpha1){
    	// The drawable is loaded only to read its minimum size; that size places the decoded
    	// bitmap so its right and bottom edges meet the view's. For example, a 100x100 view with a
    	// 24x24 badge draws it at (76, 76).
    	Drawable drawable_bottom_right = getResources().getDrawable((int) mDrawableBottom_right);
   		canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), (int) mDrawableBottom_right), 
				getWidth()-drawable_bottom_right.getMinimumWidth(), 
				getHeight()-drawable_bottom_right.getMinimumHeight(), mBitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii and the shader matrix depend on the view size, so they are rebuilt whenever it
        // changes.
        setup();
    }

    public int getBorderColor() {
        return mCircleColor;
    }

    /**
     * Only the paint color changes, so the geometry is not rebuilt; an unchanged value skips the
     * redraw.
     */
    public void setBorderColor(int strokeColor) {
        if (strokeColor != mCircleColor) {
            mCircleColor = strokeColor;
            mCirclePaint.setColor(mCircleColor);
            invalidate();
        }
    }

    public int getBorderWidth() {
        return mCircleWidth;
    }

    /**
     * The border width moves both radii and the image inset, so a full setup is needed.
     */
    public void setBorderWidth(int strokeWidth) {
        if (strokeWidth != mCircleWidth) {
            mCircleWidth = strokeWidth;
            setup();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // setup does nothing for a null bitmap, so earlier paints stay in place.
        mBitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmap = toBitmap(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable the superclass loaded from the id.
        mBitmap = toBitmap(getDrawable());
        setup();
    }

    /**
     * Returns null for a null drawable, a drawable without a usable intrinsic size, or when
     * allocation runs out of memory. setup then returns
     * without rebuilding the shader.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap instead of drawing it again.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so one pixel of its color is drawn; the
                // shader matrix later scales it to cover the circle.
                bitmap = Bitmap.createBitmap(mDefAlpha, mDefAlpha, BITMAP_CONFIG);
            } else {
                // A width or height of zero or below makes createBitmap throw
                // IllegalArgumentException, which is caught below and turned into null.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the whole bitmap, or the drawable would paint nothing or only
            // part of it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void setup() {
        // Called during the superclass constructor, so only a flag is recorded and the
        // constructors finish the work.
        if (!mReady) {
            mSetupPending = true;
            return;
        }

        if (mBitmap == null) {
            return;
        }

        // CLAMP repeats edge pixels past the bitmap's bounds.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);

        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStrokeWidth(mCircleWidth);

        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();

        mDrawableRect_1.set(0,0,getWidth(), getHeight());
        // The ring's centerline sits half the stroke width inside the smaller side, so the stroke
        // stays in bounds. For a 100x80 view with a 4 px border, min(38, 48) = 38, and the stroke
        // spans radii 36 to 40.
        mRadiusCircle = Math.min(
        		(mDrawableRect_1.height() - mCircleWidth) / 2.0f, 
        		(mDrawableRect_1.width() - mCircleWidth) / 2.0f);
        // Same example: the rect becomes (4, 4, 96, 76), 92x72, so mRadius is 36 and the image
        // meets the ring's inner edge.
        mDrawableRect.set(mCircleWidth, mCircleWidth, 
        		mDrawableRect_1.width() - mCircleWidth, mDrawableRect_1.height() - mCircleWidth);

        mRadius = Math.min(mDrawableRect.height() / 2.0f, 
        		mDrawableRect.width() / 2.0f);
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Center-crop: scales the bitmap uniformly until it covers mDrawableRect, then centers it
     * along the axis that overflows.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        mShaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A 200x100 bitmap in a 92x72 rect gives
        // 14400 > 9200, so scale = 0.72, the scaled width is 144 and dx = -26.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            scale = mDrawableRect.height() / (float) mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / (float) mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * scale) * 0.5f;
        }

        mShaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and shifted by the border width so the image starts
        // at mDrawableRect's corner, not at the view's.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mCircleWidth, (int) (dy + 0.5f) + mCircleWidth);

        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
