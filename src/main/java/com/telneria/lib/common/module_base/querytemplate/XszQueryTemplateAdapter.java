/*
 * Binds each field bean of a query form to one row of a RecyclerView, choosing the layout and the
 * binder from the item's int type code. Text, number, money and text-area rows fill an EditText
 * and attach input filters; number rows also attach a watcher that caps the value. Select rows
 * open a bottom sheet cached per adapter position. Date and date-range rows each share one picker,
 * which is aimed at a row by storing its view and bean in mDateContent and mDateItem just before
 * it is shown; the picker's confirm handler then writes the result into both. Radio and checkbox
 * rows host a nested adapter over the field's option list.
 */
package com.telneria.lib.common.module_base.querytemplate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.querytemplate.bean.XszQueryTemplateUpload;
import com.telneria.lib.common.module_base.querytemplate.response.XszQueryTemplateResponse;
import com.telneria.lib.common.module_base.querytemplate.ui.adapter.XszQueryTemplateCheckBoxAdapter;
import com.telneria.lib.common.module_base.querytemplate.ui.adapter.XszQueryTemplateUploadAdapter;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.lib.common.module_base.utils.inputfilter.IdFilter;
import com.telneria.lib.common.module_base.utils.inputfilter.LegalFilter;
import com.telneria.lib.common.module_base.utils.inputfilter.MobileFilter;
import com.telneria.lib.common.module_base.utils.inputfilter.MoneyFilter;
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonBottomSheetDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XszQueryTemplateAdapter extends BaseMultiItemQuickAdapter<XszQueryTemplateMultiItemEntity, BaseViewHolder> {
    /**
     * Bottom sheets for select rows, keyed by adapter position; each is created on the first bind
     * of its position and reused on every later bind.
     */
    private Map<Integer, XszCommonBottomSheetDialog> mSheetDialogMap;
    /**
     * One date dialog shared by all date rows, built on the first bind of any date row; its
     * confirm handler writes into whichever row mDateContent and mDateItem name at that moment.
     */
    private XszCommonTimeDialog mTimeDialog;
    /**
     * One range picker shared by all datesection rows, built on the first click of such a row
     * rather than at bind.
     */
    private XszCalendarRangePicker calendarRangePicker;
    /**
     * The row whose date or date-range picker was opened last, which the shared picker writes into.
     */
    private TextView mDateContent;
    /**
     * The field of that row, which keeps the picked value so a rebind of the row shows it again.
     */
    private XszQueryTemplateResponse.TemplateContentListBean mDateItem;
    /**
     * Handed to the upload grid's adapter only at the moment that adapter is created.
     */
    private XszQueryTemplateUploadAdapter.OnClickUploadItem mOnClickUploadItem;
    /**
     * Entries shown by the upload grid, ending with one add-button entry; built from customValue
     * on the first upload bind and reused as is after that.
     */
    private List<XszQueryTemplateUpload> mUploadAdapterData;

    /**
     * Several types share a layout: text, readonly and link use one, and select, date and
     * datesection use another, so convert picks the binder by type, not by layout. RecyclerView
     * recycles views by view type, so a row view is only reused by rows of the same item type.
     */
    public XszQueryTemplateAdapter(List<XszQueryTemplateMultiItemEntity> data) {
        super(data);

        addItemType(XszQueryTemplateMultiItemEntity.ITEM_TEXT, R.layout.xsz_common_item_query_template_text);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_READONLY, R.layout.xsz_common_item_query_template_text);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_TEXT_AREA, R.layout.xsz_common_item_query_template_textarea);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_NUMBER, R.layout.xsz_common_item_query_template_number);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_RADIO, R.layout.xsz_common_item_query_template_radio);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_CHECKBOX, R.layout.xsz_common_item_query_template_checkbox);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_SELECT, R.layout.xsz_common_item_query_template_select_or_date);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_DATE, R.layout.xsz_common_item_query_template_select_or_date);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_MONEY, R.layout.xsz_common_item_query_template_money);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_LINK, R.layout.xsz_common_item_query_template_text);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_EXPLAIN, R.layout.xsz_common_item_query_template_explain);
        addItemType(XszQueryTemplateMultiItemEntity.ITEM_DATE_SECTION, R.layout.xsz_common_item_query_template_select_or_date);

    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        // Any type without a case here is left as inflated, with no data bound.
        switch (item.getItemType()) {
            case XszQueryTemplateMultiItemEntity.ITEM_TEXT:
            case XszQueryTemplateMultiItemEntity.ITEM_READONLY:
            case XszQueryTemplateMultiItemEntity.ITEM_LINK:
                convertText(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_TEXT_AREA:
                convertTextArea(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_NUMBER:
                convertNumber(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_RADIO:
                convertRadio(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_CHECKBOX:
                convertCheckBox(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_DATE:
                convertSelectDate(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_SELECT:
                convertSelect(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_MONEY:
                convertMoney(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_EXPLAIN:
                convertExplain(helper, item);
                break;
            case XszQueryTemplateMultiItemEntity.ITEM_DATE_SECTION:
                convertDatesection(helper, item);
                break;
            default:
                break;
        }
    }

    private void convertDatesection(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        // The title, a required marker that is hidden for optional fields, and the stored range
        // text, which is blank when empty.
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required)
                .setText(R.id.tvContent, TextUtils.isEmpty(itemData.customValue) ? "" : itemData.customValue);
        TextView tvContent = helper.getView(R.id.tvContent);
        // The picker is created on the first click of any such row and is retargeted at this row
        // on every click.
        tvContent.setOnClickListener(view -> {
            initXszDataSectionTimeDialog(tvContent, itemData);
        });
    }

    /**
     * Read-only row: its content comes from chooseItem, not customValue, and no listener is
     * attached.
     */
    private void convertExplain(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required)
                .setText(R.id.tvContent, itemData.chooseItem);
    }

    private void convertSelectDate(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required)
                .setText(R.id.tvContent, TextUtils.isEmpty(itemData.customValue) ? "" : itemData.customValue);
        TextView tvContent = helper.getView(R.id.tvContent);
        // Runs on every bind, but only the first call builds the shared dialog; later binds reuse
        // it.
        initXszCommonTimeDialog(tvContent, itemData.customValue);
        tvContent.setOnClickListener(view -> {
            if (mTimeDialog != null) {
                // The dialog is shared, so the target row and bean are recorded at click time,
                // just before it is shown, for the confirm handler to write into.
                mDateContent = tvContent;
                mDateItem = itemData;
                mTimeDialog.show();
            }
        });
    }

    private void initXszCommonTimeDialog(TextView tvContent, String customValue) {
        if (mTimeDialog == null) {
            mTimeDialog = new XszCommonTimeDialog.Builder(getContext())
                    .setSureListener(dialog -> {
                        // The year, month and day values are joined with "-" as the dialog returns
                        // them, with no padding added here; month 3 and day 9 make the value end
                        // in "-3-9".
                        mDateItem.customValue = mTimeDialog.getYearValue() + "-" + mTimeDialog.getMonthValue() + "-" + mTimeDialog.getDayValue();
                        // Both the bean and the visible view are updated, so the choice shows at
                        // once and is shown again when the row rebinds.
                        mDateContent.setText(mDateItem.customValue);
                        mTimeDialog.dismiss();
                    }).build();
        }
    }

    private void initXszDataSectionTimeDialog(TextView tvContent, XszQueryTemplateResponse.TemplateContentListBean itemData) {
        // Built once; its positive listener reads mDateItem and mDateContent, which every call
        // resets below before showing.
        if (calendarRangePicker == null) {
            calendarRangePicker = new XszCalendarRangePicker(getContext());
            calendarRangePicker.setOnClickPositiveListener(selectedCalendarList -> {
                // A null or empty selection leaves the previous value unchanged.
                if (selectedCalendarList != null) {
                    if (selectedCalendarList.size() == 1) {
                        Calendar calendar = selectedCalendarList.get(0);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Calendar.MONTH is zero-based, hence the +1: MONTH 2 with DAY_OF_MONTH 5
                        // gives "3月5日".
                        mDateItem.customValue = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
                        mDateContent.setText(mDateItem.customValue);
                    } else if (selectedCalendarList.size() > 1) {
                        Calendar calendarStart = selectedCalendarList.get(0);
                        // A range keeps only the first and last entries of the list, taken in list
                        // order; the days between are not stored.
                        Calendar calendarEnd = selectedCalendarList.get(selectedCalendarList.size() - 1);
                        // Start MONTH 2 day 5 and end MONTH 2 day 9 give "3月5日至3月9日".
                        mDateItem.customValue = (calendarStart.get(Calendar.MONTH) + 1) + "月" + calendarStart.get(Calendar.DAY_OF_MONTH) + "日至"
                                + (calendarEnd.get(Calendar.MONTH) + 1) + "月" + calendarEnd.get(Calendar.DAY_OF_MONTH) + "日";
                        mDateContent.setText(mDateItem.customValue);
                    }
                }
            });
        }
        // Set after the one-time build, so every click retargets the shared picker, not only the
        // first.
        mDateContent = tvContent;
        mDateItem = itemData;
        calendarRangePicker.show();
    }

    private void convertSelect(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required)
                .setText(R.id.tvContent, TextUtils.isEmpty(itemData.customValue) ? "请选择" : itemData.customValue);
        List<XszQueryTemplateResponse.TemplateContentListBean.OptionBean> option = itemData.option;
        // With no options the row shows only its title and value, and no dialog is built.
        if (option == null || option.isEmpty()) return;
        // The sheet lists each option's value string in option order, so a sheet index maps back
        // to the same option.
        List<String> dataList = new ArrayList<>(option.size());
        for (XszQueryTemplateResponse.TemplateContentListBean.OptionBean optionBean : option) {
            dataList.add(optionBean.value);
        }
        TextView tvContent = helper.getView(R.id.tvContent);
        // The dialog is cached under the row's adapter position at bind time; the click below
        // looks it up by the position at click time.
        initSheetDialog(itemData, dataList, helper.getAdapterPosition());
        tvContent.setOnClickListener(view -> {
            // If no dialog is cached under the current position, the click shows nothing.
            if (mSheetDialogMap != null && mSheetDialogMap.get(helper.getAdapterPosition()) != null) {
                mSheetDialogMap.get(helper.getAdapterPosition()).show();
            }
        });
    }


    private void initSheetDialog(XszQueryTemplateResponse.TemplateContentListBean itemData, List<String> dataList, int position) {
        // The map is created on the first select bind.
        if (mSheetDialogMap == null) {
            mSheetDialogMap = new HashMap<>();
        }
        XszCommonBottomSheetDialog xszCommonBottomSheetDialog = mSheetDialogMap.get(position);
        // Only the first bind of a position builds a dialog. Its list and its target bean are
        // those of that first bind, and later binds leave it unchanged.
        if (xszCommonBottomSheetDialog == null) {
            xszCommonBottomSheetDialog = new XszCommonBottomSheetDialog.Builder(getContext())
                    .setData(dataList)
                    .setItemClickListener((position1, dialog) -> {
                        // position1 indexes dataList, which follows the order of itemData.option.
                        // The row is looked up now, as the view it had at build time may have
                        // been recycled for another row.
                        ((TextView) getViewByPosition(position, R.id.tvContent)).setText(dataList.get(position1));
                        // Kept on the field too, so a rebind of the row shows the choice again.
                        itemData.customValue = dataList.get(position1);
                        dialog.dismiss();
                    }).build();
            mSheetDialogMap.put(position, xszCommonBottomSheetDialog);
        }
    }

    /**
     * Shows the upload grid. Existing uploads come from customValue as a comma-separated list, and
     * each entry becomes one uploaded item that uses the same string for both of its fields.
     */
    private void convertUpload(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, "" + itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        if (mUploadAdapterData == null) {
            String customValue = itemData.customValue;
            if (!TextUtils.isEmpty(customValue)) {
                // A value of "a,b" gives two uploaded entries; the add entry below makes three.
                String[] split = customValue.split(",");
                mUploadAdapterData = new ArrayList<>(10);
                for (String responseUrl : split) {
                    mUploadAdapterData.add(new XszQueryTemplateUpload(true, responseUrl, responseUrl));
                }
            } else {
                mUploadAdapterData = new ArrayList<>(1);
            }
            // trailing entry for the add button
            mUploadAdapterData.add(new XszQueryTemplateUpload(false, "", ""));
        }

        // The nested adapter and its four-column grid are set up once per RecyclerView; later
        // binds only hand it the current list.
        if (recyclerView.getAdapter() == null) {
            XszQueryTemplateUploadAdapter uploadAdapter = new XszQueryTemplateUploadAdapter(mUploadAdapterData);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(uploadAdapter);
            // The listener is passed only here, so setOnClickUploadItem must be called before the
            // first upload bind for the grid to receive it.
            uploadAdapter.setOnClick(mOnClickUploadItem);
        } else {
            XszQueryTemplateUploadAdapter adapter = ((XszQueryTemplateUploadAdapter) recyclerView.getAdapter());
            adapter.setNewInstance(mUploadAdapterData);
        }
    }

    private void convertCheckBox(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, "" + itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A recycled row already has its checkbox adapter, so only the data is replaced.
        XszQueryTemplateCheckBoxAdapter checkBoxAdapter = (XszQueryTemplateCheckBoxAdapter) recyclerView.getAdapter();
        if (checkBoxAdapter == null) {
            checkBoxAdapter = new XszQueryTemplateCheckBoxAdapter(itemData.option);
            // Options are laid out three per line.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(checkBoxAdapter);
        } else {
            // Points the reused adapter at this field's own options.
            checkBoxAdapter.setNewInstance(itemData.option);
        }
    }

    private void convertRadio(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, "" + itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        XszQueryTemplateRadioAdapter radioAdapter = (XszQueryTemplateRadioAdapter) recyclerView.getAdapter();
        if (radioAdapter == null) {
            radioAdapter = new XszQueryTemplateRadioAdapter(itemData.option);
            // Radio options are stacked vertically, one per line.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider is added only when the adapter is created, so rebinding a recycled row
            // does not stack decorations.
            recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(getContext(), 5));
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(radioAdapter);
        } else {
            radioAdapter.setNewInstance(itemData.option);
        }
    }

    private void convertMoney(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        EditText editText = helper.getView(R.id.edText);
        setEditText(editText, itemData);

        String numMax = itemData.numMax;

        // numMax must be non-empty and numeric before the range filter is added.
        if (!TextUtils.isEmpty(numMax) && StringUtils.isNumeric(numMax)) {
            // The upper bound is truncated to an int, so numMax "150.9" gives MoneyFilter(0, 150).
            editText.setFilters(new InputFilter[]{
                    new LegalFilter(),
                    new InputFilter.LengthFilter(itemData.len),
                    new MoneyFilter(0, (int) Double.parseDouble(numMax))
            });

        } else {
            // Without a usable numMax, only the allowed-character and length filters apply.
            editText.setFilters(new InputFilter[]{
                    new LegalFilter(),
                    new InputFilter.LengthFilter(itemData.len)
            });
        }
    }

    private void convertNumber(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        // Because views are recycled by item type, any TextWatcher found in this view's tag was
        // put there by this method.
        EditText editText = helper.getView(R.id.edText);
        // A recycled row still has the watcher of the number field it showed before, with that
        // field's numMax, so it is removed before the text is set.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        setEditText(editText, itemData);

        String numMax = itemData.numMax;

        if (!TextUtils.isEmpty(numMax) && StringUtils.isNumeric(numMax)) {
            // The numMax cap is not a filter here; the watcher below enforces it by restoring the
            // earlier text.
            editText.setFilters(new InputFilter[]{
                    new LegalFilter(),
                    new InputFilter.LengthFilter(itemData.len)
            });

            // restores the previous text when the value exceeds numMax
            TextWatcher numMaxWatcher = new TextWatcher() {
                // Text before the current edit, captured so it can be restored.
                String beforeNum;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    beforeNum = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field, a lone "-" or other text that is not yet a number, such as
                    // ".", is let through so a sign or point can be typed first. A revert happens
                    // only if there was earlier text. With numMax "100", "10" becoming "105"
                    // reverts to "10".
                    if (!TextUtils.isEmpty(s) && !"-".equals(s.toString()) && StringUtils.isNumeric(s.toString()) && Double.parseDouble(s.toString()) > Double.parseDouble(numMax) && !TextUtils.isEmpty(beforeNum)) {
                        // This setText runs the watcher again, with beforeNum now holding the
                        // rejected text, and the restored text is compared with numMax once more.
                        editText.setText(beforeNum);
                        // Puts the cursor at the end of the restored text.
                        editText.setSelection(editText.getText().toString().length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Added after setEditText, so the bound value itself is never checked or reverted.
            editText.addTextChangedListener(numMaxWatcher);
            // The tag keeps the watcher so the next bind of this view can remove it.
            editText.setTag(numMaxWatcher);
        } else {
            // No watcher is added here; any watcher from an earlier bind was already removed
            // above.
            editText.setFilters(new InputFilter[]{
                    new LegalFilter(),
                    new InputFilter.LengthFilter(itemData.len)
            });
        }
    }

    private void convertTextArea(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvTitle, itemData.titleVal)
                .setGone(R.id.tvXin, !itemData.required)
                .setText(R.id.tv_query_template_ed_number, (TextUtils.isEmpty(itemData.customValue) ? 0 : itemData.customValue.length()) + "/" + itemData.len);
        EditText editText = helper.getView(R.id.edText);
        setEditText(editText, itemData);
        editText.setFilters(new InputFilter[]{
                new LegalFilter(),
                new InputFilter.LengthFilter(itemData.len)
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the live text: typing a third character into "ab" with len
                // 200 shows "3/200".
                helper.setText(R.id.tv_query_template_ed_number, s.toString().length() + "/" + itemData.len);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void convertText(BaseViewHolder helper, XszQueryTemplateMultiItemEntity item) {
        XszQueryTemplateResponse.TemplateContentListBean itemData = item.getData();
        helper.setText(R.id.tvCommonTest, itemData.titleVal)
                .setGone(R.id.tvCommonXin, !itemData.required);
        EditText editText = helper.getView(R.id.edText);
        setEditText(editText, itemData);
        // A len of 50 with input kind "mobile" ends with the filters LegalFilter, LengthFilter(11)
        // and MobileFilter.
        int len = itemData.len;

        InputFilter[] inputFilters = new InputFilter[3];
        inputFilters[0] = new LegalFilter();
        int index;
        // index is the next free slot: 2 when a length cap took slot 1, otherwise 1. A len of 0
        // means no cap, so no LengthFilter is added for it.
        if (len != 0) {
            inputFilters[1] = new InputFilter.LengthFilter(len);
            index = 2;
        } else {
            index = 1;
        }
        // A readonly row only loses focus; its filters are still applied and its input type is
        // left as it is.
        if ("readonly".equals(itemData.type)) {
            editText.setFocusable(false);
        } else if ("text".equals(itemData.type)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            if (!TextUtils.isEmpty(itemData.inputTypeSelect)) {
                String inputTypeSelect = itemData.inputTypeSelect;
                switch (inputTypeSelect) {
                    case "mobile": //手机
                        // The fixed length replaces any len cap in slot 1, and the checking filter
                        // goes into the next free slot.
                        inputFilters[1] = new InputFilter.LengthFilter(11);
                        inputFilters[index] = new MobileFilter();
                        break;
                    case "card": //身份证
                        // The same pattern as mobile, with a cap of 18 and IdFilter.
                        inputFilters[1] = new InputFilter.LengthFilter(18);
                        inputFilters[index] = new IdFilter();
                        break;
                    default:
                        // Other input kinds keep the len cap.
                        if (len != 0) inputFilters[index] = new InputFilter.LengthFilter(len);
                        break;
                }
            } else if (len != 0) {
                inputFilters[index] = new InputFilter.LengthFilter(len);
            }
        } else {
            // Types other than readonly and text get plain text input and the len cap.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            if (len != 0) inputFilters[index] = new InputFilter.LengthFilter(len);
        }
        // only the filters that were set; empty slots would break text changes
        List<InputFilter> setFilters = new ArrayList<>(inputFilters.length);
        for (InputFilter inputFilter : inputFilters) {
            if (inputFilter != null) {
                setFilters.add(inputFilter);
            }
        }
        // toArray with a zero-length array returns an array sized to the filters kept.
        editText.setFilters(setFilters.toArray(new InputFilter[0]));
    }

    /**
     * The hint is applied only when non-empty. The text is always set, blank for an empty value, so
     * a recycled row drops the text of the field it showed before.
     */
    private void setEditText(EditText editText, XszQueryTemplateResponse.TemplateContentListBean itemData) {
        String placeholderVal = itemData.placeholderVal;
        if (!TextUtils.isEmpty(placeholderVal)) {
            editText.setHint(placeholderVal);
        }
        String customValue = itemData.customValue;
        editText.setText(TextUtils.isEmpty(customValue) ? "" : customValue);
    }

    /**
     * Must be set before the first upload row binds, because the grid adapter receives it only
     * when it is created.
     */
    public void setOnClickUploadItem(XszQueryTemplateUploadAdapter.OnClickUploadItem onClickUploadItem) {
        mOnClickUploadItem = onClickUploadItem;
    }

    /**
     * Returns the list instance the upload grid shows, including the trailing add entry; it is
     * null until an upload row binds, unless it was set.
     */
    public List<XszQueryTemplateUpload> getUploadAdapterData() {
        return mUploadAdapterData;
    }

    /**
     * The given list replaces the grid's data on the next bind of an upload row; with null, that
     * bind rebuilds the list from customValue.
     */
    public void setUploadAdapterData(List<XszQueryTemplateUpload> uploadAdapterData) {
        mUploadAdapterData = uploadAdapterData;
    }
}
