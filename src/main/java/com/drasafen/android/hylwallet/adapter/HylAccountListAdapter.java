/*
 * Each bind compares an account's payable balance with the shared amount to choose the name color
 * and the check icon, and forwards row clicks to an optional listener. The adapter keeps no
 * selection of its own: the selected flag lives on each account, so the listener changes it.
 */
package com.drasafen.android.hylwallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.R;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.listener.OnItemClickListener2;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.PayTextUtil;

import java.util.List;

/**
 * Wallet accounts to pay from. A row whose payable balance is below amount is greyed out; the
 * chosen one shows a check mark. Callers assign amount and accounts and call notify themselves.
 */
public class HylAccountListAdapter extends RecyclerView.Adapter<HylAccountListAdapter.AccountViewHolder> {
    public String amount;
    public List<HYLWalletAccountBean> accounts;
    private OnItemClickListener2<HYLWalletAccountBean> listener;

    public void setOnItemClickListener(OnItemClickListener2<HYLWalletAccountBean> listener) {
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.juhe_item_hyl_account, parent, false));
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, int position) {
        final HYLWalletAccountBean account = accounts.get(position);
        // Equal amounts count as enough: with balance 50.00 and amount 50.00 compareTo gives 0 and
        // the row is enabled; with balance 49.99 it is negative and the row is greyed.
        boolean enough = PayTextUtil.parseAmount(account.getPayableBalance()).compareTo(PayTextUtil.parseAmount(amount)) >= 0;
        holder.nameView.setText(account.getAcctTypeName());
        holder.balanceView.setText(AmountFormatter.formatAmount(account.getPayableBalance()));
        holder.nameView.setTextColor(holder.context.getResources().getColor(enough
                ? R.color.juhe_pay_sdk_page_item_content_text_color : R.color.juhe_pay_sdk_input_hint_text_color));
        // A short row shows the unselectable box whatever its selected flag says; otherwise the
        // flag picks the checked or unchecked icon.
        holder.checkView.setImageResource(!enough ? R.drawable.checkbox_bg_unselectable
                : account.isSelected() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected);
        // The click is forwarded for greyed rows too, so the listener must reject a short account
        // itself; the listener field is read at click time, so setting it later reaches rows
        // already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not at bind, so it reflects
                    // moves since then.
                    listener.onItemClick(account, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached to call get
        // on it.
        return CollectionUtil.isEmpty(accounts) ? 0 : accounts.size();
    }

    static final class AccountViewHolder extends RecyclerView.ViewHolder {
        final Context context;
        final TextView nameView;
        final TextView balanceView;
        final ImageView checkView;

        AccountViewHolder(View itemView) {
            super(itemView);
            // Kept so onBindViewHolder can look up colors from the row's own Context.
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_account_name);
            balanceView = itemView.findViewById(R.id.tv_account_balance);
            checkView = itemView.findViewById(R.id.iv_account_check);
        }
    }
}
