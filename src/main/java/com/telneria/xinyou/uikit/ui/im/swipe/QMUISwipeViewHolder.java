/*
 * Holds the swipe actions for one list row and turns them into geometry. Each action's width comes
 * from its text or icon plus side padding, and the actions are packed leftward from the row's
 * right edge in list order, so the first one added sits at the far right. The hit test and the
 * drawing walk the list in the same order with the same widths, so a touch lands on the action
 * drawn under it. One Paint is shared by measuring and drawing, so each use sets the text size it
 * needs first.
 */
package com.telneria.xinyou.uikit.ui.im.swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A row holder that carries the actions its row shows when swiped open, laid out from the right.
 */
public class QMUISwipeViewHolder extends BaseViewHolder {
    /**
     * Order matters: index 0 is drawn at the row's right edge, and each later action sits to the
     * left of the one before it.
     */
    final List<QMUISwipeAction> actions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUISwipeViewHolder(@NonNull View view) {
        super(view);
    }

    public void addSwipeAction(QMUISwipeAction action) {
        actions.add(action);
    }

    public void clearActions() {
        actions.clear();
    }

    public boolean hasAction() {
        return !actions.isEmpty();
    }

    /**
     * Width is the larger of the measured text and the icon's intrinsic width, plus padding on
     * both sides; for example, text measuring 40.6 px, a 24 px icon and padding 16 give 40 + 32 =
     * 72 px.
     */
    int actionWidth(QMUISwipeAction a) {
        paint.setTextSize(a.textSize);
        float content = a.text == null ? 0 : paint.measureText(a.text);
        if (a.icon != null) content = Math.max(content, a.icon.getIntrinsicWidth());
        return (int) content + 2 * a.paddingStartEnd;
    }

    int actionsWidth() {
        int w = 0;
        for (QMUISwipeAction a : actions) w += actionWidth(a);
        return w;
    }

    /** The action under x (in the parent's coordinates), or null. */
    QMUISwipeAction actionAt(float x) {
        // Starts at the row's right edge and moves each action's left edge down by its width,
        // matching drawActions; an x equal to a right edge belongs to the next action, and an x
        // left of all actions or right of the row gives null.
        float right = itemView.getRight();
        for (QMUISwipeAction a : actions) {
            float left = right - actionWidth(a);
            if (x >= left && x < right) return a;
            right = left;
        }
        return null;
    }

    void drawActions(Canvas c) {
        float right = itemView.getRight();
        float top = itemView.getTop(), bottom = itemView.getBottom();
        for (QMUISwipeAction a : actions) {
            float left = right - actionWidth(a);
            paint.setColor(a.backgroundColor);
            c.drawRect(new RectF(left, top, right, bottom), paint);
            float cy = (top + bottom) / 2;
            if (a.icon != null) {
                int w = a.icon.getIntrinsicWidth(), h = a.icon.getIntrinsicHeight();
                // With text, the icon's bottom sits at the vertical centre so the text can go
                // below it; without text, the extra h/2 centres the icon, e.g. h 24 and cy 50 give
                // t = 38.
                int l = (int) ((left + right - w) / 2), t = (int) (cy - h - (a.text == null ? -h / 2f : 0));
                a.icon.setBounds(l, t, l + w, t + h);
                a.icon.draw(c);
            }
            if (a.text != null) {
                paint.setColor(a.textColor);
                paint.setTextSize(a.textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                // The baseline goes one text size below centre when an icon is above, otherwise a
                // third of the text size below centre, which roughly centres the glyphs.
                c.drawText(a.text, (left + right) / 2, cy + (a.icon != null ? a.textSize : a.textSize / 3f), paint);
            }
            right = left;
        }
    }
}
