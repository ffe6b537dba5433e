/*
 * No-op implementation of QMUI's link click listener; subclasses override just the phone, mail or
 * web callbacks they need.
 */
package com.telneria.xinyou.uikit.ui.im.listener;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class SimpleLinkClickListener implements QMUILinkTextView.OnLinkClickListener {

    @Override
    public void onTelLinkClick(String phoneNumber) {

    }

    @Override
    public void onMailLinkClick(String mailAddress) {

    }

    @Override
    public void onWebUrlLinkClick(String url) {

    }
}
