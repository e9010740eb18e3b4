/*
 * Restricts typed numeric input to digits and one decimal point, with at most two decimals and a
 * value inside a minimum and maximum. Each edit goes through filter, which first runs format
 * checks that depend on whether the existing text already holds a point. It then rebuilds the text
 * the edit would produce and tests it against max and min. Returning "" drops the inserted text,
 * returning the replaced slice of dest cancels the edit, and returning the source accepts it.
 */
package com.telbelia.sdb.utils.textfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cj.base.log.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RangeInputFilter implements InputFilter {

    private final String TAG = "RangeInputFilter";
    /**
     * These defaults give a 0.10 to 200 range when the no-argument constructor is used.
     */
    private float min = 0.10f;
    private double max = 200.0f;

    private static final String ZERO = "0";

    private static final String POINTER = ".";


    private static final int POINTER_LENGTH = 2;

    private Pattern mPattern;

    private String strL;
    private String strR;

    public RangeInputFilter() {
        init();
    }

    public RangeInputFilter(float min, double max) {
        this.min = min;
        this.max = max;
        LogUtils.showCoutomMessage(TAG,"初始化min="+min);

        init();
    }

    private void init() {
        // Matches strings made only of digits and points, in any count, including the empty
        // string.
        mPattern = Pattern.compile("([0-9]|\\.)*");

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, so returning "" lets the removal go through with
            // nothing inserted.
            return "";
        }

        //验证非数字或者小数点的情况

        Matcher matcher = mPattern.matcher(source);

        if (destText.contains(".")){
            if (!matcher.matches()) {
                return "";
            }else {
                if (POINTER.equals(sourceText)) {  //只允许一个小数点
                    return "";
                }else {
                    LogUtils.showCoutomMessage(TAG,"有小数点的情况"+ "destText="+destText +",dstart="+dstart +",dend="+dend );
                    LogUtils.showCoutomMessage(TAG,"有小数点的情况"+ "source="+source +",start="+start +",end="+end  );
                    int index = destText.indexOf(".");
                    String dotValue = "";
                    //光标相对小数点的位置
                    int  dotrigan = dend - index;
                    LogUtils.showCoutomMessage(TAG,"有小数点的情况"+ "index="+index   );
                    if (destText.contains(".")) {

                        // Text that ends in the point, such as "12.", splits into one part, so the
                        // position checks are skipped and only the distance check below applies.
                        if (destText.split("[.]").length > 1){

                            dotValue = destText.split("[.]")[1];


                            LogUtils.showCoutomMessage(TAG,"有小数点的情况"+ "dotValue="+dotValue  );

                            //光标在小数点之前时不允许输入，小数点后最多两位

                            if (dstart > index){
                                LogUtils.showCoutomMessage(TAG,"有小数点的情况"+ "vvvv");
                                if (dotValue.length() >= POINTER_LENGTH) {

                                    return "";
                                }
                            }else {
                                return "";
                            }


                        }
                    }
                    if (dotrigan > POINTER_LENGTH) {//只允许保留两位小数
                        // Returning the slice being replaced leaves dest unchanged.
                        return dest.subSequence(dstart, dend);
                    }

                }
            }
        }else {
            if (!matcher.matches()) {
                return "";
            }

            //验证是否为第一个字符
            if (TextUtils.isEmpty(destText)) {
                if (TextUtils.equals(".", source)) {
                    //小数点不能在第一个
                    return "";
                }
            }

            //验证0的情况
            if (TextUtils.equals(destText, ZERO)) {
                if (!TextUtils.equals(source, POINTER)) {
                    //第二个字符也不是小数点
                    return "";
                }
            }

        }
        //最大值判断
        String sumText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        float v1;
        try {
            // Rebuilt text that does not parse, such as text holding two points, is refused.
            v1 = Float.parseFloat(sumText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (v1 > max) {
            LogUtils.showCoutomMessage(TAG,"dest="+dest+"..."+"dstart="+dstart+"..."+"dend="+dend);
            return dest.subSequence(dstart,dend);
        }
        LogUtils.showCoutomMessage(TAG,"sumText="+v1+"..."+"MIN="+min);
        //最小值判断
        if (Float.compare(v1, min) <= 0 && v1 > 0) {
            if (!TextUtils.equals(String.valueOf(v1), String.valueOf(min))) {
                return "";
            }
        }
        return sourceText;
    }
}
