package com.norravia.trtc.http.bean.response;

/**
 * Answer of a recording removal.
 */
public class DeleteVideoResponse implements Response {
    private static final long serialVersionUID = 1L;
}
