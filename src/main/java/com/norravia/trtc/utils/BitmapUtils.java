/*
 * Draws name avatars and text bitmaps and rounds their corners. The small and big name images are
 * drawn into shared static 120 px and 200 px ARGB_4444 bitmaps through shared canvases and paints.
 * Each is then passed to setRoundCornerBitmap, which copies it into a new ARGB_8888 bitmap.
 * Because the canvases and paints are shared, calls must not overlap across threads.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
    /**
     * Every createNameImage call reuses this bitmap; the returned drawable holds only the copy
     * made by setRoundCornerBitmap.
     */
    private static Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_4444);
    private static Canvas canvas = new Canvas(bitmap);
    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
    private static Bitmap bitmapBig = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_4444);
    private static Canvas canvasBig = new Canvas(bitmapBig);
    private static Paint paintBig = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);


    /**
     * 创建带有文字的小图
     * @param name 绘制的文字
     * @param contextX 圆角半径
     * @param context 上下文
     */
    public static BitmapDrawable createNameImage(String name, float contextX,Context context) {
        // Filling the whole bitmap first erases the previous name before the new one is drawn.
        canvas.drawColor(Color.parseColor("#5384ed"));
        paint.setTextSize(40);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);
        // The text starts at x 20 with its baseline at y 80 in the 120 px square, at size 40; a
        // long name runs past the right edge and is clipped.
        canvas.drawText(name, 20, 80, paint);
        canvas.save();
        canvas.restore();
        return setRoundCornerBitmap(bitmap, contextX, context);
    }

    public static Bitmap createWhatrMarkBitMap(String name){
        // The caller receives this fresh bitmap. The drawing happens on the shared small canvas
        // and is copied in at the end.
        Bitmap bitmapx = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_4444);
        canvas.drawColor(Color.parseColor("#00000000"));
        paint.setTextSize(40);
        int width = bitmapx.getWidth();
        int height = bitmapx.getHeight();
        final Rect rect = new Rect(0, 0, width, height);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);
        final RectF rectF = new RectF(rect);
        // 绘制圆角矩形，第二个参数是x半径，第三个参数是y半径
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Radius 0 on both axes draws a plain rectangle over the whole area in the paint's current
        // white colour.
        canvas.drawRoundRect(rectF, 0, 0, paint);
        canvas.drawText(name, 20, 80, paint);
        // Copies the full 120 by 120 area of the shared bitmap into bitmapx, since both rects
        // cover the same bounds.
        new Canvas(bitmapx).drawBitmap(bitmap, rect, rect, paint);
        canvas.save();
        canvas.restore();
        return bitmapx;
    }
    /**
     * 设置圆角图片
     * @param bitmap 原图
     * @param contextX 圆角半径
     * @param context 上下文
     */
    public static BitmapDrawable setRoundCornerBitmap(Bitmap bitmap, float contextX,Context context) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //新建一个矩形图片
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // 绘制圆角矩形，第二个参数是x半径，第三个参数是y半径
        canvas.drawRoundRect(rectF, contextX, contextX, paint);
        // SRC_IN keeps the source image only where the mask has been drawn, so the gray colour
        // itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制图片
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // context is used only for its Resources, which set the drawable's target density.
        return new BitmapDrawable(context.getResources(), output);
    }

    /**
     * Bitmap转Drawable
     */
    public static Drawable BitmapToDrawable(Bitmap bitmap, Context context){
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 用于创建 大的头像
     * @param name 绘制的文字
     * @param contextX 圆角半径
     * @param context 上下文
     */
    public static BitmapDrawable createBigNameImage(String name, float contextX,Context context) {
        // Same steps as createNameImage on the 200 px bitmap, with text size 48 at x 50 and
        // baseline 115.
        canvasBig.drawColor(Color.parseColor("#5384ed"));
        paintBig.setTextSize(48);
        paintBig.setTypeface(Typeface.DEFAULT_BOLD);
        paintBig.setColor(Color.WHITE);
        canvasBig.drawText(name, 50, 115, paintBig);
        canvasBig.save();
        canvasBig.restore();
        return setRoundCornerBitmap(bitmapBig, contextX, context);
    }
}
