/*
 * Converts Chinese text to pinyin with pinyin4j: a whole-string lowercase spelling without tones,
 * the first letter of the converted string, and an uppercased first character for surnames. Where
 * a character has several readings, the first one pinyin4j returns is used.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉语转拼音
 */
public class PinyinUtils {



    /**
     * 将字符串转换成拼音
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] srcChar = src.trim().toCharArray();
        String[] srcStr = new String[srcChar.length];
        String strs="";

        try {
            for (int i = 0; i < srcChar.length; i++) {
                // Only characters in U+4E00 to U+9FA5 are converted; inner spaces and Latin
                // letters are copied unchanged, so " 张三 A " becomes "zhangsan A", and WITH_V
                // writes ü as v.
                if (Character.toString(srcChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    srcStr[i] = PinyinHelper.toHanyuPinyinStringArray(srcChar[i], format)[0];
                    strs +=srcStr[i];
                } else {
                    srcStr[i] =  Character.toString(srcChar[i]);
                    strs += srcStr[i];
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination BadHanyuPinyinOutputFormatCombination) {
            BadHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        return strs;
    }

    /**
     * 获取第一个汉字的第一个大写拼音字母
     */
    public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.trim().toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Chars above 128 add the uppercase first letter of their pinyin, or nothing when
            // pinyin4j has no reading; others are appended as they are.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // \W strips all but letters, digits and underscore, and the first remaining char is
        // returned, so "李明" gives "L" and "a李" gives "a"; the input must leave at least one such
        // char for charAt(0).
        String replacestr=pybf.toString().replaceAll("\\W", "");
        return replacestr.trim().charAt(0)+"";
    }

    public static String getSurnameFirstLetter(String surname) {
        String result = null;

        if ((surname == null) || (surname.length() == 0)) {
            return result;
        }

        // Null or empty gives null; otherwise only the first char is uppercased, so "wang" gives
        // "W" and a Chinese character comes back unchanged.
        result = String.valueOf(surname.charAt(0)).toUpperCase();

        return result;
    }

}
