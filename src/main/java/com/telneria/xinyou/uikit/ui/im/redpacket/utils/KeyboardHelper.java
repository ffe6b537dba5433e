package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * Soft keyboard show/hide/visibility: QMUI's helper under the name the red packet screens use.
 */
public class KeyboardHelper extends QMUIKeyboardHelper {
}
