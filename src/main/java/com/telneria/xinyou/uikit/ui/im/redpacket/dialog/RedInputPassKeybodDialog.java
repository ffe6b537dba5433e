/*
 * Full-width dialog that slides in from the bottom and holds an InputPassWordKeybord view built in
 * code; the close button with id btn_close dismisses it. Like the other red packet dialogs, it is
 * one shared instance: getInstance(Context) creates it lazily, the no-argument getInstance
 * requires that earlier call, and onRecycleDialog clears the reference so the next
 * getInstance(Context) builds a new dialog.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PreconditionUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.InputPassWordKeybord;

public class RedInputPassKeybodDialog extends CommonBusinessDialog<RedInputPassKeybodDialog> {

    private static RedInputPassKeybodDialog mInputPasskeyboddialog;


    protected RedInputPassKeybodDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Unlike the other dialogs, this builder is given the xy_im_nodim_dialog style resource.
        return new CommonDialog.Builder(context, R.style.xy_im_nodim_dialog)
                .setContentView(new InputPassWordKeybord(context))
                .fullWidth()
                .animateFormBottom()
                .setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .build();
    }


    public static RedInputPassKeybodDialog getInstance(Context context) {
        if (mInputPasskeyboddialog == null) {
            // Double-checked creation under the CommonBusinessDialog class lock; any later context
            // is ignored.
            synchronized (CommonBusinessDialog.class) {
                if (mInputPasskeyboddialog == null) {
                    mInputPasskeyboddialog = new RedInputPassKeybodDialog(context);
                }
            }
        }
        return mInputPasskeyboddialog;
    }

    public static RedInputPassKeybodDialog getInstance() {
        // Fails with the given message when no instance exists.
        PreconditionUtils.checkNotNull(mInputPasskeyboddialog, "请先调用getInstance(Context context)来初始化并创建对象...");
        return mInputPasskeyboddialog;
    }


    @Override
    protected void onRecycleDialog() {
        mInputPasskeyboddialog = null;
    }

}
