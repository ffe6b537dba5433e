package com.telneria.xsz.wxapi;

import com.obrenex.slSdk.base.SlWXPayEntryActivity;

/**
 * The page WeChat opens in this app with a payment's result: handed to the H5 service SDK's cashier.
 */
public class WXPayEntryActivity extends SlWXPayEntryActivity {
}
