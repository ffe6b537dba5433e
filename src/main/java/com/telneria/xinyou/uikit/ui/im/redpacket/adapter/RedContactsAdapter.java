/*
 * Lists group members for choosing exclusive red-packet recipients, using two delegates. Title
 * rows show an uppercase initial; member rows show name, department and position, a checkbox, and
 * an avatar or a name badge. Tapping a member row toggles its checkbox, stores the state on the
 * item, and reports the item through OnDealShowClickListener. Turning a selection on is refused
 * with a toast once the shared selection list reaches RedSendActivity.MaxRedNum.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegate;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.RedSendActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ImageViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StringUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyoulib.common.bean.GroupMemberItem;

import java.util.List;

public class RedContactsAdapter extends CommonMultiItemAdapter<GroupMemberItem> {
    /**
     * Supplied by the caller. This adapter only reads its size for the selection limit and never
     * adds or removes entries itself.
     */
    private List<GroupMemberItem> mRedSelectContacts;
    private OnDealShowClickListener mOnDealShowClickListener;

    public RedContactsAdapter(Context context, List<GroupMemberItem> datas, List<GroupMemberItem> selectContacts) {
        super(context, datas);
        mRedSelectContacts = selectContacts;
        addItemViewDelegate(new ItemViewDelegate<GroupMemberItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_red_contacts_title_item;
            }

            @Override
            public boolean isForViewType(GroupMemberItem item, int position) {//占位item始终为title
                // The two delegates split on isTitle, so each item matches exactly one of them.
                return item.isTitle();
            }

            @Override
            public void convert(ViewHolder holder, GroupMemberItem groupMemberItem, int position) {//绑定占位item

                holder.setText(R.id.tv_title, groupMemberItem.getNameFirstLetter().toUpperCase());//绘制占位item内容
            }
        });
        addItemViewDelegate(new ItemViewDelegate<GroupMemberItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.xy_red_contacts_content_item;
            }

            @Override
            public boolean isForViewType(GroupMemberItem item, int position) {//除了占位item外的情况
                return !item.isTitle();
            }

            @Override
            public void convert(ViewHolder holder, final GroupMemberItem itemData, int position) {
                holder.setText(R.id.tv_name, itemData.getUserName());
                // A blank department or position is replaced with placeholder text before the two
                // are joined with a hyphen.
                String departmentName = StringUtil.isEmpty(itemData.getDepartmentName()) ? "暂无部门" : itemData.getDepartmentName();
                String positionName = StringUtil.isEmpty(itemData.getPositionName()) ? "暂无职位信息" : itemData.getPositionName();
                holder.setText(R.id.tv_job, departmentName + "-" + positionName);
                final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item);

                holder.setOnClickListener(R.id.rlly_select_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The limit is checked only when turning a box on; unchecking is always
                        // allowed, so a full list can still shrink. If MaxRedNum were 5 and the
                        // list held 5 entries, tapping an unchecked row would show the toast and
                        // leave its box unchecked.
                        if (!checkBox.isChecked()) {
                            if (mRedSelectContacts.size() >= RedSendActivity.MaxRedNum) {
                                ToastUtils.show("专享人数不能超过" + RedSendActivity.MaxRedNum + "个");
                                return;
                            }
                        }
                        checkBox.setChecked(!checkBox.isChecked());
                        // Writing the checkbox state onto the item lets the binding below restore
                        // it when the row is recycled.
                        itemData.setDealChoosed(checkBox.isChecked());//切换了选择状态后会把此状态付给当前的联系人
                        if (mOnDealShowClickListener != null) {//点击事件不为空
                            mOnDealShowClickListener.onDealClick(itemData);
                        }
                    }
                });

                // The checkbox state is set from the item on every bind, because the view may
                // still carry the previous row's state.
                if (itemData.isDealChoosed()) {//如果当前联系人是选中状态,绘制自己成选中状态
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                EasyButton photoName = holder.getView(R.id.photo_name);
                ImageView photo = holder.getView(R.id.iv_photo);
                // Exactly one of the badge and the photo is visible, chosen by whether the avatar
                // string is empty.
                photoName.setVisibility(TextUtils.isEmpty(itemData.getAvatar()) ? View.VISIBLE : View.INVISIBLE);
                photo.setVisibility(!TextUtils.isEmpty(itemData.getAvatar()) ? View.VISIBLE : View.INVISIBLE);


                if (TextUtils.isEmpty(itemData.getAvatar())) {
                    String name = itemData.getUserName();
                    if (!TextUtils.isEmpty(name)) {
                        // 无头像时显示姓名的最后两个字
                        int firstMaxIndex = Math.max(0, name.length() - 2);
                        photoName.setText(name.substring(firstMaxIndex));
                    }
                } else {
                    ImageViewUtils.getTransactionImage(photo.getContext(), itemData.getAvatar(), photo);
                }
            }
        });
    }


    public void setOnDealShowClickListener(OnDealShowClickListener dealShowClickListener) {
        mOnDealShowClickListener = dealShowClickListener;
    }

    public interface OnDealShowClickListener {
        void onDealClick(GroupMemberItem item);
    }
}
