package com.telneria.model.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating ball's face: the pictures of the pinned cards drawn as one composed avatar, one
 * picture filling the ball, several laid side by side in equal slices.
 */
public class CompositionAvatarView extends View {
    private final List<Drawable> drawables = new ArrayList<>();

    public CompositionAvatarView(Context context) {
        super(context);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
        invalidate();
    }

    public void removeDrawableAt(int index) {
        drawables.remove(index);
        invalidate();
    }

    public void clearDrawable() {
        drawables.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = drawables.size();
        for (int i = 0; i < n; i++) {
            int left = getWidth() * i / n;
            int right = getWidth() * (i + 1) / n;
            Drawable d = drawables.get(i);
            d.setBounds(left, 0, right, getHeight());
            d.draw(canvas);
        }
    }
}
