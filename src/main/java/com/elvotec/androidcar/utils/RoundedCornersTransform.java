/*
 * Draws a Glide bitmap whose chosen corners are cut to transparent arcs: transform crops the
 * input, paints it through a shader into a pooled ARGB bitmap, then restores the square corners
 * that are not wanted. The radius and the four corner flags make up the transformation's identity
 * in equals, hashCode and the disk cache key, so setNeedCorner should be called before Glide first
 * uses the instance.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide bitmap transformation that centre-crops to the target size and rounds only the corners
 * chosen with setNeedCorner (none until it is called). The radius is in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.elvotec.androidcar.utils.RoundedCornersTransform";
    /**
     * Written first into the disk cache key, so this transformation's keys differ from those of
     * other transformations with the same parameters.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    /**
     * All four flags start false, so the unwanted-corner patches in transform cover every corner
     * until setNeedCorner is called.
     */
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置需要圆角的位置
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pooled bitmap must keep its alpha channel; otherwise the pixels outside the rounded
        // rectangle could not stay transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Round all four corners, then paint square corners back over the ones not wanted.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (!isLeftTop) {
            // The shader maps canvas pixels straight to source pixels, so this square repaints the
            // untouched image there; with radius 20 on a 200-wide bitmap the right-top patch spans
            // x 180 to 200, y 0 to 20.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from result before result is handed back to Glide.
        canvas.setBitmap(null);

        // The cropped copy is only an intermediate; the original stays with Glide.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            // Must compare exactly the fields that hashCode and updateDiskCacheKey use, or equal
            // transformations could map to different cache entries.
            return radius == other.radius
                    && isLeftTop == other.isLeftTop
                    && isRightTop == other.isRightTop
                    && isLeftBottom == other.isLeftBottom
                    && isRightBottom == other.isRightBottom;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        // Each field is folded in as hash = 31 * hash + value, in the same order as equals
        // compares them.
        hash = 31 * hash + Float.floatToIntBits(radius);
        hash = 31 * hash + (isLeftTop ? 1 : 0);
        hash = 31 * hash + (isRightTop ? 1 : 0);
        hash = 31 * hash + (isLeftBottom ? 1 : 0);
        hash = 31 * hash + (isRightBottom ? 1 : 0);
        return hash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes fit exactly: four for the float radius and one per corner flag; a new field
        // needs a larger buffer, or put throws BufferOverflowException.
        byte[] data = ByteBuffer.allocate(8)
                .putFloat(radius)
                .put((byte) (isLeftTop ? 1 : 0))
                .put((byte) (isRightTop ? 1 : 0))
                .put((byte) (isLeftBottom ? 1 : 0))
                .put((byte) (isRightBottom ? 1 : 0))
                .array();
        messageDigest.update(data);
    }
}
