/*
 * Response type whose only member is a fixed serialVersionUID; it carries no fields of its own.
 */
package com.norravia.trtc.http.bean.response;

public class ChangeSettingResponse implements Response {
    private static final long serialVersionUID = 4094250483862402247L;
}
