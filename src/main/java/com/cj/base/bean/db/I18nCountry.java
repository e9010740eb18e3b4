/*
 * Country row flattened by toObject into four values in field order; no setters or constructor
 * exist to fill it.
 */
package com.cj.base.bean.db;

/**
 * 国家/地区 (T_I18N_COUNTRY)
 */
public class I18nCountry {
    private int id;
    private String countryCode;
    private String countryType;
    private int i18nId;

    public Object[] toObject() {
        return new Object[]{id, countryCode, countryType, i18nId};
    }
}
