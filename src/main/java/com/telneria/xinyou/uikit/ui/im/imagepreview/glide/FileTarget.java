/*
 * A CustomTarget<File> whose three callbacks do nothing, so a Glide download into it has no effect
 * until a subclass overrides onResourceReady or onLoadFailed, as DownloadPictureUtil does.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide downloadOnly() 的目标：下载到缓存的文件，由子类处理成功与失败
 */
public class FileTarget extends CustomTarget<File> {
    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
