/*
 * Models the front of a travel permit as seven recognised fields, each wrapped in a WordsBean that
 * holds one text string. The whole result, and each WordsBean on its own, implements Parcelable.
 * The outer writeToParcel writes each wrapper with writeParcelable, and the Parcel constructor
 * reads them back in the same order using WordsBean's class loader. PassportResult reuses
 * WordsBean for its own fields.
 */
package com.lansavio.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 港澳通行证 正面实体类
 */

public class PassCardResponseResult extends BaseResponseResult<PassCardResponseResult> implements Parcelable {
    /**
     * 通行证有效期限
     */
    private WordsBean ValidDate;
    /**
     * 性别
     */
    private WordsBean Sex;
    /**
     * 中文姓名
     */
    private WordsBean NameChn;
    /**
     * 出生日期
     */
    private WordsBean Birthday;
    /**
     * 英文姓名
     */
    private WordsBean NameEng;
    /**
     * 证件号
     */
    private WordsBean CardNum;
    /**
     * 地址
     */
    private WordsBean Address;

    public WordsBean getValidDate() {
        return ValidDate;
    }

    public void setValidDate(WordsBean ValidDate) {
        this.ValidDate = ValidDate;
    }

    public WordsBean getSex() {
        return Sex;
    }

    public void setSex(WordsBean Sex) {
        this.Sex = Sex;
    }

    public WordsBean getNameChn() {
        return NameChn;
    }

    public void setNameChn(WordsBean NameChn) {
        this.NameChn = NameChn;
    }

    public WordsBean getBirthday() {
        return Birthday;
    }

    public void setBirthday(WordsBean Birthday) {
        this.Birthday = Birthday;
    }

    public WordsBean getNameEng() {
        return NameEng;
    }

    public void setNameEng(WordsBean NameEng) {
        this.NameEng = NameEng;
    }

    public WordsBean getCardNum() {
        return CardNum;
    }

    public void setCardNum(WordsBean CardNum) {
        this.CardNum = CardNum;
    }

    public WordsBean getAddress() {
        return Address;
    }

    public void setAddress(WordsBean Address) {
        this.Address = Address;
    }

    /**
     * Wraps one recognised text value; the outer results hold one of these per field rather than a
     * bare String.
     */
    public static class WordsBean implements Parcelable {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only words, so the Parcel constructor reads exactly one string back; a null
            // words survives as null.
            dest.writeString(this.words);
        }

        public WordsBean() {
        }

        protected WordsBean(Parcel in) {
            this.words = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<WordsBean> CREATOR = new Parcelable.Creator<WordsBean>() {
            @Override
            public WordsBean createFromParcel(Parcel source) {
                return new WordsBean(source);
            }

            @Override
            public WordsBean[] newArray(int size) {
                return new WordsBean[size];
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each wrapper's class name before its contents and accepts a null
        // field, so an unset field comes back null; this order must match the constructor's reads.
        dest.writeParcelable(this.ValidDate, flags);
        dest.writeParcelable(this.Sex, flags);
        dest.writeParcelable(this.NameChn, flags);
        dest.writeParcelable(this.Birthday, flags);
        dest.writeParcelable(this.NameEng, flags);
        dest.writeParcelable(this.CardNum, flags);
        dest.writeParcelable(this.Address, flags);
    }

    public PassCardResponseResult() {
    }

    protected PassCardResponseResult(Parcel in) {
        // WordsBean's class loader is passed so readParcelable can find the class named in the
        // parcel and its CREATOR; the sequence from ValidDate through Address mirrors
        // writeToParcel.
        this.ValidDate = in.readParcelable(WordsBean.class.getClassLoader());
        this.Sex = in.readParcelable(WordsBean.class.getClassLoader());
        this.NameChn = in.readParcelable(WordsBean.class.getClassLoader());
        this.Birthday = in.readParcelable(WordsBean.class.getClassLoader());
        this.NameEng = in.readParcelable(WordsBean.class.getClassLoader());
        this.CardNum = in.readParcelable(WordsBean.class.getClassLoader());
        this.Address = in.readParcelable(WordsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator here is Parcelable.Creator, usable by its short name because the class implements
     * Parcelable; Android needs this exact static field name.
     */
    public static final Creator<PassCardResponseResult> CREATOR = new Creator<PassCardResponseResult>() {
        @Override
        public PassCardResponseResult createFromParcel(Parcel source) {
            return new PassCardResponseResult(source);
        }

        @Override
        public PassCardResponseResult[] newArray(int size) {
            return new PassCardResponseResult[size];
        }
    };
}
