package com.telneria.xinyou.uikit.ui.im.collect.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

/**
 * QMUI's popups, with one holding a menu list: the adapter's rows in a RecyclerView.
 */
public class QMUIPopups {

    public static QMUIPopup recyclerviewPopup(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return com.qmuiteam.qmui.widget.popup.QMUIPopups.popup(context).view(list);
    }

    public static QMUIFullScreenPopup fullScreenPopup(Context context) {
        return com.qmuiteam.qmui.widget.popup.QMUIPopups.fullScreenPopup(context);
    }
}
