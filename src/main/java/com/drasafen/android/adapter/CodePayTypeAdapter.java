/*
 * Backs a ListView of payment sources, each row showing a source's name, logo, available amount
 * and a check mark. A row counts as usable only when its amount is positive, taking canUseAmt for
 * bizKind "71" and payableBalance for every other kind. Tapping a usable row rewrites the
 * isChoosed flag on every bean and hands the whole list to the registered listener, so the chosen
 * source is read back from those flags rather than from an index. The list and the selection
 * methods are synchronized on the adapter.
 */
package com.drasafen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.PayTextUtil;
import com.drasafen.android.util.AmountFormatter;

import java.util.List;

public final class CodePayTypeAdapter extends BaseAdapter {
    private List<IousInfoDataBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Read only by setItems; selectItem does not update it, so it keeps whatever value a caller
     * writes.
     */
    public int selectedIndex = -1;

    private OnPayTypeSelectListener codePayTypeListener;

    public interface OnPayTypeSelectListener {
        void onPayTypeSelected(List<IousInfoDataBean> payTypeAdapter);
    }

    public CodePayTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setOnCodePayTypeSelectListener(OnPayTypeSelectListener listener) {
        this.codePayTypeListener = listener;
    }

    /**
     * At the default selectedIndex of -1, selectItem returns at once, so the beans keep their own
     * isChoosed flags and no refresh is requested here.
     */
    public final synchronized void setItems(List<IousInfoDataBean> items) {
        this.items = items;
        selectItem(this.selectedIndex);
    }

    public final synchronized List<IousInfoDataBean> getItems() {
        return this.items;
    }

    /**
     * Each row's flag is set false except the row at index, which is set true only when the amount
     * of the row at index is positive. For example, with three rows and index 1 holding a bizKind
     * "71" bean whose canUseAmt is 0, all three end up unchosen.
     */
    public final synchronized void selectItem(int index) {
        if (getCount() <= 0 || index < 0 || index >= getCount()) {
            return;
        }
        for (int i = 0; i < getCount(); ++i) {
            IousInfoDataBean item = (IousInfoDataBean) getItem(index);
            String amount = TextUtils.equals(item.getBizKind(), "71") ? "" + item.getCanUseAmt() : item.getPayableBalance();
            boolean isChoosed = (index == i) && AmountFormatter.isPositiveAmount(amount);
            this.items.get(i).setChoosed(isChoosed);
        }
        notifyDataSetChanged();
    }

    /**
     * The index must lie within the list; a non-empty list passes it straight to List.get.
     */
    public final synchronized boolean isSelectable(int index) {
        if (getCount() <= 0) {
            return false;
        }
        IousInfoDataBean item = (IousInfoDataBean) getItem(index);
        if (item == null) {
            return false;
        }
        String amount = TextUtils.equals(item.getBizKind(), "71") ? "" + item.getCanUseAmt() : item.getPayableBalance();
        return AmountFormatter.isPositiveAmount(amount);
    }

    @Override
    public final int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for an empty list so getView and isSelectable can bail out; a non-empty
        // list still needs an in-range position.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CodePayTypeViewHolder holder;

        if (convertView == null) {
            holder = new CodePayTypeViewHolder();
            convertView = inflater.inflate(R.layout.juhe_pay_item_codepaytype_item, null);
            holder.container = convertView.findViewById(R.id.container);
            holder.nameView = convertView.findViewById(R.id.item_payment_name);
            holder.checkView = convertView.findViewById(R.id.item_payment_check);
            holder.logoView = convertView.findViewById(R.id.item_payment_logo);
            holder.amountView = convertView.findViewById(R.id.text_capable_amount);
            convertView.setTag(holder);
        } else {
            holder = (CodePayTypeViewHolder) convertView.getTag();
        }
        // Cleared before the null check so a recycled row whose bean is missing does not keep a
        // click handler from its earlier position.
        holder.container.setOnClickListener(null);

