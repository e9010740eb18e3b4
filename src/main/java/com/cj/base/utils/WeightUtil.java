/*
 * Converts body weight between kilograms, pounds and stones for display, and builds the value
 * lists for weight pickers. Kilograms are the base unit. Pounds are kg × 2.2046 rounded to one
 * decimal. Stones are a "st:lb.d" string built from that pound figure: whole stones, the remaining
 * whole pounds, then the pound decimal unchanged. The unit codes "0", "1" and "2" mean kg, lb and
 * st in weight, weightWithNoUnit and getUnit.
 */
package com.cj.base.utils;

import com.cj.base.bean.user.UserInfoManage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
* 处理体重单位转换的工具类
*/
public class WeightUtil {


   //kg 转换为lb
   public static double kg2lb(double kg) {
       // For example, 70 kg gives 70*10*22046/10000 = 1543.22, which rounds to 1543, so the result
       // is 154.3 lb.
       return (Math.round(kg * 10 * 22046 / 10000d)) / 10.0d;
   }

   //kg 转换为st
   public static String kg2st(double kg) {
       // The pound value is passed as its string form, which contains the "." that lb2st needs,
       // for example "154.3".
       return lb2st(kg2lb(kg) + "");
   }

   //st 转化为lb
   public static String st2lb(String st) {
       // The input must contain both ":" and "." in that order, or substring throws. For example,
       // "11:0.3" gives 11*14 + 0 = 154, plus ".3", so "154.3".
       String a = st.substring(0, st.indexOf(":"));
       String b = st.substring(st.indexOf(":") + 1, st.indexOf("."));
       String c = st.substring(st.indexOf(".") + 1, st.length());
       return (Integer.parseInt(a) * 14 + Integer.parseInt(b)) + "." + c;
   }

   //st 转换为kg
   public static String st2kg(String st) {
       String a = st.substring(0, st.indexOf(":"));
       String b = st.substring(st.indexOf(":") + 1, st.indexOf("."));
       String c = st.substring(st.indexOf(".") + 1, st.length());
       // For example, "11:0.3" becomes 154.3, and 154.3 / 2.2046 ≈ 69.99, which rounds half-up to
       // one decimal as "70.0".
       double v = (Double.parseDouble((Integer.parseInt(a) * 14 + Integer.parseInt(b)) + "." + c)) * 10000d / 22046d;
       BigDecimal b1 = new BigDecimal(v);
       double v1 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
       return v1 + "";

   }

   //根据单位 转换体重显示
   public static String weight(double kg, String weightUnit) {
       switch (weightUnit) {
           case "0":
               // A whole kilogram value drops its decimal, so 70.0 gives "70kg" and 70.5 gives
               // "70.5kg".
               if (kg == (int) kg) {
                   return (int) kg + "kg";
               } else {
                   return kg + "kg";
               }
           case "1":
               double v = kg2lb(kg);
               if (v == (int) v) {
                   return (int) v + "lb";
               } else {
                   return v + "lb";
               }
           case "2":
               return kg2st(kg) + "st";
           default:
               // An unknown unit code returns the raw kilogram number with no unit.
               return kg + "";
       }
   }

   //根据单位 转换体重显示(不加单位)
   public static String weightWithNoUnit(double kg, String weightUnit) {
       switch (weightUnit) {
           case "0":
               if (kg == (int) kg) {
                   return (int) kg + "";
               } else {
                   return kg + "";
               }
           case "1":
               double v = kg2lb(kg);
               if (v == (int) v) {
                   return (int) v + "";
               } else {
                   return v + "";
               }
           case "2":
               return kg2st(kg) ;
           default:
               return kg + "";
       }
   }

   //获取当前体重单位
   public static String getUnit() {
       // Reads the current user's unit code; any code other than "1" or "2" shows as kg.
       switch (UserInfoManage.getInstance().getUserClient().getWeightUnit()) {
           case "1":
               return "lb";
           case "2":
               return "st";
           default:
               return "kg";
       }
   }

   public static List<String> getKGList() {
       List<String> list = new ArrayList<>();
       // Values 10 to 300 inclusive, 291 entries.
       for (int i = 10; i <= 300; i++) {
           list.add(i + "");
       }
       return list;
   }

   public static List<String> getLBSList() {
       List<String> list = new ArrayList<>();
       // 22 to 661 matches the kg range: 10 kg is 22.0 lb and 300 kg is 661.4 lb.
       for (int i = 22; i <= 661; i++) {
           list.add(i + "");
       }
       return list;
   }

   public static List<String> getSTList() {
       List<String> list = new ArrayList<>();
       // Runs from 1:0 to 47:3. Stone 47 stops at 3 lb because 47*14 + 3 = 661, the top of the
       // pound list, for 46*14 + 4 = 648 entries in all.
       for (int i = 1; i < 48; i++) {
           for (int j = 0; j < 14; j++) {
               if (i < 47) {
                   list.add(i + ":" + j);
               } else if (j <= 3) {
                   list.add(i + ":" + j);
               }
           }
       }
       return list;
   }

   public static String lb2st(String lb) {
       String v1 = lb.substring(0, lb.indexOf("."));
       String v2 = lb.substring(lb.indexOf(".") + 1, lb.length());
       // For example, "154.3" gives 154 / 14 = 11 and 154 % 14 = 0, so "11:0.3". The input needs a
       // "." or substring throws.
       int st = Integer.parseInt(v1) / 14;
       int lb2 = Integer.parseInt(v1) % 14;
       return st + ":" + lb2 + "." + v2;
   }

   public static String lb2kg(String lb) {
       double d = Double.parseDouble(lb);
       // Uses the same 2.2046 factor as kg2lb; "154.3" gives "70.0" after half-up rounding to one
       // decimal.
       double v = d * 10000d / 22046d;
       BigDecimal b1 = new BigDecimal(v);
       double v1 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
       return v1 + "";
   }


}
