/*
 * Pairs any payload with the time it was stored, in milliseconds, for Gson under the serialized
 * names shown.
 */
package com.cj.common.finalbase.mvvm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseCachedData<DATA> {
    @Expose
    @SerializedName("updateTimeInMillis")
    public long updateTimeInMillis;



    @Expose
    @SerializedName("data")
    public DATA data;
}
