/*
 * Collects database table names as string constants, so each name is written in one place. Most
 * values start with T_, some with CLIENT_T_, and two end in _TEMP with neither prefix.
 */
package com.cj.base;

public class TabName {

    /**
     * Each field name is TABNAME_ plus a short or full form of the table; only the string value is
     * used at runtime, so renaming a field leaves the table name unchanged.
     */
    public final static String TABNAME_AUDIO = "T_AUDIO";

    /**
     * 国际化文件
     **/
    public final static String TABNAME_I18N = "T_I18N";

    public final static String TABNAME_VIDEO = "T_VIDEO";

    public final static String TABNAME_ACT = "T_ACT";

    public final static String TABNAME_ACTSTAND = "T_ACT_STANDARD";

    public final static String TABNAME_USERDUMBBELL = "T_USER_DUMBBELL_BL";

    /**
     * The field name is a short form, while the value spells out the full table name.
     */
    public final static String TABNAME_ASTR = "T_ACT_STANDARD_TRAINING_RECORD";

    /**
     * Unlike most values here, this one starts with CLIENT_T_ rather than T_.
     */
    public final static String TABNAME_STR = "CLIENT_T_SUIT_TRAINING_RECORD";

    public final static String TABNAME_TPC = "T_TRAINING_PLAN_COURSE";

    /**
     * 动作与肌肉关联表
     **/
    public final static String TABNAME_ACTMUSRELA = "T_ACT_MUSCLE_RELA";

    /**
     * 所属国际化国家
     **/
    public final static String TABNAME_I18N_COUNTRY = "T_I18N_COUNTRY";

    public final static String TABNAME_I18N_DETAIL = "T_I18N_DETAIL";

    /**
     * TABNAME_TPC and TABNAME_TPA differ only in the last part of their values, COURSE versus ACT.
     */
    public final static String TABNAME_TPA = "T_TRAINING_PLAN_ACT";

    public final static String TABNAME_MUS = "T_MUSCLE";

    public final static String TABNAME_ATR = "T_ACT_TRAINING_RECORD";

    public final static String TABNAME_DTP = "T_DAY_TRAINING_PLAN";

    /**
     * 训练计划的单个动作
     */
    public final static String TABNAME_TRAINING_PLAN_INDIE_ACT = "T_TRAINING_PLAN_INDIE_ACT";

    public final static String TABNAME_PTP = "T_PERIOD_TRAINING_PLAN";

    /**
     * 个人每天训练记录(缓冲表)
     **/
    public final static String TABNAME_DAY = "DAY_RESULT_RECO_TEMP";

    public final static String TABNAME_GATR = "CLIENT_T_GOUNP_ACT_TRAING_RECO";

    /**
     * 个人训练计划的周期时期记录(缓冲表)
     **/
    public final static String TABNAME_UPTP = "CLIENT_T_USER_PERIOD_TRAINING_PLAN";

    /**
     * 每天的训练记录（总表）
     **/
    public final static String TABNAME_TME = "TRAIN_PLANE_RECO_TEMP";

    /**
     * 训练计划的大周期
     **/
    public final static String TABNAME_BPTP = "T_BIG_PERIOD_TRAINING_PLAN";

    /**
     * 智能算法关联表
     **/
    public final static String TABNAME_ALGORITHM = "T_ALGORITHM_ACT";
    /**
     * 用户表
     **/
    public final static String TABNAME_USER = "T_USER";

    /**
     * 数据字典表
     **/
    public final static String TABNAME_DATADIC = "T_DATA_DICTIONARY";

    /**
     * 动作标准难度val磅数区间表
     **/
    public final static String TABNAME_ACT_DIFFICULTY_LEVEL_POUNDS = "T_ACT_DIFFICULTY_LEVEL_POUNDS";

    /**
     * 用户动作磅数水平表
     **/
    public final static String TABNAME_USER_TRAIN_POUNDS_LEVEL = "T_USER_TRAIN_POUNDS_LEVEL";

}
