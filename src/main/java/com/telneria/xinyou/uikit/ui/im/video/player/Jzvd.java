/*
 * A player frame where the poster covers the engine until playback starts, with a static CURRENT
 * pointing to the one playing player. startVideo first releases CURRENT, builds the engine from
 * the class given to setUp, plays the URL and becomes CURRENT, so setUp must come before
 * startVideo. releaseAllVideos and backPress stop CURRENT and bring its poster back.
 */
package com.telneria.xinyou.uikit.ui.im.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.ui.im.video.custmedia.JZMediaExo;

/**
 * 视频播放器：封面图 posterImageView 盖在播放引擎上，开始播放后隐藏。
 * 同一时刻只有一个播放器在播（CURRENT）。
 */
public class Jzvd extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    protected static Jzvd CURRENT;

    public final ImageView posterImageView;
    public Bitmap thumbnail;
    protected int state = STATE_NORMAL;
    protected String url;
    protected JZMediaExo media;
    private Class<?> mediaClass;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = new ImageView(context);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only the URL and the engine class are kept; title and screen are ignored.
     */
    public void setUp(String url, String title, int screen, Class<?> mediaClass) {
        this.url = url;
        this.mediaClass = mediaClass;
    }

    public void startVideo() {
        releaseAllVideos();
        try {
            // The class must have a public (Jzvd) constructor and be a JZMediaExo; otherwise this
            // throws IllegalStateException or ClassCastException.
            media = (JZMediaExo) mediaClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        media.start(url);
        posterImageView.setVisibility(View.GONE);
        state = STATE_PLAYING;
        CURRENT = this;
    }

    /**
     * Without an engine only the state is reset; the poster is shown again only when an engine
     * existed.
     */
    protected void release() {
        if (media != null) {
            media.release();
            posterImageView.setVisibility(View.VISIBLE);
            media = null;
        }
        state = STATE_NORMAL;
    }

    /**
     * @return 有播放器在播时停下它并返回 true（返回键由播放器消费）
     */
    public static boolean backPress() {
        // Only a playing CURRENT consumes the back press; a CURRENT in the normal state is left as
        // it is, and false is returned.
        if (CURRENT != null && CURRENT.state == STATE_PLAYING) {
            releaseAllVideos();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (CURRENT != null) {
            CURRENT.release();
            CURRENT = null;
        }
    }
}
