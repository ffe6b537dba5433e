// Stand-in for the YS pay control's request (vendor jar, not served): what PayImp.pay is asked to pay.
package core;

/**
 * Holds the channel, pay info and both trade numbers from Builder; unset fields stay null, and
 * build checks nothing.
 */
public class RequestEntity {
    public final String channel;
    public final String payInfo;
    public final String tradeNo;
    public final String outTradeNo;

    private RequestEntity(Builder b) {
        channel = b.channel;
        payInfo = b.payInfo;
        tradeNo = b.tradeNo;
        outTradeNo = b.outTradeNo;
    }

    public static class Builder {
        private String channel;
        private String payInfo;
        private String tradeNo;
        private String outTradeNo;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPayInfo(String payInfo) {
            this.payInfo = payInfo;
            return this;
        }

        public Builder setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
            return this;
        }

        public Builder setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        public RequestEntity build() {
            return new RequestEntity(this);
        }
    }
}
