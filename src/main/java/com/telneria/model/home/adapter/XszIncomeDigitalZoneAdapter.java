/*
 * Backs a list of plain strings with a single row layout, starting from an empty list; convert
 * binds nothing, so each row shows only what its layout defines.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

// 所得税专区
public class XszIncomeDigitalZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

   public XszIncomeDigitalZoneAdapter(){
       super(R.layout.xsz_main_item_digital_zone, new ArrayList<>());
   }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
