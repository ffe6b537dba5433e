/*
 * Backs a list of payment channels in an Android list view: it draws each row and records which
 * rows are selected on the ChannelInfo objects themselves. setChannels stores the list and
 * remembers where the rows with biz codes 7104, 7304, 7204 (the IOU types) and 8104 (the HYL
 * wallet) sit. The setIousInfos family and setHylAccounts attach default accounts to those rows
 * through the remembered positions, so they must follow setChannels. refreshSelection then chooses
 * a starting selection, and onItemSelected applies a tap. A tap may combine an IOU row with the
 * 8104 row or a plain row when the IOU's usable amount is below amount. Most public methods are
 * synchronized on the adapter, and each change ends in notifyDataSetChanged so getView redraws
 * from the updated flags.
 */
package com.drasafen.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drasafen.android.R;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.util.AmountFormatter;
import com.drasafen.android.util.AmountUtil;
import com.drasafen.android.util.CollectionUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.PayTextUtil;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no selected position of its own: each ChannelInfo's selected flag is the only
 * record, and getView and the getSelected methods read it back. Position fields such as iousIndex
 * are only valid for the list most recently passed to setChannels.
 */
public class ChannelAdapter extends BaseAdapter {

    private static final String TAG = ChannelAdapter.class.getSimpleName();
    /**
     * Payment amount as text, written directly by the caller. Every affordability check parses it
     * with PayTextUtil.parseAmount, AmountUtil.toDecimal or AmountUtil and compares it with a
     * balance, so it needs a value before any selection or rendering method runs.
     */
    public String amount;
    private IousClickListener listener;
    /**
     * When true, both iousApplied and iousUsed being set locks the IOU rows: refreshSelection,
     * selectChannelAt and getView then refuse or grey them. When false, onItemSelected passes
     * every tap straight to selectChannelAt, which accepts an IOU row only when its white-bar
     * status is 1100.
     */
    public boolean exclusiveSelection = true;
    /**
     * Positions of the rows with codes 7104, 7204, 8104 and 7304, filled in by setChannels; -1
     * means no such row. The setters that take account lists read these positions directly when
     * writing to channels.
     */
    private int iousIndex = -1;
    private int preIousIndex = -1;
    private int hylIndex = -1;
    private int privateIousIndex = -1;
    /**
     * Index into the 8104 row's account list of the account last picked by selectHylAccount, or -1
     * when findAffordableHylIndex found none. It is passed unchanged to onHylAccountClick.
     */
    private int hylSelectedIndex = -1;
    /**
     * Each flag turns true once a setter attaches a default account to its row. refreshSelection
     * only tries to preselect a row type whose flag is true.
     */
    private boolean hasDefaultIous;
    private boolean hasDefaultPrivateIous;
    private boolean hasDefaultPreIous;
    private boolean hasDefaultHylAccount;
    /**
     * Last lists handed to the three IOU setters. The setters mark the chosen entry in them before
     * storing the list on the matching row.
     */
    private List<IousInfoDataBean> iousInfos;
    private List<IousInfoDataBean> privateIousInfos;
    private List<IousInfoDataBean> preIousInfos;
    private Context context;
    private List<ChannelInfo> channels;
    private LayoutInflater inflater;

