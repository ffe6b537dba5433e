/*
 * Shows the payment channels in a RecyclerView, one row per SlPaymentInfoModel, with a name and
 * icon looked up from the channel type and a checkbox that mirrors the model's selected flag.
 * Tapping a row or its checkbox makes that entry the only selected one, reports its position to
 * the SlPayWayListener, and redraws every row. The view holder styles itself once for dark or
 * light mode, using the adapter's context and darkMode. The list is kept by reference, so
 * selection changes are written into the caller's models.
 */
package com.obrenex.slSdk.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.enmu.SlPayWaysEnum;
import com.obrenex.slSdk.model.SlPaymentInfoModel;
import com.obrenex.slSdk.pay.listener.SlPayWayListener;

import java.util.ArrayList;
import java.util.List;

public class SlPayWaysAdapter extends RecyclerView.Adapter<SlPayWaysAdapter.PayWayItemViewHolder> {
    public final String logTag = "SlPayWaysAdapter";
    /**
     * Read by each view holder's constructor to resolve colours and drawables.
     */
    public Context context;
    public List<SlPaymentInfoModel> payWays = new ArrayList<>();
    /**
     * Only read when a holder is created, so changing it later leaves existing holders in the old
     * colours.
     */
    public Boolean darkMode = false;
    public SlPayWayListener wayListener = null;

    public SlPayWaysAdapter(Context context, Boolean darkMode, List<SlPaymentInfoModel> payWays, SlPayWayListener wayListener) {
        this.context = context;
        this.darkMode = darkMode;
        // Kept as given rather than copied; a null list is allowed and makes getItemCount return
        // 0.
        this.payWays = payWays;
        this.wayListener = wayListener;
    }

    /**
     * Both types inflate the same row layout; with a null or empty list the count is 0, so no row
     * is ever bound as empty.
     */
    public final Integer viewTypeEmpty = 0, viewTypeItem = 1;

    @Override
    public int getItemCount() {
        if (payWays != null && payWays.size() > 0) {
            return payWays.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (payWays != null && payWays.size() > 0 && position > -1) {
            return viewTypeItem;
        } else {
            return viewTypeEmpty;
        }
    }

    @Override
    public PayWayItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slsdk_payment_item, parent, false);
        return new PayWayItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayWayItemViewHolder holder, final int position) {
        if (getItemViewType(position) == viewTypeItem) {
            if (holder instanceof PayWayItemViewHolder) {
                // The divider is hidden on the last row only, e.g. position 3 of 4 entries;
                // INVISIBLE keeps its space, so row heights stay equal.
                if (position == (payWays.size() - 1)) {
                    holder.getLineView().setVisibility(View.INVISIBLE);
                } else {
                    holder.getLineView().setVisibility(View.VISIBLE);
                }

                holder.getNameView().setText(SlPayWaysEnum.getSlPayName(payWays.get(position).getChannelType()));
                holder.getIconView().setImageResource(SlPayWaysEnum.getSlPayIcon(payWays.get(position).getChannelType()));

                // The position is captured at bind time; this stays valid because every click ends
                // in notifyDataSetChanged, which rebinds all rows.
                holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping an entry that is already selected does not clear it: the
                            // listener is called again and the flag stays true.
                            if (payWays.get(position).getSelected()) {
                                if (wayListener != null) {
                                    wayListener.onWaySelected(position);
                                }

                                payWays.get(position).setSelected(true);
                                // The refresh also undoes the checkbox's own toggle on click,
                                // since the rebind sets it back from the model.
                                notifyDataSetChanged();
                            } else {
                                // All flags are cleared before this one is set, so at most one
                                // entry is selected; here the listener runs after the models
                                // change.
                                for (int i = 0; i < payWays.size(); i++) {
                                    payWays.get(i).setSelected(false);
                                }

                                payWays.get(position).setSelected(true);
                                if (wayListener != null) {
                                    wayListener.onWaySelected(position);
                                }
                                // A full refresh is needed because the row that was selected
                                // before must also be redrawn unchecked.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Any exception is printed and the click is ignored.
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping anywhere on the row does the same as tapping the checkbox.
                holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (payWays.get(position).getSelected()) {
                                if (wayListener != null) {
                                    wayListener.onWaySelected(position);
                                }

                                payWays.get(position).setSelected(true);
                                notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < payWays.size(); i++) {
                                    payWays.get(i).setSelected(false);
                                }

                                payWays.get(position).setSelected(true);
                                if (wayListener != null) {
                                    wayListener.onWaySelected(position);
                                }
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                try {
                    // setChecked does not fire the OnClickListener, so restoring the state here
                    // cannot start a selection loop.
                    holder.getCheckBox().setChecked(payWays.get(position).getSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A non-static inner class, so it can read the adapter's context and darkMode.
     */
    public class PayWayItemViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout, lineView;
        public ImageView iconView;
        public TextView nameView;
        public CheckBox checkBox;

        public PayWayItemViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.slsdk_payment_item_rl);
            iconView = itemView.findViewById(R.id.slsdk_payment_item_icon);
            nameView = itemView.findViewById(R.id.slsdk_payment_item_name);
            checkBox = itemView.findViewById(R.id.slsdk_payment_item_cb);
            lineView = itemView.findViewById(R.id.slsdk_payment_item_line);


            nameView.setTextColor(context.getResources().getColor(darkMode ? (R.color.c_ABA9B3) : (R.color.c_333333)));
            checkBox.setButtonDrawable(context.getResources().getDrawable(darkMode ? (R.drawable.slsdk_black_payways_checkbox_selector) : (R.drawable.slsdk_payways_checkbox_selector)));
            lineView.setBackgroundColor(context.getResources().getColor(darkMode ? (R.color.c_343240) : (R.color.c_EEEEEE)));
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public View getRootLayout() {
            return rootLayout;
        }

        public View getLineView() {
            return lineView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
