/*
 * Holds a passport OCR result as eleven fields, each a PassCardResponseResult.WordsBean carrying
 * one text string. fastjson binds each Java field through its @JSONField name to a
 * Chinese-language JSON key rather than to the field's own name, so changing a name attribute
 * stops that key from being read. The Parcelable members write the eleven wrappers in declaration
 * order and read them back in the same order.
 */
package com.lansavio.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 护照
 */
public class PassportResult extends BaseResponseResult<PassportResult> implements Parcelable {
   /**
    * 国家码
    */
   @JSONField(name ="国家码")
   private PassCardResponseResult.WordsBean countryCode;
   /**
    * 护照签发地点
    */
   @JSONField(name ="护照签发地点")
   private PassCardResponseResult.WordsBean issueAddress;
   /**
    * 有效期至
    */
   @JSONField(name ="有效期至")
   private PassCardResponseResult.WordsBean validityTime;
   /**
    * 签发机关
    */
   @JSONField(name ="签发机关")
   private PassCardResponseResult.WordsBean issueUnit;
   /**
    * 护照号码
    */
   @JSONField(name ="护照号码")
   private PassCardResponseResult.WordsBean passport_id;
   /**
    * 姓名拼音
    */
   @JSONField(name ="姓名拼音")
   private PassCardResponseResult.WordsBean name_pinyin;
   /**
    * 出生地点
    */
   @JSONField(name ="出生地点")
   private PassCardResponseResult.WordsBean address;
   /**
    * 姓名
    */
   @JSONField(name ="姓名")
   private PassCardResponseResult.WordsBean name;
   /**
    * 签发日期
    */
   @JSONField(name ="签发日期")
   private PassCardResponseResult.WordsBean issueDate;
   /**
    * 生日
    */
   @JSONField(name ="生日")
   private PassCardResponseResult.WordsBean birthday;
   /**
    * 性别
    */
   @JSONField(name ="性别")
   private PassCardResponseResult.WordsBean sex;

   /**
    * Returns the wrapper itself, so null means the field was never set or was not present in the
    * parsed JSON; callers read the text through getWords.
    */
   public PassCardResponseResult.WordsBean getCountryCode() {
      return countryCode;
   }

   public void setCountryCode(PassCardResponseResult.WordsBean countryCode) {
      this.countryCode = countryCode;
   }

   public PassCardResponseResult.WordsBean getIssueAddress() {
      return issueAddress;
   }

   public void setIssueAddress(PassCardResponseResult.WordsBean issueAddress) {
      this.issueAddress = issueAddress;
   }

   /**
    * validityTime holds the value for the expiry date; words is raw recognised text, and this
    * class does no date parsing.
    */
   public PassCardResponseResult.WordsBean getValidityTime() {
      return validityTime;
   }

   public void setValidityTime(PassCardResponseResult.WordsBean validityTime) {
      this.validityTime = validityTime;
   }

   public PassCardResponseResult.WordsBean getIssueUnit() {
      return issueUnit;
   }

   public void setIssueUnit(PassCardResponseResult.WordsBean issueUnit) {
      this.issueUnit = issueUnit;
   }

   public PassCardResponseResult.WordsBean getPassport_id() {
      return passport_id;
   }

   public void setPassport_id(PassCardResponseResult.WordsBean passport_id) {
      this.passport_id = passport_id;
   }

   public PassCardResponseResult.WordsBean getName_pinyin() {
      return name_pinyin;
   }

   public void setName_pinyin(PassCardResponseResult.WordsBean name_pinyin) {
      this.name_pinyin = name_pinyin;
   }

   /**
    * address is bound to the key for place of birth, so this getter returns the birthplace text,
    * not a residential address.
    */
   public PassCardResponseResult.WordsBean getAddress() {
      return address;
   }

   public void setAddress(PassCardResponseResult.WordsBean address) {
      this.address = address;
   }

   public PassCardResponseResult.WordsBean getName() {
      return name;
   }

   public void setName(PassCardResponseResult.WordsBean name) {
      this.name = name;
   }

   public PassCardResponseResult.WordsBean getIssueDate() {
      return issueDate;
   }

   public void setIssueDate(PassCardResponseResult.WordsBean issueDate) {
      this.issueDate = issueDate;
   }

   public PassCardResponseResult.WordsBean getBirthday() {
      return birthday;
   }

   public void setBirthday(PassCardResponseResult.WordsBean birthday) {
      this.birthday = birthday;
   }

   public PassCardResponseResult.WordsBean getSex() {
      return sex;
   }

   public void setSex(PassCardResponseResult.WordsBean sex) {
      this.sex = sex;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Eleven writeParcelable calls, one per field in declaration order; the constructor must
      // read the same eleven in the same order, so a new field must go in at the matching position
      // in both.
      dest.writeParcelable(this.countryCode, flags);
      dest.writeParcelable(this.issueAddress, flags);
      dest.writeParcelable(this.validityTime, flags);
      dest.writeParcelable(this.issueUnit, flags);
      dest.writeParcelable(this.passport_id, flags);
      dest.writeParcelable(this.name_pinyin, flags);
      dest.writeParcelable(this.address, flags);
      dest.writeParcelable(this.name, flags);
      dest.writeParcelable(this.issueDate, flags);
      dest.writeParcelable(this.birthday, flags);
      dest.writeParcelable(this.sex, flags);
   }

   /**
    * Leaves every field null until a setter or the JSON binding fills it.
    */
   public PassportResult() {
   }

   protected PassportResult(Parcel in) {
      // Every read uses the WordsBean class loader because each written value is a WordsBean or
      // null; a null field round-trips as null.
      this.countryCode = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.issueAddress = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.validityTime = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.issueUnit = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.passport_id = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.name_pinyin = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.address = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.name = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.issueDate = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.birthday = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
      this.sex = in.readParcelable(PassCardResponseResult.WordsBean.class.getClassLoader());
   }

   @Override
   public int describeContents() {
      // Zero because nothing here holds a file descriptor.
      return 0;
   }

   /**
    * Static CREATOR field that Android uses to rebuild a PassportResult from a parcel through the
    * protected constructor, and to allocate typed arrays.
    */
   public static final Creator<PassportResult> CREATOR = new Creator<PassportResult>() {
      @Override
      public PassportResult createFromParcel(Parcel source) {
         return new PassportResult(source);
      }

      @Override
      public PassportResult[] newArray(int size) {
         return new PassportResult[size];
      }
   };
}
