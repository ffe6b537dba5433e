// Stand-in for Umeng share (not served): with no share service, a share is handed to Android's own share sheet
// (ACTION_SEND with the text, or the web page's title and link, or the image link) and reported started and done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.web = new UMWeb(video.url);
        web.setTitle(video.title);
        web.setDescription(video.description);
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        this.web = new UMWeb(music.url);
        web.setTitle(music.title);
        web.setDescription(music.description);
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        String body = text;
        if (web != null) {
            body = (web.title == null ? "" : web.title + "\n") + (web.description == null ? "" : web.description + "\n") + web.url;
        } else if (image != null && image.url != null) {
            body = image.url;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(Intent.createChooser(send, platform == null ? null : platform.getName()));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // This is reported as soon as the chooser opens, before the user picks anything, and
        // onCancel is never called here, while Umeng reports the platform's own outcome.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
