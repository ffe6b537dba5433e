/*
 * Draws an IMGText as a sticker. setText lays the text out in a StaticLayout that wraps at 80% of
 * the screen width, then passes the widest line and the layout height to onMeasure. onDraw paints
 * that layout at the frame's top-left corner.
 */
package com.telneria.xinyou.uikit.ui.im.doodle.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.telneria.xinyou.uikit.ui.im.doodle.core.IMGText;
import com.telneria.xinyou.uikit.ui.im.doodle.core.sticker.IMGStickerX;

public class IMGStickerXText extends IMGStickerX {

    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private StaticLayout mTextLayout;
    private IMGText mText;

    public IMGStickerXText(IMGText text) {
        // 22sp is converted to pixels with the system display metrics, so the size follows the
        // device density and font scale and not any activity configuration.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, Resources
                .getSystem().getDisplayMetrics()));
        setText(text);
    }

    public void setText(IMGText text) {
        mText = text;
        mTextPaint.setColor(text.getColor());
        float width = Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f;
        mTextLayout = new StaticLayout(text.getText(), mTextPaint, Math.round(width), Layout
                .Alignment.ALIGN_NORMAL, 1.f, 0, false);

        float maxWidth = 0;
        for (int i = 0; i < mTextLayout.getLineCount(); i++) {
            // The sticker is as wide as its widest line, not the wrap width. A short one-line text
            // therefore gets a narrow frame.
            maxWidth = Math.max(maxWidth, mTextLayout.getLineWidth(i));
        }
        onMeasure(maxWidth, mTextLayout.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // StaticLayout draws from its own origin, so the canvas is moved to the frame corner. It
        // is restored afterwards so that later drawing is not offset.
        canvas.translate(mFrame.left, mFrame.top);
        mTextLayout.draw(canvas);
        canvas.restore();
    }

}
