/*
 * Mutable record of a province and a city with their codes; each of the four fields has a getter
 * and a setter, and nothing checks that the city lies in the province or that a code matches its
 * name.
 */
package com.cj.base.bean.location;

/**
 * A province and one of its cities, with their codes from china_address.json.
 */
public class ProvinceCityBean {
    private String province;
    private String provinceCode;
    private String city;
    /**
     * Codes are strings, so any leading zeros are kept.
     */
    private String cityCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
