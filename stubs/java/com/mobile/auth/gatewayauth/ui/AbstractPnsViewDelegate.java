// Stand-in for Aliyun number-auth's custom-view delegate (see PhoneNumberAuthHelper: no page is
// drawn, so onViewCreated is not called).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
