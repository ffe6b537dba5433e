/*
 * Shows a date picker at the bottom of the screen with year, month and day wheels, filled with
 * fixed lists and preset to today's date. The constructor fills the lists, binds the views and
 * selects the current values. The nested Builder can then hide wheels, move the selection and
 * attach button handlers before build hands back the dialog. Callers read the chosen values
 * through the getters. Each button's click behaviour comes from whichever Builder call set its
 * listener last.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.callback.OnItemClickListener;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;

import fule.com.mydatapicker.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XszCommonTimeDialog extends XszBaseMvpUrlDialog<CommonPresenter> {
    /**
     * The three wheels get their items from yearList, monthList and dayList, in that order.
     */
    private LoopView loopYear, loopMonth, loopDay;
    private TextView tvYear, tvMonth, tvDay;
    private TextView tvCancel;
    private TextView tvSure;

    /**
     * Public and replaced wholesale by initData, so outside code that keeps a reference taken
     * before construction finishes will hold a stale list.
     */
    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();

    private XszCommonTimeDialog(Context context) {
        super(context);
        // Runs right after the super constructor, so the layout must already be set by then or
        // findViewById in initView finds nothing.
        initView();
    }

    private XszCommonTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();

    }

    /**
     * Builds string items for every wheel; the position searches parse these strings back with
     * Integer.parseInt.
     */
    private void initData() {
        yearList = new ArrayList<String>();
        monthList = new ArrayList<String>();
        dayList = new ArrayList<String>();
        // Years 2010 through 2030 inclusive, which is 21 entries at indices 0 to 20.
        for (int i = 2010; i < 2031; i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "");
        }
        // Days are always 1 to 31, no matter which month or year is selected.
        for (int i = 1; i < 32; i++) {
            dayList.add(i + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_base_action;
    }

    protected void initView() {
        initData();
        loopYear = findViewById(R.id.loop_year);
        loopMonth = findViewById(R.id.loop_month);
        loopDay = findViewById(R.id.loop_day);
        tvYear = findViewById(R.id.tv_year);
        tvMonth = findViewById(R.id.tv_month);
        tvDay = findViewById(R.id.tv_day);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // Each wheel is set to not loop, so scrolling stops at the first and last entries.
        loopYear.setArrayList(yearList);
        loopYear.setNotLoop();

        loopMonth.setArrayList(monthList);
        loopMonth.setNotLoop();

        loopDay.setArrayList(dayList);
        loopDay.setNotLoop();

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March gives 2, and the +1 makes it 3 to match the
        // list values.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int positionYear = 0;
        // A linear scan that keeps the last match and falls back to index 0. For example, 2024
        // gives index 14; a year outside 2010–2030 leaves 0, which selects 2010.
        for (int i = 0; i < yearList.size(); i++) {
            if (Integer.parseInt(yearList.get(i)) == currentYear) {
                positionYear = i;
            }
        }
        loopYear.setCurrentItem(positionYear);

        int positionMonth = 0;
        for (int i = 0; i < monthList.size(); i++) {
            if (Integer.parseInt(monthList.get(i)) == currentMonth) {
                positionMonth = i;
            }
        }
        loopMonth.setCurrentItem(positionMonth);

        int positionDay = 0;
        for (int i = 0; i < dayList.size(); i++) {
            if (Integer.parseInt(dayList.get(i)) == currentDay) {
                positionDay = i;
            }
        }
        loopDay.setCurrentItem(positionDay);
    }

    /**
     * Returns whatever the year wheel reports for its current item. Hiding a wheel through the
     * Builder does not change its selection, so the hidden month and day wheels still hold values.
     */
    public String getYearValue() {
        return loopYear.getCurrentItemValue();
    }

    public String getMonthValue() {
        return loopMonth.getCurrentItemValue();
    }

    public String getDayValue() {
        return loopDay.getCurrentItemValue();
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    public static class Builder {
        private XszCommonTimeDialog mDialog;

        public Builder(Context context) {
            mDialog = new XszCommonTimeDialog(context);
        }

        /**
         * Also hides cancel, so the user can close the dialog only through confirm or other
         * dismiss paths.
         */
        public Builder onlyYear() {
            mDialog.loopMonth.setVisibility(View.GONE);
            mDialog.tvMonth.setVisibility(View.GONE);
            mDialog.loopDay.setVisibility(View.GONE);
            mDialog.tvDay.setVisibility(View.GONE);
            mDialog.tvCancel.setVisibility(View.GONE);
            return this;
        }

        /**
         * Hides only the day wheel and its label; the cancel button stays visible.
         */
        public Builder onlyYearMonth() {
            mDialog.loopDay.setVisibility(View.GONE);
            mDialog.tvDay.setVisibility(View.GONE);
            return this;
        }

        public Builder hideCancelButton() {
            mDialog.tvCancel.setVisibility(View.GONE);
            return this;
        }

        /**
         * Passes the id R.id.click_sure instead of the dialog, so the handler has to keep its own
         * reference to read the values. Shares tvSure with setSelectListener and setSureDismiss,
         * and the last of these calls wins.
         */
        public Builder setSureListener(OnItemClickListener listener) {
            mDialog.tvSure.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(R.id.click_sure);
                }
            });
            return this;
        }

        /**
         * A null listener falls back to dismissing the dialog. A non-null listener replaces that,
         * so it must dismiss the dialog itself if that is wanted.
         */
        public Builder setCancelListener(OnItemSelectListener listener) {
            mDialog.tvCancel.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(mDialog);
                }else {
                    mDialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Gives the dialog to the listener so it can call the value getters. A null listener
         * leaves confirm doing nothing.
         */
        public Builder setSelectListener(OnItemSelectListener listener) {
            mDialog.tvSure.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(mDialog);
                }
            });
            return this;
        }

        /**
         * Replaces any earlier cancel listener with a plain dismiss.
         */
        public Builder setCancelDismiss() {
            mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            return this;
        }

        public Builder setSureDismiss() {
            mDialog.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * Uses the same search as initView: an unmatched year selects index 0. For example,
         * setCurrentYear(2035) selects 2010.
         */
        public Builder setCurrentYear(int year) {
            int positionYear = 0;
            for (int i = 0; i < mDialog.yearList.size(); i++) {
                if (Integer.parseInt(mDialog.yearList.get(i)) == year) {
                    positionYear = i;
                }
            }
            mDialog.loopYear.setCurrentItem(positionYear);
            return this;
        }

        /**
         * Months outside 1–12 select index 0, which is "1"; for example, 13 selects 1.
         */
        public Builder setCurrentMonth(int month) {
            int positionMonth = 0;
            for (int i = 0; i < mDialog.monthList.size(); i++) {
                if (Integer.parseInt(mDialog.monthList.get(i)) == month) {
                    positionMonth = i;
                }
            }
            mDialog.loopMonth.setCurrentItem(positionMonth);
            return this;
        }

        /**
         * Accepts any day from 1 to 31 without checking it against the selected month, so 31 is
         * selected even when the month is 2.
         */
        public Builder setCurrentDay(int dayOfMonth) {
            int positionDay = 0;
            for (int i = 0; i < mDialog.dayList.size(); i++) {
                if (Integer.parseInt(mDialog.dayList.get(i)) == dayOfMonth) {
                    positionDay = i;
                }
            }
            mDialog.loopDay.setCurrentItem(positionDay);
            return this;
        }

        /**
         * Returns the single dialog owned by this Builder without showing it.
         */
        public XszCommonTimeDialog build() {
            return mDialog;
        }
    }

    /**
     * Receives the dialog so the handler can read the year, month and day values from it.
     */
    public interface OnItemSelectListener {
        void onItemClick(XszCommonTimeDialog dialog);
    }
}
