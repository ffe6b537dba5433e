/*
 * Lets the user pick which group members may receive a red packet, then checks the picks with the
 * server before returning them. initData reads the sender and target IDs from the intent and
 * requests the member list. onTypeResponse fills mSrcContacts with every member except the sender,
 * and seeds the selection from items already flagged as chosen. Row taps, the select-all box and
 * deletions in the selection dialog all change mRedSelectContacts together with each item's
 * dealChoosed flag. Confirm sends the chosen IDs for verification; members who fail are dropped,
 * and the remaining selection is returned as JSON under result code 11002.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.RedContactsAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.RedSelectSendDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.SimpleTwoButtonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.JsonUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.KeyboardHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.StatusBarHelper;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyEditText;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.SideBar;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.GroupMemberItem;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包选择专享人
 */
public class RedReceiveSelectActivity extends BaseActivity implements RedContactsAdapter.OnDealShowClickListener, CommonResponse
{

	/**
	 * Key of the result extra that carries the selected members as JSON.
	 */
	public static final String Select_Persons = "SelectPersons";
	/**
	 * Value 1, which inside this class hides the platform's Activity.RESULT_OK of -1.
	 */
	public static final int RESULT_OK = 1;

	/**
	 * First-letter group that PinyinComparator sorts after every other group.
	 */
	public static final String DefaultNameFirstLetter = "#";
	/**
	 * At most this many names are spelled out in the removal tip; any further members are only
	 * counted.
	 */
	public static final int MaxTipCount = 3;

	/**
	 * Action types are passed to RedSendViewModel and come back to onTypeResponse, which uses them
	 * to tell which request finished.
	 */
	public static final int GetGroupMemberType = 1001;
	public static final int PitchUserAccountVerify = 2001;

	/**
	 * Intent extra keys: the sender's own ID is left out of the list, and the other ID is passed
	 * to the member request.
	 */
	public static final String RedSendSelfID = "mRedSendSelfID";
	public static final String RedSendToID = "mRedSendToID";

	private TextView mTvSelectCount;
	private EasyButton mBtnConfirm;
	private CheckBox mCbAll;
	private SideBar mSelectListTerm;
	private RecyclerView mSelectRecyclerView;
	private EasyEditText mEtSearch;
	private LinearLayout mLlyParent;

	/*原始数据*/
	private List<GroupMemberItem> mSrcContacts = new ArrayList<>();
	/*搜索的数据*/
	private List<GroupMemberItem> mTempSrcContacts = new ArrayList<>();

	/*拼接装饰上 分组名称的操作数据*/
	private List<GroupMemberItem> mOperateContacts = new ArrayList<>();

	/*选择的 非单独挑出的 专享人 拼音数据，去 空选择 首字母对象*/
	private List<GroupMemberItem> mRedSelectContacts = new ArrayList<>();
	/*选择的 专享人 总数据*/
	private Map<String,GroupMemberItem> mRedMapSelectContacts;

	/**
	 * The adapter is built on mOperateContacts and mRedSelectContacts themselves, so those lists
	 * are cleared and refilled in place, never reassigned.
	 */
	private RedContactsAdapter mRedContactsAdapter;
	private LinearLayoutManager mLinearManager;
	private PinyinComparator mPinyinComparator;

	private LoadingDialog mLoadingDialog;

	private String mRedSendSelfID;
	private String mRedSendToID;

	/**
	 * Set just before code unchecks mCbAll, so that its listener ignores that one callback instead
	 * of deselecting everyone; the listener resets it.
	 */
	private boolean mIsCheckedFalseForDeleter = false;

