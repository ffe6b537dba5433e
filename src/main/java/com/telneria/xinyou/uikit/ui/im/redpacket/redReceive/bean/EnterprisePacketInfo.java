/*
 * Public string fields read by EnterpriseEnvolopeDialog.setData to fill its logo, company, amount
 * and greeting.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean;

public class EnterprisePacketInfo {
    public String logo;
    public String compName;
    public String content;
    public String greeting;
    public String amount;
}
