// Stand-in for Umeng share (not served): a music link to share.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public final String url;

    public UMusic(String url) {
        this.url = url;
    }
}
