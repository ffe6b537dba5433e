/*
 * Limits an EditText to a money amount: digits and one decimal point, at most POINTER_LENGTH
 * digits after the point, no leading zero, a leading point turned into "0.", and a value no
 * greater than MAX_VALUE. Each rule returns a replacement for the inserted text. The final step
 * builds the text the edit would produce and parses it.
 */
package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description EditText 输入金额的过滤
 */
public class MoneyFilter implements InputFilter {

	/**
	 * 金额的小数位数
	 */
	private int POINTER_LENGTH = 2;
	/**
	 * 金额的最大值
	 */
	private int MAX_VALUE = 500;
	/**
	 * 金额的最小值
	 */
	private double MIN_VALUE = 0.01;

	/**
	 * Matches sources made only of digits and dots; it is compiled in the constructor.
	 */
	Pattern p;
	private static final String POINTER = ".";

	/**
	 * @param POINTER_LENGTH 小数位数
	 * @param MAX_VALUE      金额的最大值
	 */
	public MoneyFilter(int POINTER_LENGTH, int MAX_VALUE) {
		this.POINTER_LENGTH = POINTER_LENGTH;
		this.MAX_VALUE = MAX_VALUE;
		p = Pattern.compile("([0-9]|\\.)*");
	}

	/**
	 * @param source 新输入的字符串
	 * @param start  新输入的字符串起始下标，一般为0
	 * @param end    新输入的字符串终点下标（不含），一般为source长度
	 * @param dest   输入之前文本框内容
	 * @param dstart 原内容中被替换区域的起始下标
	 * @param dend   原内容中被替换区域的终点下标（不含）
	 * @return 替换被编辑区域的内容
	 */
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		//source是当前输入的字符
		String sourceText = source.toString();
		//dest原字符
		String destText = dest.toString();
		//验证删除等按键
		if (TextUtils.isEmpty(sourceText)) {
			//删除首位且.在第二位时，首位保留0
			if ((dstart == 0) && (destText.indexOf(POINTER) == 1)) {
				// Deleting the first character of "5.2" leaves a 0 in its place, giving "0.2"
				// rather than ".2".
				return "0";
			}
			return "";
		}
		Matcher matcher = p.matcher(source);
		//已经输入小数点的情况下，只能输入数字
		if (destText.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				//已有小数点时，不能再输入.
				if (POINTER.equals(source)) {
					return "";
				}
				//小数点后位数已满的情况下，不能在小数部分输入
				int index = destText.indexOf(POINTER);
				// The length includes the point. For "12.34", index is 2 and len is 3, which is
				// greater than 2, so the fraction is full: input after the point is rejected,
				// while input before it is still allowed.
				int len = destText.trim().length() - index;
				if (len > POINTER_LENGTH) {
					if (dstart > index) {
						return "";
					}
				}
			}
		} else {
			//没有输入小数点的情况下，只能输入小数点和数字
			if (!matcher.matches()) {
				return "";
			} else {
				//首位输入小数点时补0
				if (POINTER.equals(source) && dstart == 0) {
					return "0" + POINTER;
				}
				//首位不能输入0
				if ("0".equals(source) && dstart == 0) {
					return "";
				}
			}
		}
		//验证输入金额的大小
		StringBuilder placingNum = new StringBuilder(destText);
		placingNum.replace(dstart, dend, sourceText);
		double double_sourceNum;
		try {
			double_sourceNum = Double.parseDouble(placingNum.toString());
		} catch (NumberFormatException e) {
			// Returning the replaced slice of dest cancels the edit and leaves the text unchanged.
			return dest.subSequence(dstart, dend);
		}
		// With MAX_VALUE 500, typing 1 after "50" gives 501 and is cancelled, while exactly 500
		// passes.
		if (double_sourceNum > MAX_VALUE) {
			return dest.subSequence(dstart, dend);
		} else {
			return sourceText;
		}
	}
}
