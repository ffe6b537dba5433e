// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview is not served here): a row of dots, the
// selected page's dot drawn filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        // Only the dots up to the selected one are drawn; the library draws one dot per page.
        for (int i = 0; i <= selection; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(r * 2 + i * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
