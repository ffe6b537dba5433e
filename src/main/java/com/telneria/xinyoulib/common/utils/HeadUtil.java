/*
 * Draws avatar bitmaps in code. createGroupHead fills a grey bitmap with up to four coloured cells
 * and writes the last character of each member's name in its cell. createHeadByName fills one
 * rounded block with the first colour and writes at most the last two characters of a name, and
 * its shorter overload uses square corners.
 */
package com.telneria.xinyoulib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import java.util.List;

/**
 * 拼群头像：最多 4 个成员，每格画成员名字的最后一个字
 */
public class HeadUtil {
    /**
     * Cell colours by position; createGroupHead indexes this array by cell number, which is why
     * the cell count is capped at four.
     */
    private static final int[] COLORS = {0xFF4A90E2, 0xFF50B86C, 0xFFF5A623, 0xFF9B59B6};

    /**
     * @param members 成员 (头像地址, 名字)
     * @param space   格子间距
     * @param bound   外边距
     */
    public static Bitmap createGroupHead(Context context, int width, int height, List<Pair<String, String>> members,
                                         int space, int bound, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFDDDDDD);
        // One member gets one cell, two sit side by side, and three or four fill a 2 by 2 grid;
        // with three, the fourth cell shows the grey background.
        int count = Math.min(members.size(), 4);
        int columns = count <= 1 ? 1 : 2;
        int rows = count <= 2 ? 1 : 2;
        // Cell size shares out what remains after the outer margin and the gaps, with integer
        // division; for example width 100, bound 4, space 2 and two columns give (100 - 8 - 2) / 2
        // = 45.
        int cellW = (width - 2 * bound - (columns - 1) * space) / columns;
        int cellH = (height - 2 * bound - (rows - 1) * space) / rows;
        Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Cells fill row by row: with two columns, index 2 lands in column 0 of row 1.
            int left = bound + (i % columns) * (cellW + space);
            int top = bound + (i / columns) * (cellH + space);
            cellPaint.setColor(COLORS[i]);
            canvas.drawRect(new Rect(left, top, left + cellW, top + cellH), cellPaint);
            String name = members.get(i).second;
            if (name != null && !name.isEmpty()) {
                // The baseline is pushed down a third of the text size so the character sits near
                // the cell's middle; the avatar address in first is not drawn.
                canvas.drawText(name.substring(name.length() - 1), left + cellW / 2f,
                        top + cellH / 2f + textSize / 3f, textPaint);
            }
        }
        return bitmap;
    }

    /**
     * 名字头像：取名字最后两个字，画在一块圆角底色上
     */
    public static Bitmap createHeadByName(int width, int height, String name) {
        // Delegates with radius 0, which gives square corners.
        return createHeadByName(width, height, name, 0);
    }

    public static Bitmap createHeadByName(int width, int height, String name, int radius) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[0]);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (name != null && !name.isEmpty()) {
            // Names longer than two characters keep only the last two, so a three-character name
            // shows its final two.
            String text = name.length() > 2 ? name.substring(name.length() - 2) : name;
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.min(width, height) / 3f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Subtracting half of descent plus ascent centres the glyphs vertically, because
            // ascent is negative.
            canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
