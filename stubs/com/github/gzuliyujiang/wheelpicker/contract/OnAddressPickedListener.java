// Stand-in for AndroidPicker's (com.github.gzuliyujiang) OnAddressPickedListener: told the address confirmed in an AddressPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {

    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
