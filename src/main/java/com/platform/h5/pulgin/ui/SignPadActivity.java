/*
 * Builds a white drawing view above a bar of two buttons: one clears the strokes, the other
 * confirms. Touches append to a single Path, which onDraw strokes in black. confirm renders the
 * whole view, background included, into an ARGB bitmap, compresses it as PNG and returns the bytes
 * as base64 without line breaks.
 */
package com.platform.h5.pulgin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

/**
 * A signature pad: the drawn signature comes back as a base64 PNG in the "strBase64" extra.
 */
public class SignPadActivity extends Activity {
    private PadView padView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        padView = new PadView(this);
        // A height of 0 with weight 1 lets the pad take all the height the button bar leaves.
        root.addView(padView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("重写");
        clear.setOnClickListener(v -> padView.clear());
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(v -> confirm());
        bar.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
    }

    private void confirm() {
        // A tap with no movement adds only a moveTo, which still counts as empty, so the tap is
        // ignored and the activity stays open.
        if (padView.path.isEmpty()) return;
        // Clamping to 1 keeps createBitmap from throwing on a view that has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(padView.getWidth(), 1), Math.max(padView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        padView.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        setResult(RESULT_OK, new Intent().putExtra("strBase64", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        finish();
    }

    static class PadView extends View {
        /**
         * Package-visible so that confirm can check whether anything was drawn.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PadView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each down starts a new subpath, so separate strokes are not joined. ACTION_UP adds
            // no point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps getting the move events that
            // follow.
            return true;
        }
    }
}
