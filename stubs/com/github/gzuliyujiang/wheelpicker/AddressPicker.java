// Stand-in for AndroidPicker's (com.github.gzuliyujiang) AddressPicker: a bottom dialog with linked province,
// city and county wheels read from the app's china_address.json asset; OK hands the picked entities on.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker extends ModalDialog {

    private final LinkageWheelLayout wheelLayout;
    private final List<ProvinceEntity> provinces;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        provinces = load(activity);
        wheelLayout.getFirstWheelView().setAdapter(new ArrayWheelAdapter<>(provinces));
        wheelLayout.getFirstWheelView().setOnItemSelectedListener(index -> fillCities(null, null));
        wheelLayout.getSecondWheelView().setOnItemSelectedListener(index -> fillCounties(null));
        fillCities(null, null);
    }

    private static List<ProvinceEntity> load(Context context) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try (InputStream in = context.getAssets().open("china_address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity(p.optString("code"), p.optString("name"));
                JSONArray cityArray = p.optJSONArray("cityList");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity(c.optString("code"), c.optString("name"));
                    JSONArray countyArray = c.optJSONArray("areaList");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject a = countyArray.getJSONObject(k);
                        city.getCountyList().add(new CountyEntity(a.optString("code"), a.optString("name")));
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            provinces.clear();
        }
        return provinces;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /** 0 province, city and county; 1 province and city; 2 city and county. */
    public void setAddressMode(int addressMode) {
        wheelLayout.getFirstWheelView().setVisibility(addressMode == 2 ? View.GONE : View.VISIBLE);
        wheelLayout.getThirdWheelView().setVisibility(addressMode == 1 ? View.GONE : View.VISIBLE);
    }

    /** Each value is matched against the codes and names of its wheel. */
    public void setDefaultValue(Object province, Object city, Object county) {
        wheelLayout.getFirstWheelView().setCurrentItem(indexOf(provinces, province));
        fillCities(city, county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    private ProvinceEntity selectedProvince() {
        return selected(provinces, wheelLayout.getFirstWheelView());
    }

    private CityEntity selectedCity() {
        ProvinceEntity province = selectedProvince();
        return province == null ? null : selected(province.getCityList(), wheelLayout.getSecondWheelView());
    }

    private void fillCities(Object city, Object county) {
        ProvinceEntity province = selectedProvince();
        List<CityEntity> cities = province == null ? Collections.emptyList() : province.getCityList();
        wheelLayout.getSecondWheelView().setAdapter(new ArrayWheelAdapter<>(cities));
        wheelLayout.getSecondWheelView().setCurrentItem(indexOf(cities, city));
        fillCounties(county);
    }

    private void fillCounties(Object county) {
        CityEntity city = selectedCity();
        List<CountyEntity> counties = city == null ? Collections.emptyList() : city.getCountyList();
        wheelLayout.getThirdWheelView().setAdapter(new ArrayWheelAdapter<>(counties));
        wheelLayout.getThirdWheelView().setCurrentItem(indexOf(counties, county));
    }

    private static <T> T selected(List<T> items, WheelView wheel) {
        return items.isEmpty() ? null : items.get(wheel.getCurrentItem());
    }

    private static int indexOf(List<?> items, Object value) {
        for (int i = 0; value != null && i < items.size(); i++) {
            Object item = items.get(i);
            String code = item instanceof ProvinceEntity ? ((ProvinceEntity) item).getCode()
                    : item instanceof CityEntity ? ((CityEntity) item).getCode() : ((CountyEntity) item).getCode();
            if (value.toString().equals(code) || value.toString().equals(item.toString())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected View createBodyView() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        ProvinceEntity province = selectedProvince();
        CityEntity city = selectedCity();
        if (onAddressPickedListener != null && province != null) {
            onAddressPickedListener.onAddressPicked(province, city,
                    city == null ? null : selected(city.getCountyList(), wheelLayout.getThirdWheelView()));
        }
    }
}
