package com.norravia.trtc.http.bean.response;

public class InviteParticipatoResponse implements Response {
    private static final long serialVersionUID = 3161648176292014533L;

}
