// Stand-in for ChinaUMS' unified pay request (vendor jar, not served).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
