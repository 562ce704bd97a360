/*
 * Text input that draws optional bitmap icons inside its left and right padding and turns quick
 * taps on them into separate click callbacks. Icons arrive from XML attributes in the constructor
 * or from the bitmap, drawable and resource setters, each shrunk so its longer side fits iconSize.
 * updatePadding widens the horizontal padding to hold each visible icon and falls back to the
 * padding captured at construction otherwise. onDraw paints the icons vertically centred and fixed
 * against scrolling, and onTouchEvent hit-tests the same strips, keeping press state between
 * ACTION_DOWN and ACTION_UP.
 */
package com.selrevik.video.view.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrevik.video.R;

public class IconEditText extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * Null means no icon; drawing, padding and clicks each require both a bitmap and its matching
     * visible flag.
     */
    public Bitmap iconLeftBitmap, iconRightBitmap;

    /**
     * Side of the square icon box in pixels, as getDimension returns pixels.
     */
    public float iconSize = 48f;
    public float iconLeftPaddingStart = 48f, iconLeftPaddingEnd = 48f;
    public float iconRightPaddingStart = 48f, iconRightPaddingEnd = 48f;

    public boolean iconLeftVisible;
    public boolean iconRightVisible;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public View.OnClickListener iconLeftClickListener;
    public View.OnClickListener iconRightClickListener;

    /**
     * Padding as it was before any icon room was added; updatePadding reuses the vertical values
     * always and the horizontal ones when an icon is absent or hidden.
     */
    public int savedPaddingLeft, savedPaddingTop, savedPaddingRight, savedPaddingBottom;

    // Reserves room for visible icons; otherwise restores the original horizontal padding.
    public final void updatePadding() {
        // With the default 48 for size, start and end, a visible left icon gives a left padding of
        // 144.
        float paddingLeft = iconLeftBitmap != null && iconLeftVisible ? (iconSize + iconLeftPaddingStart + iconLeftPaddingEnd) : savedPaddingLeft;
        float paddingRight = iconRightBitmap != null && iconRightVisible ? (iconSize + iconRightPaddingStart + iconRightPaddingEnd) : savedPaddingRight;
        super.setPadding((int) paddingLeft, savedPaddingTop, (int) paddingRight, savedPaddingBottom);
    }

    /**
     * Padding set through this method is not saved, so the next updatePadding replaces it with the
     * saved values.
     */
    @Override
    @Deprecated
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    /**
     * A resId of -1 means no icon. The first decode reads only bounds; then a 200x100 image with
     * iconSize 48 gets inSampleSize 200/48 = 4, decodes at about 50x25, and scaleBitmap brings it
     * to 48x24.
     */
    public final Bitmap loadIconResource(int res) {
        if (res == -1)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), res, options);
        float max = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = max > iconSize ? (int) (max / iconSize) : 1;
        options.inJustDecodeBounds = false;
        return scaleBitmap(BitmapFactory.decodeResource(getResources(), res, options));
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        // Rasterises at the drawable's intrinsic size, then stretches to an iconSize square, so
        // the aspect ratio is not kept and the following scaleBitmap finds nothing to shrink.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return scaleBitmap(Bitmap.createScaledBitmap(bitmap, (int) iconSize, (int) iconSize, false));
    }

    public final Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Only oversized bitmaps are shrunk, never enlarged; e.g. 96x48 with iconSize 48 becomes
        // 48x24.
        if (Math.max(width, height) > iconSize) {
            int newWidth, newHeight;
            // The longer side becomes iconSize.
            if (width >= height) {
                newWidth = (int) iconSize;
                newHeight = (int) ((float) height / width * iconSize);
            } else {
                newWidth = (int) ((float) width / height * iconSize);
                newHeight = (int) iconSize;
            }
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        }
        return bitmap;
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured before updatePadding changes the horizontal padding, so the XML padding
        // survives hiding an icon.
        savedPaddingLeft = getPaddingLeft();
        savedPaddingTop = getPaddingTop();
        savedPaddingRight = getPaddingRight();
        savedPaddingBottom = getPaddingBottom();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);

        iconSize = typedArray.getDimension(R.styleable.IconEditText_iconSquareSize, 48f);
        iconLeftPaddingStart = typedArray.getDimension(R.styleable.IconEditText_iconLeftPaddingStart, 48f);
        iconLeftPaddingEnd = typedArray.getDimension(R.styleable.IconEditText_iconLeftPaddingEnd, 48f);
        iconRightPaddingStart = typedArray.getDimension(R.styleable.IconEditText_iconRightPaddingStart, 48f);
        iconRightPaddingEnd = typedArray.getDimension(R.styleable.IconEditText_iconRightPaddingEnd, 48f);

        iconLeftBitmap = drawableToBitmap(typedArray.getDrawable(R.styleable.IconEditText_iconLeft));
        iconRightBitmap = drawableToBitmap(typedArray.getDrawable(R.styleable.IconEditText_iconRight));
        // Without an explicit attribute, an icon is visible exactly when its drawable was given.
        iconLeftVisible = typedArray.getBoolean(R.styleable.IconEditText_iconLeftVisible, iconLeftBitmap != null);
        iconRightVisible = typedArray.getBoolean(R.styleable.IconEditText_iconRightVisible, iconRightBitmap != null);

        typedArray.recycle();

        // Runs last, once size, paddings and bitmaps are all known.
        updatePadding();
    }

    public float getIconLeftPaddingEnd() {
        return iconLeftPaddingEnd;
    }

    public float getIconLeftPaddingStart() {
        return iconLeftPaddingStart;
    }

    public float getIconRightPaddingEnd() {
        return iconRightPaddingEnd;
    }

    public float getIconRightPaddingStart() {
        return iconRightPaddingStart;
    }

    public void setIconLeftPaddingEnd(float iconLeftPaddingEnd) {
        this.iconLeftPaddingEnd = iconLeftPaddingEnd;
        updatePadding();
    }

    public void setIconLeftPaddingStart(float iconLeftPaddingStart) {
        this.iconLeftPaddingStart = iconLeftPaddingStart;
        updatePadding();
    }

    public void setIconRightPaddingEnd(float iconRightPaddingEnd) {
        this.iconRightPaddingEnd = iconRightPaddingEnd;
        updatePadding();
    }

    public void setIconRightPaddingStart(float iconRightPaddingStart) {
        this.iconRightPaddingStart = iconRightPaddingStart;
        updatePadding();
    }

    /**
     * The icon setters swap only the bitmap; padding is recomputed only by updatePadding, which
     * the visibility, size and padding setters call.
     */
    public final void setIconLeft(Bitmap bitmap) {
        iconLeftBitmap = scaleBitmap(bitmap);
    }

    public final void setIconRight(Bitmap bitmap) {
        iconRightBitmap = scaleBitmap(bitmap);
    }

    public final void setIconLeft(Drawable drawable) {
        iconLeftBitmap = drawableToBitmap(drawable);
    }

    public final void setIconRight(Drawable drawable) {
        iconRightBitmap = drawableToBitmap(drawable);
    }

    public final void setIconLeft(int resId) {
        iconLeftBitmap = loadIconResource(resId);
    }

    public final void setIconRight(int resId) {
        iconRightBitmap = loadIconResource(resId);
    }

    public final void setIconLeftVisible(boolean isVisible) {
        iconLeftVisible = isVisible;
        updatePadding();
    }

    public final void setIconRightVisible(boolean isVisible) {
        iconRightVisible = isVisible;
        updatePadding();
    }

    /**
     * Changes reserved padding and later-loaded icons; bitmaps already held keep their size.
     */
    public final void setIconSize(float size) {
        iconSize = size;
        updatePadding();
    }

    public final boolean getIconLeftVisible() {
        return iconLeftVisible;
    }

    public final boolean getIconRightVisible() {
        return iconRightVisible;
    }

    public final float getIconSize() {
        return iconSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centres the icon box in the view height, shifted by top minus bottom saved padding;
        // adding scrollY cancels the canvas scroll so icons stay put. Height 120, iconSize 48 and
        // zero padding give 36.
        float startY = getScrollY() + (getHeight() - iconSize) / 2f - savedPaddingBottom + savedPaddingTop;
        paint.setAlpha(255);
        if (iconLeftBitmap != null && iconLeftVisible && canvas != null) {
            float startX = iconLeftPaddingStart + getScrollX();
            canvas.drawBitmap(iconLeftBitmap, startX, startY, paint);
        }
        if (iconRightBitmap != null && iconRightVisible && canvas != null) {
            // Places the right icon iconRightPaddingEnd in from the right edge.
            float startX = getWidth() + getScrollX() - iconRightPaddingEnd - iconSize;
            canvas.drawBitmap(iconRightBitmap, startX, startY, paint);
        }
        // Icons are painted first, so text draws over them.
        super.onDraw(canvas);
    }

    /**
     * Press state from ACTION_DOWN, read and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public long pressTime;
    public boolean leftPressed, rightPressed;

    // A press on an icon area counts as a click when released within 200 ms.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float downX = event.getX();
                float downY = event.getY();
                // Same vertical band as onDraw, clipped to the view height.
                float iconOffset = (getHeight() - iconSize) / 2f - savedPaddingBottom + savedPaddingTop;
                float iconTop = Math.max(0, iconOffset);
                float iconBottom = Math.min(getHeight(), iconOffset + iconSize);
                // The left strip spans the whole reserved left padding, 0 to 144 with defaults.
                leftPressed = (downX >= 0 && (downX <= iconSize + iconLeftPaddingStart + iconLeftPaddingEnd)) && downY >= iconTop && downY <= iconBottom;
                downX = event.getX();
                downY = event.getY();
                iconOffset = (getHeight() - iconSize) / 2f - savedPaddingBottom + savedPaddingTop;
                iconTop = Math.max(0, iconOffset);
                iconBottom = Math.min(getHeight(), iconOffset + iconSize);
                // The right strip likewise spans the reserved right padding; width 600 with
                // defaults gives 456 to 600.
                float rightX = getWidth() - iconRightPaddingEnd - iconSize;
                rightPressed = (downX >= rightX - iconRightPaddingStart && downX <= rightX + iconSize + iconRightPaddingEnd) && downY >= iconTop && downY <= iconBottom;
                pressTime = System.currentTimeMillis();
                // Consuming ACTION_DOWN on an icon keeps the gesture from the text field's own
                // handling and gets later events delivered here.
                if (leftPressed || rightPressed)
                    return true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (leftPressed || rightPressed)
                    return true;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                leftPressed = false;
                rightPressed = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The left icon is checked first, so where both strips overlap the left listener
                // wins.
                boolean clickLeft = leftPressed
                        && iconLeftBitmap != null
                        && iconLeftVisible
                        && iconLeftClickListener != null
                        && (System.currentTimeMillis() - pressTime) <= 200;
                if (clickLeft) {
                    if (iconLeftClickListener != null) {
                        iconLeftClickListener.onClick(this);
                    }
                    leftPressed = false;
                    return true;
                }
                boolean clickRight = rightPressed
                        && iconRightBitmap != null
                        && iconRightVisible
                        && iconRightClickListener != null
                        && (System.currentTimeMillis() - pressTime) <= 200;
                if (clickRight) {
                    if (iconRightClickListener != null) {
                        iconRightClickListener.onClick(this);
                    }
                    rightPressed = false;
                    return true;
                }
                // Otherwise both flags reset and the event falls through to the text field's own
                // handling.
                leftPressed = false;
                rightPressed = false;
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public final void setIconLeftClickListener(View.OnClickListener iconLeftClickListener) {
        this.iconLeftClickListener = iconLeftClickListener;
    }

    public final void setIconRightClickListener(View.OnClickListener iconRightClickListener) {
        this.iconRightClickListener = iconRightClickListener;
    }

    public final OnClickListener getIconLeftClickListener() {
        return iconLeftClickListener;
    }

    public final OnClickListener getIconRightClickListener() {
        return iconRightClickListener;
    }
}