	@Override
	protected int getContentLayoutId()
	{
		//设置状态栏和文字颜色同系，这里调用就好
		StatusBarHelper.setStatusBarLightMode(this);
		return R.layout.xy_im_activity_red_receive_select;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		// Any earlier loading dialog is recycled before a new one replaces it.
		if (mLoadingDialog != null)
		{
			mLoadingDialog.recycleDialog();
		}
		mLoadingDialog = LoadingDialog.newInstance(this);

		mSrcContacts.clear();
		mOperateContacts.clear();
		mTvSelectCount = (TextView) findViewById(R.id.tv_select_count);
		mBtnConfirm = (EasyButton) findViewById(R.id.btn_confirm);
		mCbAll = (CheckBox) findViewById(R.id.cb_all);
		mSelectListTerm = (SideBar) findViewById(R.id.select_list_term);
		mSelectRecyclerView = (RecyclerView) findViewById(R.id.select_recyclerView);
		mLinearManager = new LinearLayoutManager(this);
		mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
		mSelectRecyclerView.setLayoutManager(mLinearManager);
		mRedContactsAdapter = new RedContactsAdapter(this, mOperateContacts, mRedSelectContacts);
		mSelectRecyclerView.setAdapter(mRedContactsAdapter);
		mRedContactsAdapter.setOnDealShowClickListener(this);

		mPinyinComparator = new PinyinComparator();

		mEtSearch = (EasyEditText) findViewById(R.id.et_search);
		mLlyParent = (LinearLayout) findViewById(R.id.lly_parent);
	}

	private void refreshSelectCount()
	{
		// For example, 2 picked out of 10 members shows "确定(2/10)"; with none picked the button is
		// disabled, so an empty selection cannot be confirmed.
		mTvSelectCount.setText("已选择:" + Math.max(0, mRedSelectContacts.size()) + "人");
		mBtnConfirm.setText("确定(" + Math.max(0, mRedSelectContacts.size()) + "/" + mSrcContacts.size() + ")");
		mBtnConfirm.setEnabled(mRedSelectContacts.size() > 0);
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		mRedSendSelfID = getIntent().getStringExtra(RedSendSelfID);
		mRedSendToID = getIntent().getStringExtra(RedSendToID);

		// Dismissed in onTypeResponse or onDataFailException, whichever answers.
		mLoadingDialog.show();

		RedSendViewModel.getGroupMemberWithChatHead(GetGroupMemberType, mRedSendToID, this);
	}

