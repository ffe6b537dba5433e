/*
 * Edits a group name and returns it to the caller. The clear button is visible only while the
 * field has text. Confirming trims the input and sets `RESULT_OK` with the name under "data" only
 * when it is non-empty. The screen then finishes either way, so a blank name comes back with the
 * activity's default cancelled result.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyGroupSettingActivityNameBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public class GroupSettingNameActivity extends QMUIFragmentActivity implements View.OnClickListener {

    private XyGroupSettingActivityNameBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyGroupSettingActivityNameBinding.inflate(getLayoutInflater());
        // The left and right title-bar views are custom layouts, so the back button is reached
        // through its own binding and the confirm button by id.
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());

        setContentView(vb.getRoot());
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initListener() {
        vbLeft.btnBack.setOnClickListener(this);
        vb.vClear.setOnClickListener(this);
        // The confirm button is looked up by id inside the right custom view, so `onClick` matches
        // it by id rather than by reference.
        vb.titleBar.getRightCustomView().findViewById(R.id.btn_confirm).setOnClickListener(this);
        vb.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This keeps the clear button in step with the text: it is hidden whenever the
                // field becomes empty, including after the clear button itself empties it.
                if (TextUtils.isEmpty(s.toString())) {
                    vb.vClear.setVisibility(View.GONE);
                } else {
                    vb.vClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void initData() {
        vbLeft.previousPageText.setText("群设置");
    }

    @Override
    public void onClick(View v) {
        if (v == vb.vClear) {
            vb.edtName.setText("");
        } else if (v == vbLeft.btnBack) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            // Surrounding spaces are trimmed, so input of only spaces counts as empty and no
            // result is set.
            String name = vb.edtName.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                Intent intent = new Intent();
                intent.putExtra("data", name);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }
}
