/*
 * Callback that receives a position as "longitude,latitude" text, as LocationUtil.getLocation
 * builds it.
 */
package com.cj.base.utils.location;

public interface LocationInterface {
    void obtainLocation(String lonLat);
}
