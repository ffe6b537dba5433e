/*
 * Holds a single shared string constant used when handling scanned QR codes.
 */
package com.telneria.lib.common.module_base.ui.scan

object XszQRCodeConst {

    const val PC_Login = "SCUI" //扫一扫扫描登录二维码
}
