/*
 * A FrameLayout that inflates a numeric keyboard layout and routes ten digit keys and a delete key
 * through one click handler. That handler passes each press to an OnNumKeyBoardListener. A digit
 * key reports the text it shows through appendText, and the delete key calls onDelete. Presses
 * made before a listener is set are ignored.
 */
package com.lansavio.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ViewNumberKeyboardBinding;

public class FuliNumKeyBoardView extends FrameLayout implements View.OnClickListener {
    private ViewNumberKeyboardBinding binding;
    private OnNumKeyBoardListener onNumKeyBoardListener;

    public FuliNumKeyBoardView(@NonNull Context context) {
        this(context, null);
    }

    public FuliNumKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuliNumKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors end here, and the keyboard layout is inflated and attached to this
        // view.
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_number_keyboard, this, true);
        binding.key0.setOnClickListener(this::onClick);
        binding.key1.setOnClickListener(this::onClick);
        binding.key2.setOnClickListener(this::onClick);
        binding.key3.setOnClickListener(this::onClick);
        binding.key4.setOnClickListener(this::onClick);
        binding.key5.setOnClickListener(this::onClick);
        binding.key6.setOnClickListener(this::onClick);
        binding.key7.setOnClickListener(this::onClick);
        binding.key8.setOnClickListener(this::onClick);
        binding.key9.setOnClickListener(this::onClick);
        binding.keyDelete.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        if(onNumKeyBoardListener == null) {
            return;
        }
        // The delete key is recognised by view reference rather than by its text, so its label can
        // change freely.
        if(view == binding.keyDelete) {
            onNumKeyBoardListener.onDelete();
        } else {
            // Other keys must be TextViews because their shown text is what gets appended, so a
            // key labelled "7" appends "7".
            if(!(view instanceof TextView)) {
                return;
            }
            String text = ((TextView)view).getText().toString();
            onNumKeyBoardListener.appendText(text);
        }
    }

    public void setOnNumKeyBoardListener(OnNumKeyBoardListener onNumKeyBoardListener) {
        this.onNumKeyBoardListener = onNumKeyBoardListener;
    }

    /**
     * Receives the single characters to add and the delete requests. The keyboard keeps no text of
     * its own.
     */
    public interface OnNumKeyBoardListener{
        void appendText(String text);
        void onDelete();
    }
}
