/*
 * Drives a KeyboardView that uses a digit layout and writes its key presses straight into an
 * SlPasswordView's text. The constructor only stores the views and parses the layout. init must be
 * called next to attach the keyboard and this listener, to route touches on the field to the
 * PayDialogListener, and to show or hide the keyboard once. After that, onKey deletes a character,
 * finishes input or appends one digit up to SlPasswordView.LENGTH. The remaining listener
 * callbacks do nothing.
 */
package com.obrenex.slSdk.keyBoard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import com.obrenex.slSdk.R;

/**
 * 数字键盘：按键写入密码框
 */
public class SlKeyboardUtil implements KeyboardView.OnKeyboardActionListener {
    private final SlPasswordView passwordView;
    private final KeyboardView keyboardView;
    private final PayDialogListener listener;
    private final Keyboard keyboard;

    public SlKeyboardUtil(Context context, SlPasswordView passwordView, KeyboardView keyboardView, PayDialogListener listener) {
        this.passwordView = passwordView;
        this.keyboardView = keyboardView;
        this.listener = listener;
        this.keyboard = new Keyboard(context, R.xml.slsdk_keyboard_number);
    }

    /**
     * @param show 是否立即显示键盘
     */
    public SlKeyboardUtil init(boolean show) {
        keyboardView.setKeyboard(keyboard);
        // Key preview popups are turned off, so pressed digits are not shown enlarged above the
        // keys.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // The touch listener returns true and so consumes every event, which means the field never
        // gets normal touch handling such as cursor placement. A touch only asks the listener to
        // show the keyboard.
        passwordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listener.showKeyboard();
                return true;
            }
        });
        if (show) {
            listener.showKeyboard();
        } else {
            listener.hideKeyboard();
        }
        return this;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Edits go through the field's live Editable, so they show at once and pass through the
        // field's input filters.
        Editable text = passwordView.getText();
        if (text == null) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (text.length() > 0) {
                // Removes only the last character; a delete on an empty field does nothing.
                text.delete(text.length() - 1, text.length());
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            listener.hideKeyboard();
        } else if (primaryCode >= '0' && primaryCode <= '9' && text.length() < SlPasswordView.LENGTH) {
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
