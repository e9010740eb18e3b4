// Stand-in for AndroidPicker's (com.github.gzuliyujiang) CountyEntity: a county or district, by code and name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {

    private final String code;
    private final String name;

    public CountyEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
