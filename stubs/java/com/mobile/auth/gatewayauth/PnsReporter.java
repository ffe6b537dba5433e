// Stand-in for Aliyun number-auth's reporter (see PhoneNumberAuthHelper): nothing is reported.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
