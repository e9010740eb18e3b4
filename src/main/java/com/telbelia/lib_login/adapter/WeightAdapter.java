/*
 * Builds a weight picker view from the item_info_weight layout and fills its pickers with kilogram
 * and pound values. The constructor inflates the layout and fills the value lists. initViews must
 * run next: it looks up the pickers and buttons and gives each picker its list, and every other
 * method except getView reads those fields. kgClick and lbClick install button handlers that
 * reload a unit's whole-number list and preselect the given kilogram weight, converted to pounds
 * for the pound picker.
 */
package com.telbelia.lib_login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.base.utils.WeightUtil;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.coutomview.PickerView;

import java.util.ArrayList;
import java.util.List;

public class WeightAdapter {

    private Context context;

    private View view;
    private PickerView pvLbInt;
    private PickerView pvLbFloat;
    private PickerView pvKgInt;
    private PickerView pvKgFloat;
    private TextView btKg;
    private TextView btLbs;

    /**
     * Whole kilograms 10 to 149, 140 entries; the upper bound is exclusive.
     */
    public final List<String> WEIGHT_KG_INT = new ArrayList<>();
    /**
     * Digits 0 to 9, shared by both fractional pickers.
     */
    public final List<String> WEIGHT_FLOAT = new ArrayList<>();
    /**
     * Whole pounds 22 to 329, 308 entries.
     */
    public final List<String> WEIGHT_LB_INT = new ArrayList<>();


    public WeightAdapter(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_info_weight, null);
        addData();
    }

    /**
     * Appends to the lists without clearing them, so each extra call repeats every entry.
     */
    public void addData() {

        for (int i = 10; i < 150; i++) {
            WEIGHT_KG_INT.add(String.valueOf(i));
        }
        for (int i = 0; i < 10; i++) {
            WEIGHT_FLOAT.add(String.valueOf(i));
        }
        for (int i = 22; i < 330; i++) {
            WEIGHT_LB_INT.add(String.valueOf(i));
        }
    }

    public void initViews() {
        pvLbInt = view.findViewById(R.id.pv_lb_int);
        pvLbFloat = view.findViewById(R.id.pv_lb_float);
        pvKgInt = view.findViewById(R.id.pv_kg);
        pvKgFloat = view.findViewById(R.id.pv_kg_float);
        btKg =  view.findViewById(R.id.bt_weight_kg);
        btLbs =  view.findViewById(R.id.bt_weight_lb);

        pvLbInt.setData(WEIGHT_LB_INT);
        pvLbFloat.setData(WEIGHT_FLOAT);
        pvKgInt.setData(WEIGHT_KG_INT);
        pvKgFloat.setData(WEIGHT_FLOAT);

    }


    public  void loadKg() {
        pvKgInt.setData(WEIGHT_KG_INT);
    }

    public  void loadLb() {
        pvLbInt.setData(WEIGHT_LB_INT);
    }

    /**
     * Truncates rather than rounds: "65.8" parses to 65.8f, casts to 65, and selects "65". A null
     * or non-numeric string throws from Float.parseFloat.
     */
    public void getWeight(String weight){
        float v = Float.parseFloat(weight);
        int i = (int) v;
        pvKgInt.setSelected(String.valueOf(i));
    }

    /**
     * The weight is captured when the listener is installed, so later clicks always preselect that
     * same value.
     */
    public void kgClick(final String weight) {
        btKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadKg();
                getWeight(weight);
            }
        });
    }

    public void lbClick(final String weight) {
        btLbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLb();
                // The cast truncates the converted value, as getWeight does for kilograms.
                int lb = (int) WeightUtil.kg2lb(Float.parseFloat(weight));
                pvLbInt.setSelected(String.valueOf(lb));
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * Returns the same picker as getPvLbInt.
     */
    public PickerView getPv() {
        return pvLbInt;
    }
    public PickerView getPvLbInt() {
        return pvLbInt;
    }

    public PickerView getPvLbFloat() {
        return pvLbFloat;
    }

    public PickerView getPvKgInt() {
        return pvKgInt;
    }

    public PickerView getPvKgFloat() {
        return pvKgFloat;
    }
}