        IousInfoDataBean data = (IousInfoDataBean) getItem(position);
        if (data == null) return convertView;

        String bizKind = data.getBizKind();
        String subBizKind = data.getSubBizKind();
        String canUseTipTemp = context.getResources().getString(R.string.can_use_amount);
        boolean isSufficient = false;
        int correspondingIcon = 0;
        String canUsePayType = "";
        // Kind "71" rows take their icon from the sub-kind: "711", "713" and "712" each have their
        // own drawable, and any other sub-kind falls back to ic_ious_jh.
        if (TextUtils.equals(bizKind, "71")) {
            boolean isMashang = TextUtils.equals("711", subBizKind);
            boolean isPrivate = TextUtils.equals("713", subBizKind);
            boolean isPre = TextUtils.equals("712", subBizKind);
            if (isMashang) {
                correspondingIcon = R.drawable.ic_ious_jh;
            } else if (isPrivate) {
                correspondingIcon = R.drawable.ic_private_ious_jh;
            } else if (isPre) {
                correspondingIcon = R.drawable.ic_pre_ious_jh;
            }

            canUsePayType = PayTextUtil.getFundSourceText(subBizKind);
            holder.nameView.setText(canUsePayType);
            if (correspondingIcon != 0) {
                holder.logoView.setImageResource(correspondingIcon);
            } else {
                holder.logoView.setImageResource(R.drawable.ic_ious_jh);
            }

            canUseTipTemp = String.format(canUseTipTemp, AmountFormatter.formatCurrency("" + data.getCanUseAmt()));
            isSufficient = AmountFormatter.isPositiveAmount("" + data.getCanUseAmt());
        } else {
            holder.logoView.setImageResource(R.drawable.ic_hyl_wallet_small_icon);
            String payTypeNamePlaceholder = context.getResources().getString(R.string.pay_type_name_placeholder);
            String acctNumber = data.getAcctNumber();
            // Everything but the last four characters is passed as the mask length, so a
            // 10-character number gives 6; a null, empty or up to four-character number gives 0.
            int maskLength = !TextUtils.isEmpty(acctNumber) && acctNumber.length() > 4 ? acctNumber.length() - 4 : 0;
            acctNumber = PayTextUtil.maskString(acctNumber, maskLength);
            canUsePayType = String.format(payTypeNamePlaceholder, data.getAcctTypeName(), acctNumber);
            holder.nameView.setText(canUsePayType);

            canUseTipTemp = String.format(canUseTipTemp, AmountFormatter.formatCurrency("" + data.getPayableBalance()));
            isSufficient = AmountFormatter.isPositiveAmount("" + data.getPayableBalance());
        }

        // A row with a non-positive amount shows the unselectable box whatever its isChoosed flag
        // says.
        int checkrid = R.drawable.checkbox_bg_unselectable;
        if (isSufficient) {
            // 选择状态
            checkrid = data.isChoosed() ?
                    R.drawable.icon_check_selected : R.drawable.icon_check_unselected;
        } else {
            // 不可用
            checkrid = R.drawable.checkbox_bg_unselectable;
        }
        holder.checkView.setBackgroundResource(checkrid);
        holder.amountView.setText(canUseTipTemp);

        // The position is captured at bind time; isSelectable re-checks the amount on click
        // instead of reusing isSufficient.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is not selectable leaves the current choice as it is. A selectable one
                // is chosen and the listener receives the whole list, so callers find the choice
                // through the isChoosed flags.
                if (isSelectable(position)) {
                    selectItem(position);
                    if (codePayTypeListener != null) {
                        codePayTypeListener.onPayTypeSelected(getItems());
                    }
                }
            }
        });
        return convertView;
    }

    static final class CodePayTypeViewHolder {
        FrameLayout container;
        ImageView checkView;
        TextView nameView;
        TextView amountView;
        ImageView logoView;
    }
}
