/*
 * Wraps one BodyVO holding what is shared: a title, a description, a source text with a number,
 * and an outer URL. The outer request extends BaseRequest and BodyVO implements Serializable, so
 * the body travels with the request when it is serialized.
 */
package com.norravia.trtc.http.bean.request;

import java.io.Serializable;

/**
 * What the host app shares to its contacts (a meeting link, a replay).
 */
public class ShareRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setBodyVo is called; nothing here creates a default body.
     */
    private BodyVO bodyVo;

    public BodyVO getBodyVo() {
        return bodyVo;
    }

    public void setBodyVo(BodyVO bodyVo) {
        this.bodyVo = bodyVo;
    }

    public static class BodyVO implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String desc;
        private String source;
        /**
         * An int that defaults to 0 when not set.
         */
        private int sourceNum;
        /**
         * Held as a plain string; it is neither parsed nor checked here.
         */
        private String outerUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(int sourceNum) {
            this.sourceNum = sourceNum;
        }

        public String getOuterUrl() {
            return outerUrl;
        }

        public void setOuterUrl(String outerUrl) {
            this.outerUrl = outerUrl;
        }
    }
}