    /**
     * Starts with an empty list rather than null, so getCount returns 0 and the list view can bind
     * the adapter before setChannels is called.
     */
    public ChannelAdapter(Context context) {
        this.context = context;
        this.channels = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the four row positions and the default flags for the 7104, 7204 and 8104 rows, then
     * empties the list in place. setChannels keeps the caller's list by reference, so clear()
     * empties that same caller-owned list. hasDefaultPrivateIous, hylSelectedIndex, iousApplied
     * and iousUsed keep their values.
     */
    public final synchronized void reset() {
        iousIndex = -1;
        privateIousIndex = -1;
        preIousIndex = -1;
        hylIndex = -1;
        hasDefaultIous = false;
        hasDefaultPreIous = false;
        hasDefaultHylAccount = false;

        if (channels != null) {
            channels.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the list by reference, not a copy, and records where each special code sits.
     * Positions are only written here and never cleared. A code missing from the new list keeps
     * whatever value reset or an earlier call left behind.
     */
    public final synchronized void setChannels(List<ChannelInfo> channels) {
        this.channels = channels;
        // There is no break, so if a code occurs twice the later position overwrites the earlier
        // one.
        for (int i = 0; i < this.channels.size(); i++) {
            if (TextUtils.equals(this.channels.get(i).getBizCode(), "7104")) {
                iousIndex = i;
            } else if (TextUtils.equals(this.channels.get(i).getBizCode(), "7304")) {
                privateIousIndex = i;
            } else if (TextUtils.equals(this.channels.get(i).getBizCode(), "7204")) {
                preIousIndex = i;
            } else if (TextUtils.equals(this.channels.get(i).getBizCode(), "8104")) {
                hylIndex = i;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Picks a starting selection by fixed priority: the 7104 row, then 7304, then 7204, then 8104,
     * and otherwise the first plain row. An IOU stage runs only when its default flag is set and
     * its row has white-bar status 1100, 1101 or 1102. The 8104 stage runs when its default
     * account is set. The first stage that runs normally ends the method. In exclusive mode with
     * the IOU lock on, an IOU stage instead leaves every row deselected and falls through to the
     * next stage.
     */
    public final synchronized void refreshSelection() {
        if (CollectionUtil.isEmpty(channels)) {
            return;
        }

        // bGo ends up true unless both iousApplied and iousUsed are true, which is the lock state
        // that exclusive mode respects.
        boolean bGo = iousApplied && iousUsed;
        bGo = !(bGo);
        if (iousIndex >= 0) {
            boolean hasWhiteBar = TextUtils.equals("1100", channels.get(iousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1101", channels.get(iousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1102", channels.get(iousIndex).getWhiteBarStatus());
            if (hasDefaultIous && hasWhiteBar) {
                // Rewrites every row, so at most the 7104 row stays selected and every other
                // selection is cleared. The row is selected only if its default account's
                // canUseAmt is above "0.0". For example, a canUseAmt of "0.00" leaves nothing
                // selected, and in non-exclusive mode the method still returns after this stage.
                for (int i = 0; i < channels.size(); i++) {
                    boolean canSelected = false;
                    IousInfoDataBean defaultIous = channels.get(iousIndex).getDefaultIous();
                    if (defaultIous != null) {
                        canSelected = AmountUtil.isGreaterThan(defaultIous.getCanUseAmt(), "0.0");
                    }

                    if (exclusiveSelection) {
                        channels.get(i).setSelected(i == iousIndex && canSelected && bGo);
                    } else {
                        channels.get(i).setSelected(i == iousIndex && canSelected);
                    }
                }
                // After the loop, at most the 7104 row is selected, so this reads that row's
                // usable amount into usedIousAmount. getView subtracts usedIousAmount from amount
                // when judging the 8104 row.
                ChannelInfo iousInfo = getSelectedIousChannel();
                if (iousInfo != null) {
                    IousInfoDataBean defaultIous = iousInfo.getDefaultIous();
                    if (defaultIous != null) {
                        usedIousAmount = defaultIous.getCanUseAmt();
                    }

                }
                // With the IOU locked in exclusive mode, go on to the next channel type
                if (exclusiveSelection) {
                    // In exclusive mode, stopping depends on bGo. With the lock on, the loop above
                    // deselected everything, so control drops to the 7304 stage.
                    if (bGo) {
                        notifyDataSetChanged();
                        return;
                    }
                } else {
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        // Same steps as the 7104 stage, but for the 7304 row and its getDefaultPrivateIous
        // account.
        if (privateIousIndex >= 0) {
            boolean hasWhiteBar = TextUtils.equals("1100", channels.get(privateIousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1101", channels.get(privateIousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1102", channels.get(privateIousIndex).getWhiteBarStatus());
            if (hasDefaultPrivateIous && hasWhiteBar) {
                for (int i = 0; i < channels.size(); i++) {
                    boolean canSelected = false;
                    IousInfoDataBean defaultIous = channels.get(privateIousIndex).getDefaultPrivateIous();
                    if (defaultIous != null) {
                        canSelected = AmountUtil.isGreaterThan(defaultIous.getCanUseAmt(), "0.0");
                    }

                    if (exclusiveSelection) {
                        channels.get(i).setSelected(i == privateIousIndex && canSelected && bGo);
                    } else {
                        channels.get(i).setSelected(i == privateIousIndex && canSelected);
                    }
                }
                // Only the 7304 row can be selected after the loop, so its private default
                // supplies usedIousAmount.
                ChannelInfo channelInfo = getSelectedIousChannel();
                if (channelInfo != null) {
                    IousInfoDataBean defaultIous = channelInfo.getDefaultPrivateIous();
                    if (defaultIous != null) {
                        usedIousAmount = defaultIous.getCanUseAmt();
                    }
                }

                if (exclusiveSelection) {
                    if (bGo) {
                        notifyDataSetChanged();
                        return;
                    }
                } else {
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        // Same steps again for the 7204 row and its getDefaultPreIous account.
        if (preIousIndex >= 0) {
            boolean hasWhiteBar = TextUtils.equals("1100", channels.get(preIousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1101", channels.get(preIousIndex).getWhiteBarStatus()) ||
                    TextUtils.equals("1102", channels.get(preIousIndex).getWhiteBarStatus());
            if (hasDefaultPreIous && hasWhiteBar) {
                for (int i = 0; i < channels.size(); i++) {
                    boolean canSelected = false;
                    IousInfoDataBean defaultIous = channels.get(preIousIndex).getDefaultPreIous();
                    if (defaultIous != null) {
                        canSelected = AmountUtil.isGreaterThan(defaultIous.getCanUseAmt(), "0.0");
                    }

                    if (exclusiveSelection) {
                        channels.get(i).setSelected(i == preIousIndex && canSelected && bGo);
                    } else {
                        channels.get(i).setSelected(i == preIousIndex && canSelected);
                    }
                }
                ChannelInfo iousInfo = getSelectedIousChannel();
                if (iousInfo != null) {
                    IousInfoDataBean defaultIous = iousInfo.getDefaultPreIous();
                    if (defaultIous != null) {
                        usedIousAmount = defaultIous.getCanUseAmt();
                    }

                }
                if (exclusiveSelection) {
                    if (bGo) {
                        notifyDataSetChanged();
                        return;
                    }
                } else {
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        // The 8104 stage has no white-bar check. The row is selected only when the default
        // account's payable balance covers the full amount. For example, a balance of 50.00
        // against an amount of 80.00 gives compareTo -1, so nothing is selected. The method
        // returns either way.
        if (hylIndex >= 0) {
            if (hasDefaultHylAccount) {
                for (int i = 0; i < channels.size(); i++) {
                    boolean canSelected = false;
                    HYLWalletAccountBean defaultHYLWalletAccount = channels.get(hylIndex).getDefaultHYLWalletAccount();
                    if (defaultHYLWalletAccount != null) {
                        // The comparison uses the full amount without subtracting usedIousAmount,
                        // and it parses with AmountUtil.toDecimal rather than
                        // PayTextUtil.parseAmount.
                        BigDecimal resultInput = AmountUtil.toDecimal(this.amount);
                        BigDecimal resultBalance = AmountUtil.toDecimal(defaultHYLWalletAccount.getPayableBalance());

                        // canUseAmt - input = result result >= 0 Effective
                        int resultInputCompare = resultBalance.compareTo(resultInput);
                        if (resultInputCompare >= 0) {
                            canSelected = true;
                        }
                    }

                    channels.get(i).setSelected(i == hylIndex && canSelected);
                }
                notifyDataSetChanged();
                return;
            }
        }

        // Otherwise, select the first channel that is neither an IOU nor HYL.
        int resultIndex = findFirstPlainChannel();
        // When every row is an IOU or 8104 row, resultIndex is -1 and the existing selections are
        // left untouched before the redraw.
        if (resultIndex >= 0) {
            for (int i = 0; i < channels.size(); i++) {
                channels.get(i).setSelected(i == resultIndex);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first row whose code is none of 7104, 7304, 7204 or 8104, or -1 when the list is
     * empty or has no such row.
     */
    private synchronized int findFirstPlainChannel() {
        if (CollectionUtil.isEmpty(channels)) {
            return -1;
        }
        for (int i = 0; i < channels.size(); i++) {
            boolean isIous = TextUtils.equals("7104", channels.get(i).getBizCode()) ||
                    TextUtils.equals("7304", channels.get(i).getBizCode()) ||
                    TextUtils.equals("7204", channels.get(i).getBizCode());
            boolean isHyl = TextUtils.equals("8104", channels.get(i).getBizCode());
            if (!isIous && !isHyl) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Applies a tap that needs no combining and reports whether it was accepted. Callers check
     * that index is in range first. An IOU row needs white-bar status 1100, 1101 or 1102 in
     * exclusive mode, or exactly 1100 otherwise. An 8104 row needs its default account to cover
     * the amount. Any other row is always accepted. Each accepted branch leaves at most the tapped
     * row selected.
     */
    private synchronized boolean selectChannelAt(int index) {
        if (TextUtils.equals("7104", channels.get(index).getBizCode())
                || TextUtils.equals("7304", channels.get(index).getBizCode())
                || TextUtils.equals("7204", channels.get(index).getBizCode())) {
            boolean hasWhiteBar = TextUtils.equals("1100", channels.get(index).getWhiteBarStatus()) ||
                    TextUtils.equals("1101", channels.get(index).getWhiteBarStatus()) ||
                    TextUtils.equals("1102", channels.get(index).getWhiteBarStatus());

            if (exclusiveSelection) {
                if (!hasWhiteBar) {
                    return false;
                }
            } else {
                hasWhiteBar = TextUtils.equals("1100", channels.get(index).getWhiteBarStatus());
                if (!hasWhiteBar) {
                    return false;
                }
            }
            // In exclusive mode with the IOU lock on, selectable is false for every row, so this
            // loop deselects everything, including the tapped row, yet still returns true.
            for (int i = 0; i < channels.size(); i++) {
                boolean isSelected = false;
                if (exclusiveSelection) {
                    boolean selectable = iousApplied && iousUsed;
                    selectable = !(selectable);
                    if (selectable) {
                        isSelected = i == index;
                    }
                    channels.get(i).setSelected(isSelected);
                } else {
                    isSelected = i == index;
                    channels.get(i).setSelected(isSelected);
                }
            }
            notifyDataSetChanged();
            return true;
        } else if (TextUtils.equals("8104", channels.get(index).getBizCode())) {
            if (CollectionUtil.isEmpty(channels.get(index).getDefaultHYLWalletAccounts())) {
                return false;
            }

            HYLWalletAccountBean defaultHYLWalletAccount = channels.get(index).getDefaultHYLWalletAccount();
            if (defaultHYLWalletAccount != null) {
                BigDecimal resultInput = PayTextUtil.parseAmount(amount);        // input

                BigDecimal resultBalance = PayTextUtil.parseAmount(defaultHYLWalletAccount.getPayableBalance());  // canUseAmt

                int resultInputCompare = resultBalance.compareTo(resultInput);   // canUseAmt - input = result

                // Equal amounts pass. For example, a balance of 100.00 against an amount of 100.00
                // gives compareTo 0, so the 8104 row becomes the only selection.
                if (resultInputCompare >= 0) {
                    // result >= 0
                    for (int i = 0; i < channels.size(); i++) {
                        channels.get(i).setSelected(i == index);
                    }
                    notifyDataSetChanged();
                    return true;
                }
            }
            return false;
        } else {
            // Plain rows are always accepted and become the only selected row, which also clears
            // any IOU selection.
            for (int i = 0; i < channels.size(); i++) {
                channels.get(i).setSelected(i == index);
            }

            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Inside this class, only setIousUsedFlags writes this field, and always together with
     * iousUsed. Both must be true for the exclusive-mode lock to apply.
     */
    public volatile boolean iousApplied = false;
    /**
     * Turns on the IOU lock by setting both flags. No method shown here sets them back to false,
     * and reset leaves them alone.
     */
    public final synchronized void markIousUsed() {

        setIousUsedFlags();
    }

    private synchronized void setIousUsedFlags() {

        iousApplied = true;
        iousUsed = true;
    }

    public volatile boolean iousUsed = false;
    /**
     * Usable amount of the selected IOU row, kept as text, or "0.0" when none is selected.
     * onItemSelected resets it on entry and recomputes it after IOU taps. getView subtracts it
     * from amount when judging whether the 8104 row is selectable in exclusive mode.
     */
    private volatile String usedIousAmount = "0.0";

    /**
     * Returns true as soon as any row outside the three IOU codes is selected. The local selected
     * is never changed, so the final return is always false.
     */
    private synchronized boolean hasSelectedPayChannelWithoutIous() {
        boolean selected = false;
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7104", ci.getBizCode()) || TextUtils.equals("7304", ci.getBizCode())
                    || TextUtils.equals("7204", ci.getBizCode())) {

            } else {

                if (ci.isSelected()) {
                    return true;
                }
            }
        }
        return selected;
    }

    /**
     * Collects the selected rows into a new list in list order. An IOU row combined with a wallet
     * or plain row yields two entries.
     */
    public final synchronized List<ChannelInfo> getSelectedChannels() {
        List<ChannelInfo> channelInfos = new ArrayList<>();
        for (ChannelInfo ci : channels) {
            if (ci.isSelected()) {
                channelInfos.add(ci);
            }
        }
        return channelInfos;
    }

    /**
     * Counts under the adapter lock and compares after releasing it. An IOU row combined with the
     * 8104 row gives a count of 2, so the result is true.
     */
    public final boolean hasMultipleSelectedChannels() {
        int selectedCount;
        synchronized (this) {
            if (CollectionUtil.isEmpty(channels)) {
                return false;
            }
            selectedCount = 0;
            for (ChannelInfo ci : channels) {
                if (ci.isSelected()) {
                    selectedCount++;
                }
            }
        }
        return selectedCount > 1;
    }

    /**
     * Returns null, not an empty deque, when the list is empty. Selected IOU rows are queued first
     * and the other selected rows after them, each group in list order. Polling from the head
     * therefore yields the IOU channel before the channel that pays the rest.
     */
    public final synchronized ArrayDeque<ChannelInfo> getSelectedChannelQueue() {
        ArrayDeque<ChannelInfo> channelDeque = new ArrayDeque<>();
        if (CollectionUtil.isEmpty(channels)) {
            return null;
        }

        // Add白条
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7104", ci.getBizCode()) || TextUtils.equals("7304", ci.getBizCode())
                    || TextUtils.equals("7204", ci.getBizCode())) {
                if (ci.isSelected()) {
                    channelDeque.add(ci);
                }
            }
        }

        // Add非白条
        for (ChannelInfo ci : channels) {
            if (!(TextUtils.equals("7104", ci.getBizCode()) || TextUtils.equals("7304", ci.getBizCode())
                    || TextUtils.equals("7204", ci.getBizCode()))) {
                if (ci.isSelected()) {
                    channelDeque.add(ci);
                }
            }
        }

        return channelDeque;
    }

    /**
     * Deselects only the three IOU codes and does not call notifyDataSetChanged. Callers redraw
     * after finishing their own changes.
     */
    private synchronized void clearIousSelection() {
        if (CollectionUtil.isEmpty(channels)) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (TextUtils.equals("7104", channels.get(i).getBizCode()) || TextUtils.equals("7304", channels.get(i).getBizCode())
                    || TextUtils.equals("7204", channels.get(i).getBizCode())) {
                channels.get(i).setSelected(false);
            }
        }
    }

    /**
     * Handles a tap at index and returns whether it was accepted. When the IOU accounts alone
     * cover the amount, or in non-exclusive mode, the tap goes to selectChannelAt as a single
     * selection. Otherwise an IOU row can be kept alongside the 8104 row or a plain row, with the
     * IOU's usable amount reducing what the other row must pay. usedIousAmount is reset first, so
     * even a rejected tap leaves it at "0.0".
     */
    public final synchronized boolean onItemSelected(int index) {
        usedIousAmount = "0.0";
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        if (index >= 0 && index < getCount()) {
            boolean hasSelectedIous = false;
            // hasSelectedPre is the value that decides. When all three IOU rows exist, each of
            // their defaults must cover the amount. Otherwise the result falls back to the 7104
            // check alone. For example, with only the 7104 row present, canUseAmt 200 and amount
            // 150, every flag is true, so the tap becomes a single selection. With no 7104 row,
            // every flag is false.
            if (iousIndex >= 0) {
                hasSelectedIous = isIousAffordable();
            }

            boolean hasSelectedPrivate = false;
            if (iousIndex < 0 || privateIousIndex < 0) {
                hasSelectedPrivate = hasSelectedIous;
            } else {
                hasSelectedPrivate = isIousAffordable() && isPrivateIousAffordable();
            }


            boolean hasSelectedPre = false;
            if (iousIndex >= 0 && privateIousIndex >= 0 && preIousIndex >= 0) {
                hasSelectedPre = isIousAffordable() && isPrivateIousAffordable() && isPreIousAffordable();
            } else {
                hasSelectedPre = hasSelectedPrivate;
            }


            // An IOU that pays in full needs no partner channel, so the simple single-selection
            // rules in selectChannelAt apply.
            if (hasSelectedPre) {
                return selectChannelAt(index);
            }

            if (!exclusiveSelection) {
                return selectChannelAt(index);
            }


            // Records the usable amount of any IOU row already selected before the tap changes
            // anything.
            if (hasSelectedIousChannel()) {

                ChannelInfo iousInfo = getSelectedIousChannel();
                if (iousInfo != null) {
                    IousInfoDataBean iousInfoDataBean = null;
                    if (TextUtils.equals("7104", iousInfo.getBizCode())) {
                        iousInfoDataBean = iousInfo.getDefaultIous();
                    }
                    if (TextUtils.equals("7304", iousInfo.getBizCode())) {
                        iousInfoDataBean = iousInfo.getDefaultPrivateIous();
                    }

                    if (TextUtils.equals("7204", iousInfo.getBizCode())) {
                        iousInfoDataBean = iousInfo.getDefaultPreIous();
                    }
                    if (iousInfoDataBean != null) {
                        usedIousAmount = iousInfoDataBean.getCanUseAmt();
                    }
                }

            } else {
                usedIousAmount = "0.0";
            }
            // The tapped row is an IOU type. Reaching this point means exclusive mode and no full
            // coverage by the IOU rows as a group.
            if (TextUtils.equals("7104", channels.get(index).getBizCode())
                    || TextUtils.equals("7304", channels.get(index).getBizCode())
                    || TextUtils.equals("7204", channels.get(index).getBizCode())) {

                // With the IOU lock on, IOU taps are rejected and change nothing.
                if (iousApplied && iousUsed) {
                    return false;
                }

                IousInfoDataBean iousInfoDataBean = null;
                if (TextUtils.equals("7104", channels.get(index).getBizCode())) {
                    iousInfoDataBean = channels.get(index).getDefaultIous();
                }
                if (TextUtils.equals("7304", channels.get(index).getBizCode())) {
                    iousInfoDataBean = channels.get(index).getDefaultPrivateIous();
                }
                if (TextUtils.equals("7204", channels.get(index).getBizCode())) {
                    iousInfoDataBean = channels.get(index).getDefaultPreIous();
                }
                boolean canSelected = false;

                String canUseAmt = "";
                if (iousInfoDataBean != null) {
                    canUseAmt = iousInfoDataBean.getCanUseAmt();
                }
                canSelected = AmountUtil.isPositive(canUseAmt);

                if (canSelected) {
                    usedIousAmount = "0.0";

                    // If this particular IOU covers the amount on its own, it is selected alone
                    // through selectChannelAt.
                    boolean enough = isAmountEnough(iousInfoDataBean);

                    // Enough, select it
                    if (enough) {
                        return selectChannelAt(index);
                    }

                    // The IOU cannot pay in full. If it is already selected, this tap decides
                    // between dropping it and pairing it with the 8104 row. If it is not yet
                    // selected, it is added next to any current non-IOU selection.
                    boolean select = channels.get(index).isSelected();
                    LoggerUtil.e("select = " + select);
                    if (select) {
                        String selectedCanUseAmt = "0.0";

                        if (TextUtils.equals("7104", channels.get(index).getBizCode())) {
                            iousInfoDataBean = channels.get(index).getDefaultIous();
                        }
                        if (TextUtils.equals("7304", channels.get(index).getBizCode())) {
                            iousInfoDataBean = channels.get(index).getDefaultPrivateIous();
                        }
                        if (TextUtils.equals("7204", channels.get(index).getBizCode())) {
                            iousInfoDataBean = channels.get(index).getDefaultPreIous();
                        }
                        if (iousInfoDataBean != null) {
                            selectedCanUseAmt = iousInfoDataBean.getCanUseAmt();
                        }
                        // All IOU rows, including the tapped one, are cleared before deciding.
                        // Every branch below therefore sets the tapped row's flag explicitly.
                        clearIousSelection();
                        if (hasSelectedPayChannelWithoutIous()) {
                            LoggerUtil.e("hasSelectedPayChannelWithoutIous() = " + hasSelectedPayChannelWithoutIous());
                            boolean hylSelected = isHylSelected();

                            LoggerUtil.e("isHylSelected() = " + hylSelected);

                            if (hylSelected) {

                                // Falls back to the first account when no default is set. The
                                // comparison below uses that account's payable balance.
                                List<HYLWalletAccountBean> defaultHYLWalletAccounts = channels.get(hylIndex).getDefaultHYLWalletAccounts();
                                HYLWalletAccountBean defaultHYLWalletAccount = channels.get(hylIndex).getDefaultHYLWalletAccount();
                                if (defaultHYLWalletAccount == null) {
                                    defaultHYLWalletAccount = defaultHYLWalletAccounts.get(0);
                                }
                                BigDecimal resultInput = PayTextUtil.parseAmount(amount);            // input
                                BigDecimal resultBalance = PayTextUtil.parseAmount(defaultHYLWalletAccount.getPayableBalance());  // canUseAmt

                                int resultCompare = resultBalance.compareTo(resultInput);  // canUseAmt-input
                                // When the wallet alone covers the amount, the IOU tap acts as a
                                // toggle-off and only the 8104 row remains selected.
                                if (resultCompare >= 0) {
                                    LoggerUtil.e("当 好易联 足够支付的时候，再次点击 白条类型的，取消当前点击项目");
                                    channels.get(index).setSelected(false);
                                } else {
                                    LoggerUtil.e("当 好易联 不足够支付的时候");
                                    // Otherwise the wallet only has to pay what the IOU leaves.
                                    // For example, with amount 100, IOU canUseAmt 40 and wallet
                                    // balance 70: 70 is below 100 but at least 60, so both rows
                                    // stay selected. With a balance of 50, the wallet is dropped
                                    // and the IOU kept.
                                    int resultBalanceCompare = resultBalance.compareTo(PayTextUtil.parseAmount(AmountUtil.subtract(amount, selectedCanUseAmt)));

                                    if (resultBalanceCompare >= 0) {
                                        // HYL together with this IOU covers the amount
                                        LoggerUtil.e("当 好易联 + 白条类型的 足够支付的时候");
                                        channels.get(hylIndex).setSelected(true);
                                        channels.get(index).setSelected(true);

                                    } else {
                                        // Not enough together: drop HYL, keep the clicked IOU
                                        channels.get(hylIndex).setSelected(false);
                                        channels.get(index).setSelected(true);
                                    }
                                }


                            } else {
                                // Another non-IOU channel is selected: deselect the clicked IOU
                                channels.get(index).setSelected(false);
                            }
                        } else {
                            // No other channel is selected, so the already-selected IOU stays
                            // selected even though it cannot pay the whole amount.
                            clearIousSelection();
                            channels.get(index).setSelected(true);
                        }
                    } else {
                        // An unselected IOU becomes the only selected IOU row. Non-IOU selections
                        // are left as they are, which pairs them with it.
                        clearIousSelection();
                        channels.get(index).setSelected(true);
                    }

                    // Recomputes usedIousAmount from the final state. The redraw then judges the
                    // 8104 row against amount minus this value.
                    if (hasSelectedIousChannel()) {
                        ChannelInfo iousInfo = getSelectedIousChannel();
                        if (iousInfo != null) {
                            iousInfoDataBean = null;
                            if (TextUtils.equals("7104", iousInfo.getBizCode())) {
                                iousInfoDataBean = iousInfo.getDefaultIous();
                            }
                            if (TextUtils.equals("7304", iousInfo.getBizCode())) {
                                iousInfoDataBean = iousInfo.getDefaultPrivateIous();
                            }
                            if (TextUtils.equals("7204", iousInfo.getBizCode())) {
                                iousInfoDataBean = iousInfo.getDefaultPreIous();
                            }
                            if (iousInfoDataBean != null) {
                                usedIousAmount = iousInfoDataBean.getCanUseAmt();
                            }
                        }
                    } else {
                        usedIousAmount = "0.0";
                    }
                    notifyDataSetChanged();

                    return true;
                } else {
                    // IOU rows whose default account has no positive usable amount are rejected
                    // unchanged.
                    return false;
                }
            } else if (TextUtils.equals("8104", channels.get(index).getBizCode())) {
                // Tapped the 8104 row. It is rejected when it has no accounts, or when the account
                // used has a payable balance of zero or less.
                List<HYLWalletAccountBean> defaultHYLWalletAccounts = channels.get(index).getDefaultHYLWalletAccounts();
                if (CollectionUtil.isEmpty(defaultHYLWalletAccounts)) {
                    return false;
                }

                // 当前点击的好易联
                HYLWalletAccountBean defaultHYLWalletAccount = channels.get(index).getDefaultHYLWalletAccount();
                if (defaultHYLWalletAccount == null) {
                    defaultHYLWalletAccount = defaultHYLWalletAccounts.get(0);
                }
                LoggerUtil.e("");
                boolean isPositive = AmountUtil.isPositive(defaultHYLWalletAccount != null ? defaultHYLWalletAccount.getPayableBalance() : "0.0");
                if (!isPositive) {
                    LoggerUtil.e("好易联的额度<=0");
                    return false;
                }

                BigDecimal resultInput = PayTextUtil.parseAmount(amount);            // input
                BigDecimal resultBalance = PayTextUtil.parseAmount(defaultHYLWalletAccount != null ? defaultHYLWalletAccount.getPayableBalance() : "0.0");  // canUseAmt

                // Tapping an already selected wallet row only deselects it. Any IOU selection
                // stays.
                if (channels.get(index).isSelected()) {
                    channels.get(index).setSelected(false);
                    notifyDataSetChanged();
                    return true;
                }

                // With an IOU selected, the wallet only has to cover amount minus the IOU's usable
                // amount. For example, amount 100 and IOU 40 give 60, and a balance of 60 compares
                // equal, so the tap is accepted.
                if (hasSelectedIousChannel()) {
                    LoggerUtil.e("有白条的选中过...");
                    usedIousAmount = "0.0";
                    ChannelInfo iousInfo = getSelectedIousChannel();
                    if (iousInfo != null) {
                        IousInfoDataBean iousInfoDataBean = null;
                        if (TextUtils.equals("7104", iousInfo.getBizCode())) {
                            iousInfoDataBean = iousInfo.getDefaultIous();
                        } else if (TextUtils.equals("7304", iousInfo.getBizCode())) {
                            iousInfoDataBean = iousInfo.getDefaultPrivateIous();
                        } else if (TextUtils.equals("7204", iousInfo.getBizCode())) {
                            iousInfoDataBean = iousInfo.getDefaultPreIous();
                        }
                        if (iousInfoDataBean != null) {
                            usedIousAmount = iousInfoDataBean.getCanUseAmt();
                        }
                        LoggerUtil.e("mIousCanUseAmt = " + usedIousAmount);
                    }
                    // 有白条的选中过
                    resultInput = PayTextUtil.parseAmount(AmountUtil.subtract(amount, String.valueOf(usedIousAmount)));             // input - max
                }

                int resultInputCompare = resultBalance.compareTo(resultInput); // canUseAmt-resultInput
                if (resultInputCompare >= 0) {
                    LoggerUtil.e("resultInputCompare >= 0");
                    // If the selected IOU's usable amount alone reaches the amount, the IOU is
                    // dropped so that the wallet pays instead of being paired with it.
                    if (AmountUtil.isAtLeast(usedIousAmount, amount)) {
                        clearIousSelection();
                    }

                    // selectPlainAt makes the wallet the only selected non-IOU row and keeps any
                    // IOU row selected.
                    selectPlainAt(index);
                    notifyDataSetChanged();
                    return true;
                } else {
                    LoggerUtil.e("resultInputCompare < 0");
                    return false;
                }
            } else {
                // Any other row becomes the only selected non-IOU row. An IOU that cannot pay in
                // full stays selected beside it.
                selectPlainAt(index);
                notifyDataSetChanged();
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * Rewrites only rows outside the three IOU codes, so an IOU selection survives. It does not
     * redraw, and callers call notifyDataSetChanged afterwards.
     */
    private synchronized void selectPlainAt(int index) {
        if (CollectionUtil.isEmpty(channels)) {
            return;
        }

        for (int i = 0; i < getCount(); i++) {
            if (TextUtils.equals("7104", channels.get(i).getBizCode()) || TextUtils.equals("7304", channels.get(i).getBizCode())
                    || TextUtils.equals("7204", channels.get(i).getBizCode())) {

            } else {
                channels.get(i).setSelected(i == index);
            }
        }
    }

    /**
     * Scans the whole list and returns the last selected IOU-type row in list order, or null when
     * none is selected.
     */
    private synchronized ChannelInfo getSelectedIousChannel() {
        if (CollectionUtil.isEmpty(channels)) {
            return null;
        }
        ChannelInfo resultInfo = null;
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7104", ci.getBizCode()) || TextUtils.equals("7304", ci.getBizCode())
                    || TextUtils.equals("7204", ci.getBizCode())) {

                if (ci.isSelected()) {
                    resultInfo = ci;
                }
            }
        }
        return resultInfo;
    }

    /**
     * True when any 8104 row is selected. Used only to decide how a repeat tap on an insufficient
     * IOU resolves.
     */
    private synchronized boolean isHylSelected() {
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("8104", ci.getBizCode())) {
                boolean selected = ci.isSelected();
                if (selected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any of the three IOU codes is selected. Unlike getSelectedIousChannel, it stops at
     * the first match.
     */
    private synchronized boolean hasSelectedIousChannel() {
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7104", ci.getBizCode()) || TextUtils.equals("7304", ci.getBizCode())
                    || TextUtils.equals("7204", ci.getBizCode())) {

                if (ci.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up the last row with code 7204 and checks whether its pre default covers the amount.
     * It returns false when the row or its default is missing.
     */
    private synchronized boolean isPreIousAffordable() {
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        ChannelInfo iousInfo = null;
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7204", ci.getBizCode())) {
                iousInfo = ci;
            }
        }
        if (iousInfo == null) {
            return false;
        }
        IousInfoDataBean defaultIous = iousInfo.getDefaultPreIous();
        if (defaultIous == null) {
            return false;
        }
        return isAmountEnough(defaultIous);
    }

    /**
     * Same check for the last row with code 7304 and its private default.
     */
    private synchronized boolean isPrivateIousAffordable() {
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        ChannelInfo iousInfo = null;
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7304", ci.getBizCode())) {
                iousInfo = ci;
            }
        }
        if (iousInfo == null) {
            return false;
        }
        IousInfoDataBean defaultIous = iousInfo.getDefaultPrivateIous();
        if (defaultIous == null) {
            return false;
        }
        return isAmountEnough(defaultIous);
    }

    /**
     * Check if IOU can cover the payment amount
     */
    private synchronized boolean isIousAffordable() {
        // The scan has no break, so if 7104 appears twice the later row's default is the one
        // checked.
        if (CollectionUtil.isEmpty(channels)) {
            return false;
        }
        ChannelInfo iousInfo = null;
        for (ChannelInfo ci : channels) {
            if (TextUtils.equals("7104", ci.getBizCode())) {
                iousInfo = ci;
            }
        }
        if (iousInfo == null) {
            return false;
        }
        IousInfoDataBean defaultIous = iousInfo.getDefaultIous();
        if (defaultIous == null) {
            return false;
        }
        return isAmountEnough(defaultIous);
    }

    /**
     * True when canUseAmt is at least amount. For example, 150.00 against 150.00 compares equal
     * and counts as enough.
     */
    private synchronized boolean isAmountEnough(IousInfoDataBean iousInfo) {
        if (iousInfo == null) {
            return false;
        }

        BigDecimal resultInput = PayTextUtil.parseAmount(amount);
        BigDecimal resultBalance = PayTextUtil.parseAmount(String.valueOf(iousInfo.getCanUseAmt()));

        int compareResult = resultBalance.compareTo(resultInput);   // canUseAmt - input = result
        return (compareResult >= 0);                  // result >= 0
    }


    /**
     * Picks the first wallet account that covers the full amount and selects it, which runs
     * refreshSelection. When no account covers it, hylSelectedIndex becomes -1 and the selection
     * is unchanged.
     */
    public final synchronized void selectDefaultHylAccount() {
        if (hylIndex < 0) {
            return;
        }
        if (TextUtils.equals("8104", channels.get(hylIndex).getBizCode())) {
            // 获取好易联账户的金额等，
            List<HYLWalletAccountBean> defaultHYLWalletAccounts = channels.get(hylIndex).getDefaultHYLWalletAccounts();
            hylSelectedIndex = findAffordableHylIndex(defaultHYLWalletAccounts);
            int size = defaultHYLWalletAccounts.size();
            if (hylSelectedIndex >= 0 && hylSelectedIndex < size) {
                selectHylAccount(hylSelectedIndex);
            }
        }
    }

    /**
     * An empty or null list detaches the wallet accounts and sets hylIndex to -1, so later
     * refreshSelection calls and selectDefaultHylAccount skip the wallet. Otherwise the list is
     * stored on the 8104 row, which requires setChannels to have found that row, and the first
     * covering account is selected.
     */
    public final synchronized void setHylAccounts(List<HYLWalletAccountBean> accounts) {
        if (CollectionUtil.isEmpty(accounts)) {
            if (hylIndex >= 0) {
                channels.get(hylIndex).setDefaultHYLWalletAccounts(null);
                channels.get(hylIndex).setDefaultHYLWalletAccount(null);
            }
            hylIndex = -1;
            hasDefaultHylAccount = false;
            notifyDataSetChanged();
            return;
        }

        if (TextUtils.equals("8104", channels.get(hylIndex).getBizCode())) {
            // 获取好易联账户的金额等，
            channels.get(hylIndex).setDefaultHYLWalletAccounts(accounts);
            hylSelectedIndex = findAffordableHylIndex(accounts);
            int size = accounts.size();
            if (hylSelectedIndex >= 0 && hylSelectedIndex < size) {
                selectHylAccount(hylSelectedIndex);
            }
        }

    }

    /**
     * Returns the first account whose payable balance is at least amount. For example, balances
     * 30, 120 and 200 against an amount of 100 give 1. Returns -1 for an empty list or when no
     * balance covers the amount.
     */
    private synchronized int findAffordableHylIndex(List<HYLWalletAccountBean> accounts) {
        if (CollectionUtil.isEmpty(accounts)) {
            return -1;
        }

        int size = accounts.size();
        int defaultIndex = -1;
        for (int counter = 0; counter < size; counter++) {
            HYLWalletAccountBean hylWalletAccountBean = accounts.get(counter);
            BigDecimal resultInput = PayTextUtil.parseAmount(amount);        // input

            BigDecimal resultBalance = PayTextUtil.parseAmount(hylWalletAccountBean.getPayableBalance());  // canUseAmt

            int resultInputCompare = resultBalance.compareTo(resultInput);   // canUseAmt - input = result

            if (resultInputCompare >= 0) {
                // result >= 0
                defaultIndex = counter;
                break;
            }
        }
        return defaultIndex;
    }

    /**
     * Marks only the account at index as selected, makes it the row's default and sets
     * hasDefaultHylAccount. It then reruns refreshSelection, so the whole list is reselected by
     * priority, not just the wallet row. index must be valid for the 8104 row's account list.
     */
    public final synchronized void selectHylAccount(int index) {
        hylSelectedIndex = index;
        for (int i = 0; i < channels.get(hylIndex).getDefaultHYLWalletAccounts().size(); i++) {
            channels.get(hylIndex).getDefaultHYLWalletAccounts().get(i).setSelected(index == i);
        }

        hasDefaultHylAccount = true;
        channels.get(hylIndex).setDefaultHYLWalletAccount(channels.get(hylIndex).getDefaultHYLWalletAccounts().get(index));
        refreshSelection();
    }

    /**
     * Attaches the 7104 row's account list and picks its default. An empty list sets iousIndex to
     * -1, so this type is ignored afterwards. A single entry is always the default. Several
     * entries use the isDefault flag on the first request and the caller's isChoosed flag later.
     * Nothing is redrawn or reselected here, so refreshSelection is expected to follow.
     */
    public final synchronized void setIousInfos(boolean isFirstRequest, List<IousInfoDataBean> iousInfos) {
        if (CollectionUtil.isEmpty(iousInfos)) {
            iousIndex = -1;
            return;
        }
        this.iousInfos = iousInfos;

        if (this.iousInfos.size() == 1) {
            this.iousInfos.get(0).setChoosed(true);
            channels.get(iousIndex).setDefaultIous(this.iousInfos.get(0));
            hasDefaultIous = true;
            channels.get(iousIndex).setDataIousInfos(this.iousInfos);
        } else {
            if (isFirstRequest) {
                int tempPosition = 0;
                // No break, so the last entry flagged isDefault wins, and entry 0 is used when
                // none is flagged. For example, flags on entries 1 and 3 choose entry 3.
                for (int counter = 0; counter < this.iousInfos.size(); counter++) {
                    if (this.iousInfos.get(counter).isDefault()) {
                        tempPosition = counter;
                    }
                }
                this.iousInfos.get(tempPosition).setChoosed(true);
                hasDefaultIous = true;
                channels.get(iousIndex).setDefaultIous(this.iousInfos.get(tempPosition));
            } else {
                // Later requests trust the isChoosed flags already on the entries, and the last
                // chosen one wins. If none is chosen, the row's previous default and
                // hasDefaultIous stay as they were.
                for (int counter = 0; counter < this.iousInfos.size(); counter++) {
                    if (this.iousInfos.get(counter).isChoosed()) {
                        channels.get(iousIndex).setDefaultIous(this.iousInfos.get(counter));
                        hasDefaultIous = true;
                    }
                }
            }

            channels.get(iousIndex).setDataIousInfos(this.iousInfos);
        }
    }

    /**
     * Same selection rules as setIousInfos, applied to the 7304 row through its private default
     * and data list.
     */
    public final synchronized void setPrivateIousInfos(boolean isFirstRequest, List<IousInfoDataBean> iousInfos) {
        if (CollectionUtil.isEmpty(iousInfos)) {
            privateIousIndex = -1;
            return;
        }
        this.privateIousInfos = iousInfos;

        if (this.privateIousInfos.size() == 1) {
            this.privateIousInfos.get(0).setChoosed(true);
            channels.get(privateIousIndex).setDefaultPrivateIous(this.privateIousInfos.get(0));
            hasDefaultPrivateIous = true;
            channels.get(privateIousIndex).setDataPrivateIousInfos(this.privateIousInfos);
        } else {
            if (isFirstRequest) {
                int tempPosition = 0;
                for (int counter = 0; counter < this.privateIousInfos.size(); counter++) {
                    if (this.privateIousInfos.get(counter).isDefault()) {
                        tempPosition = counter;
                    }
                }
                this.privateIousInfos.get(tempPosition).setChoosed(true);
                hasDefaultPrivateIous = true;
                channels.get(privateIousIndex).setDefaultPrivateIous(this.privateIousInfos.get(tempPosition));
            } else {
                for (int counter = 0; counter < this.privateIousInfos.size(); counter++) {
                    if (this.privateIousInfos.get(counter).isChoosed()) {
                        channels.get(privateIousIndex).setDefaultPrivateIous(this.privateIousInfos.get(counter));
                        hasDefaultPrivateIous = true;
                    }
                }
            }

            channels.get(privateIousIndex).setDataPrivateIousInfos(this.privateIousInfos);
        }
    }

    /**
     * Same selection rules again for the 7204 row through its pre default and data list.
     */
    public final synchronized void setPreIousInfos(boolean isFirstRequest, List<IousInfoDataBean> iousInfos) {
        if (CollectionUtil.isEmpty(iousInfos)) {
            preIousIndex = -1;
            return;
        }
        this.preIousInfos = iousInfos;

        if (this.preIousInfos.size() == 1) {
            this.preIousInfos.get(0).setChoosed(true);
            channels.get(preIousIndex).setDefaultPreIous(this.preIousInfos.get(0));
            hasDefaultPreIous = true;
            channels.get(preIousIndex).setDataPreIousInfos(this.preIousInfos);
        } else {
            if (isFirstRequest) {
                int tempPosition = 0;
                for (int counter = 0; counter < this.preIousInfos.size(); counter++) {
                    if (this.preIousInfos.get(counter).isDefault()) {
                        tempPosition = counter;
                    }
                }
                this.preIousInfos.get(tempPosition).setChoosed(true);
                hasDefaultPreIous = true;
                channels.get(preIousIndex).setDefaultPreIous(this.preIousInfos.get(tempPosition));
            } else {
                for (int counter = 0; counter < this.preIousInfos.size(); counter++) {
                    if (this.preIousInfos.get(counter).isChoosed()) {
                        channels.get(preIousIndex).setDefaultPreIous(this.preIousInfos.get(counter));
                        hasDefaultPreIous = true;
                    }
                }
            }

            channels.get(preIousIndex).setDataPreIousInfos(this.preIousInfos);
        }
    }

    /**
     * Returns the first selected row in list order, even when a combination leaves two rows
     * selected.
     */
    public final synchronized ChannelInfo getSelectedChannel() {
        if (CollectionUtil.isEmpty(channels)) {
            return null;
        }

        for (ChannelInfo ci : channels) {
            if (ci.isSelected()) {
                return ci;
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        // Null-safe because getView and the selection loops use it as the bound before any list
        // exists.
        if (channels == null) {
            return 0;
        }
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return getChannel(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * No bounds check is made here: index is passed directly to the list. getItem delegates here.
     */
    public final ChannelInfo getChannel(int index) {
        return channels.get(index);
    }

    /**
     * Binds one row using the view-holder pattern. Because rows are recycled, the common fields
     * are reset first and each code branch then sets every view property it depends on. Checkbox
     * images reflect both the selected flag and whether the row can currently be chosen.
     */
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        final ViewHolder2 holder;
        if (view == null) {
            view = inflater.inflate(R.layout.pay_channel_item_jh, null);

            holder = new ViewHolder2();
            holder.iconView = (ImageView) view.findViewById(R.id.image_icon);
            holder.payName = (TextView) view.findViewById(R.id.text_pay_name);
            holder.unusableText = (TextView) view.findViewById(R.id.tv_unuseable);
            holder.unusableLayout = (LinearLayout) view.findViewById(R.id.ll_unuseable);
            holder.divider = view.findViewById(R.id.id_divider_jh);
            holder.unusableDesc = (TextView) view.findViewById(R.id.tv_unuse_able_desc);
            holder.capableAmount = (TextView) view.findViewById(R.id.text_capable_amount);
            holder.optScene = (TextView) view.findViewById(R.id.text_opt_scene);
            holder.recommend = (TextView) view.findViewById(R.id.text_pay_recommand);
            holder.checkBox = (ImageView) view.findViewById(R.id.checkbox_item);

            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }

        // The divider is hidden on the last row only.
        if (getCount() > 0 && index != getCount() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }

        final ChannelInfo channel = channels.get(index);
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().fitCenter()).load(channel.getChannelLogoUrl()).into(holder.iconView);

        holder.payName.setText(channel.getChannelName());
        // Listeners, amount text, arrow drawable and scene label are reset so that a recycled row
        // never keeps another channel's state.
        holder.capableAmount.setOnClickListener(null);
        holder.unusableLayout.setOnClickListener(null);
        holder.capableAmount.setText("");
        holder.capableAmount.setVisibility(View.INVISIBLE);
        holder.capableAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_more_opt), null);
        holder.optScene.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(channel.getTag())) {
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText(channel.getTag());

        } else {
            holder.recommend.setVisibility(View.GONE);
        }

        // Made visible by default because the wallet branches hide it, and a recycled plain or IOU
        // row would otherwise stay without its description.
        holder.unusableDesc.setVisibility(View.VISIBLE);

        if (TextUtils.equals("7104", channel.getBizCode()) || TextUtils.equals("7304", channel.getBizCode())
                || TextUtils.equals("7204", channel.getBizCode())) {
            boolean hasWhiteBar = TextUtils.equals(channel.getWhiteBarStatus(), "1100") ||
                    TextUtils.equals(channel.getWhiteBarStatus(), "1101") ||
                    TextUtils.equals(channel.getWhiteBarStatus(), "1102");
            // Statuses 1100, 1101 and 1102 count as usable. Even then, the row shows an amount
            // only when a default account has been attached.
            if (hasWhiteBar) {
                IousInfoDataBean defaultIous = null;
                if (TextUtils.equals("7104", channel.getBizCode())) {
                    defaultIous = channel.getDefaultIous();
                }
                if (TextUtils.equals("7304", channel.getBizCode())) {
                    defaultIous = channel.getDefaultPrivateIous();
                }
                if (TextUtils.equals("7204", channel.getBizCode())) {
                    defaultIous = channel.getDefaultPreIous();
                }
                if (defaultIous != null) {
                    //  白条的字段
                    holder.optScene.setVisibility(View.GONE);
                    holder.unusableLayout.setVisibility(View.GONE);
                    holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_text_color));
                    holder.capableAmount.setVisibility(View.VISIBLE);
                    Drawable rightDrawable = null;
                    // Only the 7104 row shows the more arrow beside its usable amount.
                    if (TextUtils.equals("7104", channel.getBizCode())) {
                        rightDrawable = context.getResources().getDrawable(R.drawable.ic_more_opt);
                    } else {
                        rightDrawable = null;
                    }
                    holder.capableAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    // enough is used only for the non-exclusive checkbox image. Both string
                    // appends add nothing, so the text is just the formatted canUseAmt.
                    boolean enough = AmountUtil.isAtLeast(defaultIous.getCanUseAmt(), amount);
                    String canUseAmtShow = "";
                    if (!enough) {  // Amount is not enough
                        canUseAmtShow += "";
                    }
                    canUseAmtShow += "";
                    // 显示 可用额度
                    canUseAmtShow += AmountFormatter.toCurrencyText("" + defaultIous.getCanUseAmt());
                    holder.capableAmount.setText(canUseAmtShow);

                    holder.optScene.setText(PayTextUtil.getScenarioText(defaultIous.getIousUsageDet()));

                    final boolean whiteBar = hasWhiteBar;
                    // Tapping the amount hands the row to onChannelClick only when a listener
                    // exists and the row has a non-empty account list. For the 7304 row, status
                    // 1000, 1001 or 1002 is also required.
                    holder.capableAmount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<IousInfoDataBean> iousInfoDataBeans = null;
                            if (TextUtils.equals("7104", channel.getBizCode())) {
                                iousInfoDataBeans = channel.getDataIousInfos();
                            }
                            if (TextUtils.equals("7304", channel.getBizCode())) {
                                iousInfoDataBeans = channel.getDataPrivateIousInfos();
                            }
                            if (TextUtils.equals("7204", channel.getBizCode())) {
                                iousInfoDataBeans = channel.getDataPreIousInfos();
                            }
                            if (listener != null && iousInfoDataBeans != null && iousInfoDataBeans.size() > 0) {
                                LoggerUtil.e("ChanelAdapter >>>> defaultIous != null, hasWhiteBar = " + whiteBar + ",WhiteBarStatus = " + channel.getWhiteBarStatus() + "" + channel.getBizCode());
                                if (TextUtils.equals("7304", channel.getBizCode())) {
                                    if (TextUtils.equals(channel.getWhiteBarStatus(), "1000")
                                            || TextUtils.equals(channel.getWhiteBarStatus(), "1001") || TextUtils.equals(channel.getWhiteBarStatus(), "1002")) {
                                        listener.onChannelClick(channel);
                                    }
                                } else {
                                    listener.onChannelClick(channel);
                                }
                            }
                        }
                    });

                    // In exclusive mode, the IOU lock greys the checkbox. Otherwise it is greyed
                    // when the default account cannot cover the full amount.
                    if (exclusiveSelection) {
                        if (!iousApplied || !iousUsed) {
                            holder.checkBox.setImageResource(channel.isSelected() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected);
                        } else {
                            holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
                        }
                    } else {
                        if (enough) {
                            holder.checkBox.setImageResource(channel.isSelected() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected);
                        } else {
                            holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
                        }
                    }

                } else {
                    // A usable status but no default account: the row is greyed, shows status
                    // texts from PayTextUtil, and cannot be checked.
                    holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                    holder.optScene.setVisibility(View.GONE);
                    holder.unusableText.setText(PayTextUtil.getCreditStatusText(channel.getWhiteBarStatus()));
                    holder.unusableLayout.setVisibility(View.VISIBLE);
                    holder.unusableDesc.setText(PayTextUtil.getOpenStatusText(channel.getWhiteBarStatus()));

                    final boolean whiteBar = hasWhiteBar;
                    holder.unusableLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if (TextUtils.equals("7104", channel.getBizCode())) {
                                    channel.getDataIousInfos();
                                }
                                if (TextUtils.equals("7304", channel.getBizCode())) {
                                    channel.getDataPrivateIousInfos();
                                }
                                if (TextUtils.equals("7204", channel.getBizCode())) {
                                    channel.getDataPreIousInfos();
                                }
                                LoggerUtil.e("ChanelAdapter >>>> hasWhiteBar = " + whiteBar + ",WhiteBarStatus = " + channel.getWhiteBarStatus() + "" + channel.getBizCode());
                                // For the 7304 row, the callback fires only for status 1000 or
                                // 1001. Other codes always fire it.
                                if (TextUtils.equals("7304", channel.getBizCode())) {
                                    if (TextUtils.equals(channel.getWhiteBarStatus(), "1000")
                                            || TextUtils.equals(channel.getWhiteBarStatus(), "1001")) {
                                        listener.onChannelClick(channel);
                                    }
                                } else {
                                    listener.onChannelClick(channel);
                                }
                            }
                        }
                    });

                    holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
                }
            } else {
                // Arrow rule: the 7304 row shows it only at status 1001. The other IOU codes show
                // it unless the status is 1000.
                Drawable rightDrawable = (TextUtils.equals("7304", channel.getBizCode())) ? (TextUtils.equals(channel.getWhiteBarStatus(), "1001") ?
                        context.getResources().getDrawable(R.drawable.ic_more_opt) : null) : (TextUtils.equals(channel.getWhiteBarStatus(), "1000") ?
                        null : context.getResources().getDrawable(R.drawable.ic_more_opt));
                holder.unusableDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

                holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                holder.optScene.setVisibility(View.GONE);
                holder.unusableLayout.setVisibility(View.VISIBLE);
                holder.unusableText.setText(PayTextUtil.getCreditStatusText(channel.getWhiteBarStatus()));
                // Status 1000 hides the status label, and the click handler below ignores taps in
                // that state.
                if (TextUtils.equals(channel.getWhiteBarStatus(), "1000")) {
                    holder.unusableText.setVisibility(View.GONE);
                } else {
                    holder.unusableText.setVisibility(View.VISIBLE);
                }
                holder.unusableDesc.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                holder.unusableDesc.setText(PayTextUtil.getOpenStatusText(channel.getWhiteBarStatus()));
                final boolean whiteBar = hasWhiteBar;
                // Unusable IOU rows call onWhiteBarClick, not onChannelClick. For 7304 it again
                // requires status 1000 or 1001.
                holder.unusableLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.equals(channel.getWhiteBarStatus(), "1000")) {
                            if (listener != null) {
                                LoggerUtil.e("ChanelAdapter >>>> hasWhiteBar = " + whiteBar + ",WhiteBarStatus = " + channel.getWhiteBarStatus() + "" + channel.getBizCode());
                                if (TextUtils.equals("7304", channel.getBizCode())) {
                                    if (TextUtils.equals(channel.getWhiteBarStatus(), "1000")
                                            || TextUtils.equals(channel.getWhiteBarStatus(), "1001")) {
                                        listener.onWhiteBarClick(channel);
                                    }
                                } else {
                                    listener.onWhiteBarClick(channel);
                                }
                            }
                        }
                    }
                });

                holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
            }

        } else if (TextUtils.equals("8104", channel.getBizCode())) {
            holder.optScene.setVisibility(View.GONE);
            holder.capableAmount.setOnClickListener(null);
            holder.unusableLayout.setOnClickListener(null);

            // A wallet row without accounts shows the unable text and can never be checked.
            List<HYLWalletAccountBean> hylWalletAccountBeans = channels.get(index).getDefaultHYLWalletAccounts();
            if (CollectionUtil.isEmpty(hylWalletAccountBeans)) {
                holder.capableAmount.setText("");
                holder.capableAmount.setVisibility(View.GONE);
                holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                holder.recommend.setVisibility(View.GONE);
                holder.unusableLayout.setVisibility(View.VISIBLE);
                holder.unusableText.setText(R.string.juhe_text_unable_hyl_wallet);
                holder.unusableText.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                holder.unusableDesc.setVisibility(View.GONE);

                holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
            } else {
                HYLWalletAccountBean leftedAccount = channel.getDefaultHYLWalletAccount();

                if (leftedAccount == null) {
                    // Falls back to the first account when no default account was picked.
                    leftedAccount = hylWalletAccountBeans.get(0);
                }

                if (leftedAccount != null) {
                    boolean isPositive = AmountUtil.isPositive(leftedAccount.getPayableBalance());
                    // 计算好易联的金额需要 减去已经跟使用拉白条的金额
                    BigDecimal resultInput = PayTextUtil.parseAmount(AmountUtil.subtract(amount, String.valueOf(usedIousAmount)));
                    // Exclusive mode judges the wallet against amount minus the selected IOU's
                    // usable amount. Otherwise it uses the full amount. For example, amount 100,
                    // usedIousAmount 40 and balance 70 make the row selectable in exclusive mode
                    // (70 ≥ 60) but grey otherwise (70 < 100).
                    if (exclusiveSelection) {
                        resultInput = PayTextUtil.parseAmount(AmountUtil.subtract(amount, String.valueOf(usedIousAmount)));
                    } else {
                        resultInput = PayTextUtil.parseAmount(AmountUtil.subtract(amount, String.valueOf("0.0")));
                    }

                    BigDecimal resultBalance = PayTextUtil.parseAmount(leftedAccount.getPayableBalance());  // canUseAmt

                    int resultInputCompare = resultBalance.compareTo(resultInput);   // canUseAmt - input = result

                    int amountColor;
                    int textColor;
                    int checkBoxResource;
                    // The row is shown as choosable only if the balance is positive and covers
                    // what the wallet has to pay.
                    if (isPositive && resultInputCompare >= 0) {
                        // result >= 0
                        amountColor = R.color.juhe_pay_sdk_main_color;
                        textColor = R.color.juhe_pay_sdk_input_text_color;
                        checkBoxResource = channel.isSelected() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected;
                    } else {
                        // result < 0
                        amountColor = R.color.juhe_pay_sdk_input_hint_text_color;
                        textColor = R.color.juhe_pay_sdk_input_hint_text_color;
                        checkBoxResource = R.drawable.checkbox_bg_unselectable;
                    }

                    holder.capableAmount.setPadding(0, 10, 0, 10);
                    holder.capableAmount.setVisibility(View.VISIBLE);
                    holder.capableAmount.setTextColor(context.getResources().getColor(amountColor));
                    holder.capableAmount.setText("" + AmountFormatter.toCurrencyText(leftedAccount.getPayableBalance()));

                    holder.checkBox.setImageResource(checkBoxResource);

                    holder.payName.setTextColor(context.getResources().getColor(textColor));
                    holder.unusableLayout.setVisibility(View.GONE);
                    holder.unusableText.setText(R.string.juhe_text_unable_hyl_wallet);
                    holder.unusableText.setTextColor(context.getResources().getColor(textColor));
                    holder.unusableDesc.setVisibility(View.GONE);

                    // Tapping the balance passes the current amount and hylSelectedIndex to the
                    // listener. The index is -1 when no account covered the amount.
                    holder.capableAmount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onHylAccountClick(channel, amount, hylSelectedIndex);
                            }
                        }
                    });

                } else {
                    // Reached only when the account list's first entry is null. The row then shows
                    // the same unable state as an empty list.
                    holder.capableAmount.setText("");
                    holder.capableAmount.setVisibility(View.GONE);
                    holder.capableAmount.setOnClickListener(null);

                    holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                    holder.recommend.setVisibility(View.GONE);
                    holder.unusableLayout.setVisibility(View.VISIBLE);
                    holder.unusableText.setText(R.string.juhe_text_unable_hyl_wallet);
                    holder.unusableText.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_hint_text_color));
                    holder.unusableDesc.setVisibility(View.GONE);

                    holder.checkBox.setImageResource(R.drawable.checkbox_bg_unselectable);
                }


            }

        } else {
            // Plain rows are always choosable, and the checkbox simply mirrors the selected flag.
            holder.optScene.setVisibility(View.GONE);
            holder.unusableLayout.setVisibility(View.GONE);
            holder.payName.setTextColor(context.getResources().getColor(R.color.juhe_pay_sdk_input_text_color));
            holder.checkBox.setImageResource(channel.isSelected() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected);
        }

        return view;
    }

    /**
     * With a null listener, all three row click handlers do nothing.
     */
    public void setOnIousClickeListener(IousClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's child views in the view tag, so findViewById runs only when a row is first
     * inflated.
     */
    static final class ViewHolder2 {
        ImageView iconView;
        TextView payName;
        TextView recommend;
        TextView unusableDesc;
        TextView capableAmount;
        TextView optScene;
        TextView unusableText;
        ImageView checkBox;
        View divider;
        LinearLayout unusableLayout;
    }

    /**
     * Callbacks from row taps other than the checkbox. onHylAccountClick comes from the wallet
     * balance text, onWhiteBarClick from IOU rows whose status is outside 1100 to 1102, and
     * onChannelClick from the other IOU rows.
     */
    public interface IousClickListener {
        void onHylAccountClick(ChannelInfo channelInfo, String amount, int index);

        void onWhiteBarClick(ChannelInfo channelInfo);

        void onChannelClick(ChannelInfo channelInfo);
    }
}
