/*
 * An immutable set of one action's appearance, built with ActionBuilder; the fields are
 * package-private, readable by classes in this package.
 */
package com.telneria.xinyou.uikit.ui.im.swipe;

import android.graphics.drawable.Drawable;

/**
 * One button shown behind a row swiped open: text and/or icon on a background.
 */
public class QMUISwipeAction {
    final String text;
    final Drawable icon;
    final int textSize;
    final int textColor;
    final int backgroundColor;
    final int paddingStartEnd;

    private QMUISwipeAction(ActionBuilder b) {
        text = b.text;
        icon = b.icon;
        textSize = b.textSize;
        textColor = b.textColor;
        backgroundColor = b.backgroundColor;
        paddingStartEnd = b.paddingStartEnd;
    }

    public static class ActionBuilder {
        private String text;
        private Drawable icon;
        /**
         * Left unset, the text size is 36 and the colours and padding are 0; a colour of 0 is
         * fully transparent.
         */
        private int textSize = 36;
        private int textColor;
        private int backgroundColor;
        private int paddingStartEnd;

        /**
         * Each setter returns the builder, so calls can be chained before build.
         */
        public ActionBuilder text(String text) {
            this.text = text;
            return this;
        }

        public ActionBuilder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ActionBuilder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ActionBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ActionBuilder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ActionBuilder paddingStartEnd(int paddingStartEnd) {
            this.paddingStartEnd = paddingStartEnd;
            return this;
        }

        /**
         * Copies the builder's current values, so one builder can make several actions and later
         * setter calls leave actions already built unchanged.
         */
        public QMUISwipeAction build() {
            return new QMUISwipeAction(this);
        }
    }
}
