package com.telneria.xsz.wxapi;

import com.drasafen.android.BaseWXEntryActivity;

/**
 * The page WeChat opens in this app after a mini program returns: handed to the pay SDK.
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
