package com.telneria.xinyou.uikit.ui

import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils

class TakeVideoPhotoPermissionCallback : CameraUtils.CameraPermissionsCallback {
    override fun grant() {
    }

    override fun refuse() {
    }

}
