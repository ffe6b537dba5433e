/*
 * Image view that takes its picture from the imageResource and image_type attributes: the
 * constructors only read and store them, and the picture is set in onFinishInflate, so it is
 * applied once the view has been inflated from XML. Type 0 sets the resource directly, and type 1
 * hands it to ImageLoadUtils as a GIF.
 */
package com.lansavio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lansavio.base.R;
import com.lansavio.base.image.ImageLoadUtils;

public class LoadingProgressImageView extends AppCompatImageView {

    private int imageType;//图片的加载方式
    private int imageResource;//图片资源文件


    public LoadingProgressImageView(Context context) {
        this(context, null);
    }

    public LoadingProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context, attrs, 0);
    }

    public LoadingProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase(context, attrs, defStyleAttr);
    }

    private void initBase(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingProgressImageView, defStyleAttr, 0);
        // 0 is the default when the attribute is absent, and loadImage treats it as nothing to
        // load.
        imageResource = typedArray.getResourceId(R.styleable.LoadingProgressImageView_imageResource, 0);
        imageType = typedArray.getInt(R.styleable.LoadingProgressImageView_image_type, 0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadImage();
    }

    private void loadImage() {
        if (imageResource <= 0) {
            return;
        }
        switch (imageType) {
            //图片资源文件
            case 0:
                setImageResource(imageResource);
                break;
            case 1://GIF格式
                ImageLoadUtils.displayGIFImage(getContext(), this, imageResource, android.R.color.transparent, android.R.color.transparent);
                break;
            // Any other image_type value leaves the view without an image set here.
            default:
                break;
        }
    }
}
