/*
 * Returns a new ImageBuilder bound to the given context; each call makes a fresh builder.
 */
package com.telneria.xinyou.uikit.ui.im;

import android.content.Context;

import com.telneria.xinyou.uikit.ui.im.helper.ImageBuilder;

public class CombineBitmap {

    public static ImageBuilder init(Context context){

        return new ImageBuilder(context);
    }


}
