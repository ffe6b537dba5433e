package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.widget.BaseAdapter;

/**
 * A Holder whose content comes from a BaseAdapter and reports item clicks.
 */
public interface HolderAdapter extends Holder{
    /**
     * Set a listener that will be invoked when an item in this dialog is
     * Click.
     *
     * @param listener The listener to be invoked.
     */
    void setOnItemClickListener(OnHolderListener listener);

    void setAdapter(BaseAdapter adapter);

}
