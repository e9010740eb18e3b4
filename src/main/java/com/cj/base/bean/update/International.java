/*
 * Holds one internationalization payload: a version string and three lists. The nested I18n and
 * I18nDetail classes each flatten to four values in field order for row inserts, and I18nDetail
 * refers to an entry through i18nId. LanguageType and the outer class have getters only, so their
 * values stay null until the payload is filled.
 */
package com.cj.base.bean.update;

import java.util.List;

/**
 * 国际化接口数据：版本号、语言类型、词条(T_I18N)和各语言的译文(T_I18N_DETAIL)
 */
public class International {
    /**
     * Kept as text; nothing here parses or compares versions.
     */
    private String i18NVersionNumber;
    private List<LanguageType> languageTypeList;
    private List<I18n> i18nList;
    private List<I18nDetail> i18nDetailsList;

    public String getI18NVersionNumber() {
        return i18NVersionNumber;
    }

    public List<LanguageType> getLanguageTypeList() {
        return languageTypeList;
    }

    public List<I18n> getI18nList() {
        return i18nList;
    }

    public List<I18nDetail> getI18nDetailsList() {
        return i18nDetailsList;
    }

    /**
     * 语言类型，存在T_DATA_DICTIONARY中 (UPKEY = LANGUAGE_TYPE)
     */
    public static class LanguageType {
        private String dkey;
        private String memo;
        private String upkey;

        public String getDkey() {
            return dkey;
        }

        public String getMemo() {
            return memo;
        }

        public String getUpkey() {
            return upkey;
        }
    }

    /**
     * 词条，CONTENT为中文原文
     */
    public static class I18n {
        private int id;
        private String content;
        private String type;
        private String memo;

        public Object[] toObject() {
            // Four values in field order: id, content, type, memo.
            return new Object[]{id, content, type, memo};
        }
    }

    /**
     * 词条在一种语言(I18N_TYPE)下的译文
     */
    public static class I18nDetail {
        private int id;
        /**
         * Holds the id of the I18n entry this text translates.
         */
        private int i18nId;
        private String i18nType;
        private String details;

        public Object[] toObject() {
            return new Object[]{id, i18nId, i18nType, details};
        }
    }
}
