/*
 * Obtains the device's coordinates and looks up city and province names by numeric code.
 * getLocation reports the last known fix at once if one exists; otherwise it registers a listener
 * that reports the first fix and then unregisters. Both lookups read a JSON text loaded lazily
 * from the china_address.json asset, cached in a static field and parsed again on every call. That
 * text is read as an array of provinces, each with a name, a code and a cityList of objects
 * carrying their own name and code.
 */
package com.cj.base.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.cj.base.bean.location.ProvinceCityBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {
    /**
     * Empty means not loaded yet. A failed load also leaves it empty, so the next lookup tries the
     * asset again.
     */
    private static String json = "";

    //获取系统地址（无详细地址）
    public static void getLocation(LocationInterface locationInterface) {
        //获取LocationManager实例
        LocationManager locationManager = (LocationManager) MyApplication.gContext.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed. Network is preferred over GPS, and when neither is
        // enabled the provider name stays empty.
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //优先采用网络定位方式
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            locationProvider = "";
        }
        //检查权限
        if (ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location lastLocation = locationManager.getLastKnownLocation(locationProvider);
        if (lastLocation != null) {
            //获取经纬度
            String address = "纬度：" + lastLocation.getLatitude() + "经度：" + lastLocation.getLongitude();
            LogUtils.showCoutomMessage("位置信息", "address=" + address);
            if (locationInterface != null) {
                // Longitude comes first: a fix at latitude 31.2, longitude 121.5 is reported as
                // "121.5,31.2".
                locationInterface.obtainLocation(lastLocation.getLongitude() + "," + lastLocation.getLatitude());
            }
        } else {
            // With no enabled provider there is nothing to listen to, so the callback is never
            // called.
            if (TextUtils.isEmpty(locationProvider)) {
                return;
            }

            //监视地理位置变化// 第二個參數為更新频率（毫秒），第三個參數為更新距離，第四個參數為位置監聽器
            locationManager.requestLocationUpdates(locationProvider, 0, 0, new LocationListener() {

                @Override
                public void onLocationChanged(Location location) {
                    //获取经纬度
                    String address = "纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
                    LogUtils.showCoutomMessage("位置信息", "address=" + address);
                    if (locationInterface != null) {
                        locationInterface.obtainLocation(location.getLongitude() + "," + location.getLatitude());
                    }
                    //拿到地址之后去掉监听，避免资源浪费
                    locationManager.removeUpdates(this);
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

                }


            });
        }
    }

    /**
     * Returns the name of the first city whose code equals value, searching provinces in order. It
     * returns null when nothing matches or the JSON cannot be parsed.
     */
    public static String decode(int value) {
        if (TextUtils.isEmpty(json)) {
            json = loadFromAssets();
        }
        try {
            // An empty cached text makes this constructor throw JSONException, which is caught and
            // yields null.
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONArray cityList = jsonArray.optJSONObject(i).optJSONArray("cityList");
                for (int j = 0; j < cityList.length(); j++) {
                    if (cityList.optJSONObject(j).optInt("code") == value) {
                        return cityList.optJSONObject(j).optString("name");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same search as decode but also records the enclosing province. The bean is returned
     * only on a match, and codes are stored as strings, so 101 becomes "101".
     */
    public static ProvinceCityBean decodeProvinceAndCity(int value) {
        if (TextUtils.isEmpty(json)) {
            json = loadFromAssets();
        }
        try {
            ProvinceCityBean provinceCityBean = new ProvinceCityBean();
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                JSONArray cityList = provinceObject.optJSONArray("cityList");
                for (int j = 0; j < cityList.length(); j++) {
                    if (cityList.optJSONObject(j).optInt("code") == value) {
                        provinceCityBean.setCity(cityList.optJSONObject(j).optString("name"));
                        provinceCityBean.setCityCode(cityList.optJSONObject(j).optString("code"));
                        provinceCityBean.setProvince(provinceObject.optString("name"));
                        provinceCityBean.setProvinceCode(provinceObject.optString("code"));
                        return provinceCityBean;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads the asset line by line and joins the lines with no separator, which JSON tolerates
     * because line breaks between tokens are only whitespace. Any IOException, including a missing
     * asset, yields an empty string.
     */
    private static String loadFromAssets() {
        StringBuilder result = new StringBuilder();
        AssetManager assetManager = MyApplication.gContext.getAssets();
        try {
            // try-with-resources closes the reader, and the asset stream under it, even when a
            // read fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("china_address.json")));) {
                String line;
                while ((line = bf.readLine()) != null) {
                    result.append(line);
                }
            }
        } catch (IOException e) {
            return "";
        }
        return result.toString();
    }
}
