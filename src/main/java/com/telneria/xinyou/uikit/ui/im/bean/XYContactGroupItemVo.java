/*
 * Wraps either a contact or a conversation as one row of a grouped, selectable list, with header,
 * disabled and checked flags. Each constructor derives section from the first letter of the name's
 * pinyin, uppercased, as the group key. equals and hashCode key identity on the conversation
 * first, then the contact, and compareTo orders rows newest first by contact update time or
 * conversation message time. The Parcelable methods carry all state except headModeFlag.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PinyinUtils;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.Objects;

/**
 * 联系人或会话列表项的显示vo
 *
 */
public class XYContactGroupItemVo implements Parcelable, Comparable<XYContactGroupItemVo> {

    public boolean isHeader;
    private String section;  //拼音首字母，作为分组

    private Contact contact;
    private XYConversation conversation;
    private boolean isNoSelect;  //是否禁选状态
    private boolean isChecked;  //是否选择状态
    /**
     * Not written to the Parcel, so a copy rebuilt from one always has it false.
     */
    private boolean headModeFlag;


    public boolean isHeadModeFlag() {
        return headModeFlag;
    }

    public void setHeadModeFlag(boolean headMode) {
        this.headModeFlag = headMode;
    }

    /**
     * A null conversation throws here, and unlike the contact constructor nothing catches a
     * failure of the pinyin step; the contact field stays null.
     */
    public XYContactGroupItemVo(XYConversation conversation) {
        this.conversation = conversation;
        // TextUtils.isEmpty is true for null as well as empty, so both become "#" before
        // conversion.
        String sortString = (TextUtils.isEmpty(this.conversation.getConversationName())) ? "#" : this.conversation.getConversationName();
        //截取拼音的第一个字母
        section = String.valueOf(PinyinUtils.getPingYin(sortString).charAt(0)).toUpperCase();
    }

    public XYContactGroupItemVo(Contact contact) {
        this.contact = contact;
        if (contact != null) {
            // A name whose pinyin is empty or fails to convert throws here. The exception is
            // caught and section falls back to "#"; a null contact leaves section null.
            try {
                //截取拼音的第一个字母
                section = String.valueOf(PinyinUtils.getPingYin(this.contact.getName()).charAt(0)).toUpperCase();
            } catch (Exception e) {
                section = "#";
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; booleans travel as bytes, with any nonzero
     * byte reading as true.
     */
    protected XYContactGroupItemVo(Parcel in) {
        isHeader = in.readByte() != 0;
        section = in.readString();
        contact = in.readParcelable(Contact.class.getClassLoader());
        conversation = in.readParcelable(XYConversation.class.getClassLoader());
        isNoSelect = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public XYConversation getConversation() {
        return conversation;
    }

    public void setConversation(XYConversation conversation) {
        this.conversation = conversation;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public boolean isNoSelect() {
        return isNoSelect;
    }

    public void setNoSelect(boolean noSelect) {
        isNoSelect = noSelect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(section);
        // A null contact or conversation is written as a null marker and read back as null, so an
        // item holding only one of them survives the round trip.
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(conversation, flags);
        dest.writeByte((byte) (isNoSelect ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator<XYContactGroupItemVo> CREATOR = new Creator<XYContactGroupItemVo>() {
        @Override
        public XYContactGroupItemVo createFromParcel(Parcel in) {
            return new XYContactGroupItemVo(in);
        }

        @Override
        public XYContactGroupItemVo[] newArray(int size) {
            return new XYContactGroupItemVo[size];
        }
    };

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        XYContactGroupItemVo otherItem = (XYContactGroupItemVo) o;
        XYConversation otherConv = otherItem.conversation;
        Contact otherContact = otherItem.contact;

        // Conversations decide when both items have one, and contacts decide only when either item
        // lacks a conversation. An item with just a conversation never equals one with just a
        // contact.
        if (this.conversation != null && otherConv != null) {
            return this.conversation.equals(otherConv);
        } else if (this.contact != null && otherContact != null) {
            return this.contact.equals(otherContact);
        } else {
            return false;
        }
    }

    /**
     * Mirrors the precedence in equals. With neither set, toString is Object's, so the hash is per
     * instance, matching equals, which is false for two distinct empty items.
     */
    public int hashCode() {
        if (null != conversation) {
            return Objects.hashCode(conversation);
        } else if (null != contact) {
            return Objects.hashCode(contact);
        } else {
            return toString().hashCode();
        }
    }

    /**
     * Returns the negated comparison so later times sort first: message times 2000 for this and
     * 1000 for another give Long.compare 1, returned as -1, which puts this first.
     */
    @Override
    public int compareTo(XYContactGroupItemVo another) {
        Contact oldContact = getContact();
        XYConversation oldConversation = getConversation();
        Contact anotherContact = another.getContact();
        XYConversation anotherConversation = another.getConversation();
        int diffValue;
        if (oldContact != null && anotherContact != null) {
            // Two contacts compare their update-time strings with String.compareTo, even when
            // conversations are also present.
            diffValue = oldContact.getUpdateTime().compareTo(anotherContact.getUpdateTime());
        } else {
            long oldMessageTime;
            long anotherMessageTime;
            if (oldConversation != null && (anotherContact != null || anotherConversation != null)) {
                oldMessageTime = oldConversation.getMsgTimeStr();
                if (anotherContact != null) {
                    // A contact paired with a conversation has its update time parsed into
                    // milliseconds so both sides compare as long values.
                    anotherMessageTime = TimeUtils.string2Millis(anotherContact.getUpdateTime(),"yyyy-MM-dd HH:mm:ss");
                } else {
                    anotherMessageTime = anotherConversation.getMsgTimeStr();
                }
            } else if (oldContact != null && anotherConversation != null) {
                oldMessageTime = TimeUtils.string2Millis(oldContact.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                anotherMessageTime = anotherConversation.getMsgTimeStr();
            } else {
                // Reached only when one of the two items holds neither a contact nor a
                // conversation; it skips the negation and places this item after the other.
                return 1;
            }
            diffValue = Long.compare(oldMessageTime, anotherMessageTime);
        }
        //按时间倒序
        return -diffValue;
    }

    /**
     * Prefers the contact, the reverse of equals, and falls back to "#", the same symbol used as
     * the default section.
     */
    public String getName() {
        if (null != contact) {
            return contact.getName();
        } else if (null != conversation) {
            return conversation.getConversationName();
        } else {
            return "#";
        }
    }
}
