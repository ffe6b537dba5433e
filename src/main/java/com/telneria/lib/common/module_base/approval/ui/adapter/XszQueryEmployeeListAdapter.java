/*
 * Shows employee search results with a selection state, name and mobile, company and department,
 * and an avatar. Through Filterable it narrows them in memory by a substring of the name or the
 * mobile. mSourceList keeps the full list from the constructor. performFiltering builds the
 * matching subset, and publishResults passes either that subset or the full list to
 * setNewInstance. An empty query gives null results, which publishResults turns back into the full
 * list.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.response.XszQueryEmployeeResponse;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszQueryEmployeeListAdapter extends BaseQuickAdapter<XszQueryEmployeeResponse, BaseViewHolder> implements Filterable {

    /**
     * The unfiltered list from the constructor. Filtering always reads from it, never from the
     * list currently shown.
     */
    private List<XszQueryEmployeeResponse> mSourceList;

    private List<XszQueryEmployeeResponse> mFilterList;

    public XszQueryEmployeeListAdapter(int layoutResId, @Nullable List<XszQueryEmployeeResponse> data) {
        super(R.layout.xsz_approval_query_employee_list_item, data);
        // Both fields start as the constructor list, so before any filtering the shown data and
        // the source are the same list.
        this.mSourceList = data;
        this.mFilterList = this.mSourceList;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszQueryEmployeeResponse item) {
        // The button's selected state mirrors item.isSelect, so the row shows each employee's
        // selection as stored on the item.
        helper.getView(R.id.btn).setSelected(item.isSelect);
        // The department is appended only when it is non-empty: "A Co" with "Sales" gives "A
        // Co-Sales", and with no department just "A Co".
        helper.setText(R.id.tv_title, item.employeeName + "-" + item.employeeMobile)
                .setText(R.id.tv_content, item.companyName + (TextUtils.isEmpty(item.deptName) ? "" : ("-" + item.deptName)));
        GlideUtils.getInstance().displayImage(item.userLogoUrl, (ImageView) helper.getView(R.id.civ_head), R.mipmap.xsz_icon_approval_normal_header, R.mipmap.xsz_icon_approval_normal_header);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, since calling toString on null throws.
                String s = constraint.toString();
                // An empty query sets the result to null, which publishResults reads as "show
                // everything".
                if (s.isEmpty()) {
                    mFilterList = null;
                } else {
                    List<XszQueryEmployeeResponse> filteredList = new ArrayList<>();
                    // Matching is a case-sensitive substring test on both fields: the query "138"
                    // keeps every employee whose mobile contains 138. Each employeeName and
                    // employeeMobile must be non-null.
                    for (XszQueryEmployeeResponse emp : mSourceList) {
                        // here we are looking for name or phone number match
                        if (emp.employeeName.contains(s) || emp.employeeMobile.contains(s)) {
                            filteredList.add(emp);
                        }
                    }
                    mFilterList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so the list is applied to the adapter only in publishResults.
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values come only from an empty query, and they restore the full source
                // list.
                if (results.values != null) {
                    mFilterList = (List<XszQueryEmployeeResponse>) results.values;
                } else {
                    mFilterList = mSourceList;
                }
                // setNewInstance replaces the displayed data with the subset, or with mSourceList
                // itself when the filter is cleared.
                setNewInstance(mFilterList);
            }
        };
    }

}
