package com.telneria.xinyou.uikit.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class PhoneCallPermissionClickListener(private val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
    override fun onClick(v: View?) {
        // Without CALL_PHONE, the PHONE group is requested first. The call is placed only after a
        // grant.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.permission("PHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Checks CALL_PHONE itself again after the grant. If it is still missing,
                        // no call is placed.
                        if (ActivityCompat.checkSelfPermission(activity,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return
                        }
                        bottomSheet.dismiss()
                        activity.callPhone()
                    }

                    override fun onDenied() {
                        // A denial only shows a toast.
                        ToastUtils.showShort("没有权限")
                    }

                }).request()
        }else{
            bottomSheet.dismiss()
            activity.callPhone()
        }
        //关闭BottomSheet
        bottomSheet.dismiss()
    }
}
