/*
 * Displays an image, or a frame taken from a remote video, sized to its content, and remembers
 * that size per url so later binds can lay out at once. setup first looks for a cached width and
 * height pair for the url. With a pair, it sets the layout params and mask size directly and lets
 * Glide draw into the view. Without one, it loads the bitmap only to learn its size, runs that
 * size through ImageSize, then applies and caches the result. onMeasure reads the same state, and
 * an optional mask layer is kept the same size as the image.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.ui.im.util.ImageSize;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.io.File;

public class ScaledImageView extends RoundedImageView {
    /**
     * Optional overlay supplied by setUpMask; it may be null, so each use is guarded.
     */
    QMUIFrameLayout maskLayer;
    private String url;
    /**
     * Display size computed from the loaded bitmap; onMeasure reads it only while bitmap is
     * non-null, and both are set together in onResourceReady.
     */
    private ImageSize wh;
    /**
     * Upper bound in pixels passed to Glide's override; dp2px scales by screen density, so 500dp
     * becomes 1500px at density 3.
     */
    private int maxWidth = ConvertUtils.dp2px(500);
    private int maxHeight = ConvertUtils.dp2px(500);
    private RequestOptions options;
    /**
     * Set only by the first size-probing load and cleared by setup and on detach; whether it is
     * set decides if onMeasure uses wh or the cached pair.
     */
    private Bitmap bitmap;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setup(String url) {
        // Clearing first drops the previous url's bitmap; otherwise a reused view would measure
        // with the old size, and the callback's null check would ignore the new load.
        this.bitmap = null;
        this.url = url;

        // A pair exists only after an earlier size-probing load for this same url stored it below.
        Pair<Integer, Integer> pair = MmkvUtil.getInstance().getPair(url);
        // Precondition: the view must already have layout params from its parent, because they are
        // written in place and reapplied.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Remote urls are shown as an OSS video snapshot
        String showUrl = new File(url).exists() ? url : url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_600,h_600,m_fast";

        // Fast path: the size is known, so the view and mask are sized before Glide delivers the
        // image.
        if (pair != null) {
            layoutParams.width = pair.first;
            layoutParams.height = pair.second;

            showMaskLayer(layoutParams);
            setLayoutParams(layoutParams);
            GlideUtils.with().displayImage(showUrl, this, options);

        } else {
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                ViewGroup.LayoutParams finalLayoutParams = layoutParams;
                // On the first load the bitmap comes from showUrl, and only its
                // size is used.
                GlideUtils.with().loadImageBitmap(showUrl, new CustomViewTarget<ScaledImageView, Bitmap>(this) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Only the first delivery sets the size; later deliveries for the same
                        // bind are ignored.
                        if (bitmap == null) {
                            bitmap = resource;
                            // The raw bitmap dimensions go through ImageSize to get the display
                            // size, which becomes both the layout params and the measured size.
                            wh = new ImageSize(getContext(), bitmap.getWidth(), bitmap.getHeight()).invoke();
                            finalLayoutParams.width = (int) wh.getWidth();
                            finalLayoutParams.height = (int) wh.getHeight();
                            if (maskLayer != null) {
                                maskLayer.setVisibility(View.VISIBLE);
                            }

                            setLayoutParams(finalLayoutParams);
                            // The size is cached under url rather than showUrl, so the next setup
                            // with the same url takes the fast path.
                            MmkvUtil.getInstance().putPair(url, new Pair<>(finalLayoutParams.width, finalLayoutParams.height));
                            showMaskLayer(finalLayoutParams);
                        }
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        LogUtils.e("placeholder");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                }, options);
            }
        }
    }

    /**
     * Matches the mask's size to the image and shows it; the mask's layout params are reapplied
     * only when a dimension differs, which avoids an extra layout pass.
     */
    private void showMaskLayer(ViewGroup.LayoutParams layoutParams) {
        if (maskLayer != null) {
            ViewGroup.LayoutParams maskLayout = maskLayer.getLayoutParams();

            if (maskLayout.width != layoutParams.width || maskLayout.height != layoutParams.height) {
                maskLayout.width = layoutParams.width;
                maskLayout.height = layoutParams.height;

                maskLayer.setLayoutParams(maskLayout);
            }
            maskLayer.setVisibility(View.VISIBLE);
        }
    }

    public ScaledImageView(Context context) {
        this(context, null);
    }

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        options = new RequestOptions()
                .fitCenter()
                .override(maxWidth, maxHeight);
    }

    /**
     * Call this before setup so that either path can size the mask; the mask stays invisible until
     * a size is known.
     */
    public void setUpMask(QMUIFrameLayout maskLayer) {
        this.maskLayer = maskLayer;
        maskLayer.setVisibility(View.INVISIBLE);
    }

    /**
     * When a size is known, the measure specs are ignored: wh is used while the bitmap is held,
     * otherwise the cached pair for url, otherwise RoundedImageView's own measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            Pair<Integer, Integer> pair = MmkvUtil.getInstance().getPair(url);
            if (pair != null) {
                setMeasuredDimension(pair.first, pair.second);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            setMeasuredDimension((int) wh.getWidth(), (int) wh.getHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The probe load never sets the image itself, so this is where the probed bitmap is drawn
        // once the new layout params change the view's size.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the bitmap makes a later measure fall back to the cached pair for url.
        bitmap = null;
        super.onDetachedFromWindow();
    }
}