	@SuppressLint("CheckResult")
	@Override
	public void onTypeResponse(int actionType, Object data)
	{
		// Dismissed first for every action type, including ones not handled below.
		mLoadingDialog.dismissDialog();
		switch (actionType)
		{
			case GetGroupMemberType:
			{
				List<GroupMemberItem> changeList = (List<GroupMemberItem>) data;

				mSrcContacts.clear();
				// The predicate has a side effect: it collects non-sender members into
				// mSrcContacts while passing on only pre-chosen items. The trampoline scheduler
				// runs this on the calling thread, and doSuccess is delivered through the
				// main-thread scheduler.
				Observable.fromIterable(changeList)
					.filter(new Predicate<GroupMemberItem>() {
						@Override
						public boolean test(GroupMemberItem groupMemberItem) throws Exception
						{

							if (!groupMemberItem.getUserId().equals(mRedSendSelfID))
							{
								mSrcContacts.add(groupMemberItem);
							}

							return groupMemberItem.isDealChoosed();
						}
					}).toList().subscribeOn(Schedulers.trampoline())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new BaseSingleObserver<List<GroupMemberItem>>() {
							@Override
							public void doSuccess(List<GroupMemberItem> groupMemberItems)
							{
								// Added to whatever is already selected, without clearing first.
								mRedSelectContacts.addAll(groupMemberItems);
								refreshAdapter();
								refreshSelectCount();
							}

							@Override
							public void doError(ApiException ex)
							{
							}
						});

				break;
			}
			case PitchUserAccountVerify:
			{
				List<UserPitchAccountVerifyData> bindInitVerifyData = (List<UserPitchAccountVerifyData>) data;
				final StringBuilder tipContent = new StringBuilder();

				int tipCount = 0;
				final int maxTipCount = MaxTipCount;

				for (UserPitchAccountVerifyData item : bindInitVerifyData)
				{
					String userID = item.getId();
					String isRealName = item.getIsRealName();
					String isOpenAccount = item.getIsOpenAccount();

					// A member fails if either flag is empty or parses to zero, for example
					// isRealName "1" with isOpenAccount "0". A non-numeric flag makes
					// Double.valueOf throw.
					boolean isRealNameOrNotOpen = TextUtils.isEmpty(isRealName)
						|| TextUtils.isEmpty(isOpenAccount)
						|| (Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0);
					if (!isRealNameOrNotOpen)
					{
						continue;
					}

					// The map was built by the confirm click just before this request and is keyed
					// by user ID.
					GroupMemberItem changeRemoveItem = mRedMapSelectContacts.get(userID);
					changeRemoveItem.setDealChoosed(false);
					mRedSelectContacts.remove(changeRemoveItem);
					mRedMapSelectContacts.remove(userID);

					//返回接口提示会员无实名认证或无内部账户 显示
					if (tipCount < maxTipCount)
					{
						// Names are joined with "、", with no separator before the first one.
						if (tipCount == 0)
						{
							tipContent.append(item.getUsername());
						}
						else
						{
							tipContent.append("、" + item.getUsername());
						}
					}

					tipCount++;
				}

				if (tipCount > 0)//提示未实名或未开户及移出已选用户
				{
					// For example, 5 failing members list three names and then "等5人未开户…"; 2
					// failing list both names and then "未开户…".
					if (tipCount > maxTipCount)
					{
						tipContent.append("等" + tipCount + "人未开户，将从专享人中【移除】");
					}
					else
					{
						tipContent.append("未开户，将从专享人中【移除】");
					}

					//取消选择所有按钮选中状态
					if (mCbAll.isChecked())
					{
						// Raise the flag so unchecking keeps the remaining selection.
						mIsCheckedFalseForDeleter = true;
						mCbAll.setChecked(false);
					}

					// Rebuild whichever list is on screen: the full list, or the search result.
					if (TextUtils.isEmpty(mEtSearch.getText()))
					{
						refreshAdapter();
					}
					else
					{
						refreshSearchAdapter();
					}

					refreshSelectCount();

					SimpleTwoButtonDialog.newInstance(this)
						.setNoTitle()
						.setContentText(tipContent.toString())
						.setSureBtnListener(new OnBtnConfirmListener() {
							@Override
							public void onClick(CommonBusinessDialog dialog)
							{
								dialog.dismissDialog();
								// If every pick was removed, only the dialog closes and the user
								// stays here to choose again.
								if (mRedSelectContacts.isEmpty())
								{
									return;
								}

								//管理专享人返回选择状态
								Intent intent = new Intent();
								intent.putExtra(Select_Persons, JsonUtils.parseObj2Json(mRedSelectContacts));
								// The result code is 11002, not RESULT_OK.
								setResult(11002, intent);
								finish();
							}
						})
						.showDialog();
				}
				else
				{
					//管理专享人返回选择状态
					Intent intent = new Intent();
					intent.putExtra(Select_Persons, JsonUtils.parseObj2Json(mRedSelectContacts));
					setResult(11002, intent);
					finish();
				}

				break;
			}
			case 1002:
			{
				// Action 1002 only redraws the list.
				mRedContactsAdapter.notifyDataSetChanged();
				break;
			}
			default:
			{

				break;
			}
		}
	}

	@Override
	public void onDataFailException(int actionType, ApiException exception)
	{
		// A failed request only closes the loading dialog; the selection is left as it was.
		mLoadingDialog.dismissDialog();
	}

	@Override
	protected void initEventListener()
	{
		setClickListeners(new int[]{R.id.xy_im_btn_back, R.id.tv_select_count, R.id.btn_confirm, R.id.lly_parent});

		//全部选择或非选择状态
		mCbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				hideKeyboard();

				// This callback came from code, not from the user: consume the flag and change
				// nothing.
				if (mIsCheckedFalseForDeleter)
				{
					mIsCheckedFalseForDeleter = false;
				}
				else
				{
					// If the selection is already at the limit, checking is refused and the box is
					// reset, with the flag raised.
					if (isChecked && mRedSelectContacts.size() >= RedSendActivity.MaxRedNum)
					{
						ToastUtils.show("专享人数不能超过" + RedSendActivity.MaxRedNum + "个");
						mIsCheckedFalseForDeleter = true;
						mCbAll.setChecked(false);
						return;
					}

					if (TextUtils.isEmpty(mEtSearch.getText().toString()))
					{
						// With no search text, select-all covers every member, so it is refused
						// when the member count alone exceeds the limit.
						if (isChecked && mSrcContacts.size() > RedSendActivity.MaxRedNum)
						{
							ToastUtils.show("专享人数不能超过" + RedSendActivity.MaxRedNum + "个");
							mIsCheckedFalseForDeleter = true;
							mCbAll.setChecked(false);
							return;
						}

						for (GroupMemberItem changeItem : mSrcContacts)
						{
							changeItem.setDealChoosed(isChecked);
						}
						mRedContactsAdapter.notifyDataSetChanged();

						// Clearing before adding back avoids duplicates; unchecking leaves the
						// selection empty.
						mRedSelectContacts.clear();
						if (isChecked)//全选
						{
							mRedSelectContacts.addAll(mSrcContacts);
						}
						//全不选即不添加任何选择
					}
					else
					{
						// While searching, only the filtered members are toggled, and picks
						// outside the filter are kept.
						if (isChecked && mTempSrcContacts.size() > RedSendActivity.MaxRedNum)
						{
							ToastUtils.show("专享人数不能超过" + RedSendActivity.MaxRedNum + "个");
							mIsCheckedFalseForDeleter = true;
							mCbAll.setChecked(false);
							return;
						}

						for (GroupMemberItem changeItem : mTempSrcContacts)
						{
							changeItem.setDealChoosed(isChecked);

							// Removing each filtered member first keeps the addAll below from
							// adding it twice.
							mRedSelectContacts.remove(changeItem);
						}
						if (isChecked)//全选
						{
							mRedSelectContacts.addAll(mTempSrcContacts);

							// For example, with a limit of 20, 15 existing picks and 5 filtered
							// members, the total reaches 20 and the filtered members are rolled
							// back, because the test is >=.
							if (mRedSelectContacts.size() >= RedSendActivity.MaxRedNum)
							{
								for (GroupMemberItem tempItem : mTempSrcContacts)
								{
									tempItem.setDealChoosed(false);

									mRedSelectContacts.remove(tempItem);
								}

								ToastUtils.show("专享人数不能超过" + RedSendActivity.MaxRedNum + "个");
								// The flag is not raised here, so the listener runs again with
								// isChecked false: it clears the filtered members again, redraws
								// and refreshes the count.
								mCbAll.setChecked(false);
								return;
							}
						}
						mRedContactsAdapter.notifyDataSetChanged();
					}
					refreshSelectCount();
				}
			}
		});

		//右侧字母导航条
		mSelectListTerm.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
		{
			@Override
			public void onTouchingLetterChanged(String s)
			{
				// Only the first character of the touched letter is used; -1 means no title has
				// it, so the list does not scroll.
				int position = getPositionForSection(s.charAt(0));
				if (position != -1)
				{
					mLinearManager.scrollToPositionWithOffset(position, 0);
				}
			}
		});

		//搜索
		RxViewUtils.textChanges(mEtSearch)
			.skip(1)
			.subscribe(new Consumer<CharSequence>()
			{
				@Override
				public void accept(CharSequence charSequence) throws Exception
				{
					// The text is matched as typed. Only the first letter is also compared
					// lowercased; the user name match is case-sensitive.
					final String lowerAllNameFstChar = charSequence.toString();

					mTempSrcContacts.clear();

					if (TextUtils.isEmpty(lowerAllNameFstChar))
					{
						// Clearing the search unchecks select-all, with the flag raised so the
						// picks made during the search stay selected.
						if (mCbAll.isChecked())
						{
							mIsCheckedFalseForDeleter = true;
							mCbAll.setChecked(false);
						}

						refreshAdapter();
					}
					else
					{
						// The filter runs synchronously, so mTempSrcContacts is complete before
						// refreshSearchAdapter runs.
						Observable.fromIterable(mSrcContacts)
							.filter(new Predicate<GroupMemberItem>()
							{
								@Override
								public boolean test(GroupMemberItem m) throws Exception
								{
									//名称左右中间字符包含搜索，及 简写字母包含全写字母的搜索项都要输出
									return m.getUserName().contains(lowerAllNameFstChar)
										|| m.getNameFirstLetter().contains(lowerAllNameFstChar)
										|| m.getNameFirstLetter().toLowerCase().contains(lowerAllNameFstChar);
								}
							})
							.subscribe(new Consumer<GroupMemberItem>()
							{
								@Override
								public void accept(GroupMemberItem m) throws Exception
								{
									mTempSrcContacts.add(m);
								}
							});

						refreshSearchAdapter();
					}

				}
			});

		mSelectRecyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						hideKeyboard();
						break;
				}

				// Returning false lets the RecyclerView still scroll and handle row clicks after
				// the keyboard is hidden.
				return false;
			}
		});
	}

	@Override
	protected void onClick(View v, int id)
	{
		if (id == R.id.tv_select_count)
		{
			//按首字母排序显示
			Collections.sort(mRedSelectContacts, mPinyinComparator);
			// The dialog is given the live selection list, and the listener below runs after a
			// member is deleted there.
			RedSelectSendDialog.getInstance(this)
				.setSendNum("已选择数量:" + mRedSelectContacts.size())
				.setSelectDatas(mRedSelectContacts, new RedSelectSendDialog.OnSelectDeleteListener()
				{
					@Override
					public void onSelectDeleteChanged(RedSelectSendDialog dialog, GroupMemberItem groupMemberItem)
					{
						// Any deletion means not everyone is selected any more.
						if (mCbAll.isChecked())
						{
							mIsCheckedFalseForDeleter = true;
							mCbAll.setChecked(false);
						}

						// Redraws the deleted member's row at its position in the list currently
						// shown.
						mRedContactsAdapter.notifyItemChanged(mOperateContacts.indexOf(groupMemberItem));
						refreshSelectCount();

					}
				})
				.showDialog();

		}
		else if (id == R.id.btn_confirm)
		{
			StringBuilder usersIDs = new StringBuilder();

			// Rebuilt on every confirm for the verification branch of onTypeResponse. Picks with
			// IDs "a" and "b" give the string "a,b".
			mRedMapSelectContacts = new HashMap<String, GroupMemberItem>();
			for (int i = 0; i < mRedSelectContacts.size(); i++)
			{
				GroupMemberItem item = mRedSelectContacts.get(i);
				mRedMapSelectContacts.put(item.getUserId(), item);

				if (i == 0)
					usersIDs.append(item.getUserId());
				else
					usersIDs.append("," + item.getUserId());
			}

			mLoadingDialog.show();
			RedSendViewModel.redPitchUserAccountVerify(PitchUserAccountVerify, usersIDs.toString(), this);
		}
		else if (id == R.id.lly_parent)
		{
			hideKeyboard();
		}
	}

	private void hideKeyboard()
	{
		if (KeyboardHelper.isKeyboardVisible(this))
			KeyboardHelper.hideKeyboard(mLlyParent);
	}

	@Override
	public void onDealClick(GroupMemberItem item)
	{
		hideKeyboard();
		// The item's current dealChoosed flag decides whether it is added to or removed from the
		// selection.
		if (item.isDealChoosed())
		{
			mRedSelectContacts.add(item);
		}
		else
		{
			mRedSelectContacts.remove(item);
		}
		refreshSelectCount();
	}

	//根据首字母遍历，定位RecyclerView
	public int getPositionForSection(int section)
	{
		// Only title rows are checked; a title "b" matches section 'B' because its first character
		// is uppercased before the compare.
		for (int i = 0; i < mOperateContacts.size(); i++)
		{
			GroupMemberItem sortItem = mOperateContacts.get(i);
			//必须为拼接装饰上 分组名称的操作数据
			if (sortItem.isTitle())
			{
				String sortStr = sortItem.getNameFirstLetter();
				if (sortStr.toUpperCase().charAt(0) == section)
				{
					return i;
				}
			}
		}
		return -1;
	}

	//构造列表按首字母显示顺序 正常
	private void refreshAdapter()
	{
		// Display rows are rebuilt from the full member list.
		mOperateContacts.clear();
		getConversionListData(mSrcContacts);
		mRedContactsAdapter.notifyDataSetChanged();
	}

	//构造列表按首字母显示顺序 搜索
	private void refreshSearchAdapter()
	{
		// Display rows are rebuilt from the search result.
		mOperateContacts.clear();
		getConversionListData(mTempSrcContacts);
		mRedContactsAdapter.notifyDataSetChanged();
	}

	//设置已选择项的选中状态
	private void refreshSelectAdapter(boolean selected)
	{
		// Title rows are skipped; every other selected item gets the given flag, and then the list
		// is redrawn.
		for (GroupMemberItem m : mRedSelectContacts)
		{
			if (m.isTitle())
				continue;

			m.setDealChoosed(selected);
		}
		mRedContactsAdapter.notifyDataSetChanged();
	}

	//按首字母分组，首字母变化时插入标题项
	private void getConversionListData(List<GroupMemberItem> datas)
	{
		// A one-element array holds the previous first letter, starting as null, so the first item
		// always gets a title.
		String nameFstLetter[] = {null};

		for (int i = 0; i < datas.size(); i++)
		{
			GroupMemberItem group = datas.get(i);
			String key = group.getNameFirstLetter();
			// Only neighbouring items with the same letter share a title. Letters A, A, B give the
			// rows title A, item, item, title B, item; input that is not grouped by letter repeats
			// titles.
			if (nameFstLetter[0] != null && nameFstLetter[0].equals(key))
			{
				mOperateContacts.add(group);
				continue;
			}
			else
			{
				GroupMemberItem sortItem = new GroupMemberItem();
				sortItem.setNameFirstLetter(key);
				sortItem.setTitle(true);
				//标题字母
				mOperateContacts.add(sortItem);
				nameFstLetter[0] = key;
			}

			//满足首字母规则添加
			mOperateContacts.add(group);
		}
	}

	private void dealFirstLetter()
	{
		// Adds every chosen member to the selection without clearing it first.
		for (GroupMemberItem item : mSrcContacts)
		{
			if (item.isDealChoosed())
			{
				mRedSelectContacts.add(item);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Recycles the shared selection dialog, if one exists, when the screen is destroyed.
		if(RedSelectSendDialog.getInstance() != null)
		{
			RedSelectSendDialog.getInstance().recycleDialog();
		}
	}

	/**
	 * Orders members by first letter: equal letters give 0, "@" comes before everything and "#"
	 * after everything, and other letters use String.compareTo. For example, "@" < "A" < "Z" <
	 * "#".
	 */
	public class PinyinComparator implements Comparator<GroupMemberItem>
	{

		@Override
		public int compare(GroupMemberItem o1, GroupMemberItem o2)
		{
			if (o1.getNameFirstLetter().equals(o2.getNameFirstLetter()))
			{
				return 0;
			}
			else if (o1.getNameFirstLetter().equals("@") || o2.getNameFirstLetter().equals(DefaultNameFirstLetter))
			{
				return -1;
			}
			else if (o1.getNameFirstLetter().equals(DefaultNameFirstLetter) || o2.getNameFirstLetter().equals("@"))
			{
				return 1;
			}
			else
			{
				return o1.getNameFirstLetter().compareTo(o2.getNameFirstLetter());
			}
		}
	}
}
