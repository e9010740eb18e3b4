/*
 * Inflates the height picker layout and fills two option lists: 150 centimetre values and 60 inch
 * values. initViews must run before any other method, because the pickers and buttons are looked
 * up there. The click setters then switch which picker is visible and preselect both pickers from
 * a height string given in centimetres.
 */
package com.telbelia.lib_login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbelia.lib_login.R;
import com.telbelia.lib_login.coutomview.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the height picker view and fills its cm and inch option lists. It is not a list adapter.
 */
public class HeightAdapter {

    private View view;
    private PickerView pvCm;
    private PickerView pvInch;
    private TextView btCm;
    private TextView btInch;

    public final List<String> HEIGHT_CM = new ArrayList<>();
    public final List<String> HEIGHT_INCH = new ArrayList<>();

    public HeightAdapter(Context context) {
        // The view is inflated without a parent, so the layout params of its XML root are not
        // applied until the caller attaches it.
        view = LayoutInflater.from(context).inflate(R.layout.item_info_height, null);
        // 身高 cm 100 到 249，inch 39 到 98
        for (int i = 100; i < 250; i++) {
            HEIGHT_CM.add(String.valueOf(i));
        }
        for (int i = 39; i < 99; i++) {
            HEIGHT_INCH.add(String.valueOf(i));
        }
    }

    public void initViews() {
        pvCm = view.findViewById(R.id.pv_cm);
        pvInch = view.findViewById(R.id.pv_inch);
        btCm = view.findViewById(R.id.bt_height_cm);
        btInch = view.findViewById(R.id.bt_height_inch);

        // Each picker starts on the middle item of its list, because setData centres the
        // selection: index 75 (175 cm) and index 30 (69 inch).
        pvCm.setData(HEIGHT_CM);
        pvInch.setData(HEIGHT_INCH);
    }

    public void loadCm() {
        pvCm.setVisibility(View.VISIBLE);
        pvInch.setVisibility(View.GONE);
    }

    public void loadInch() {
        pvInch.setVisibility(View.VISIBLE);
        pvCm.setVisibility(View.GONE);
    }

    /**
     * Selects the whole centimetres of the text, e.g. "172.5" selects "172".
     */
    public void getHeight(String height) {
        // Text that is not a number throws NumberFormatException.
        int cm = (int) Float.parseFloat(height);
        pvCm.setSelected(String.valueOf(cm));
        // The inch value comes from the truncated centimetres: 172 / 2.54 = 67.7, which rounds to
        // 68. A value outside a list's range is not found, so that picker keeps its current item.
        pvInch.setSelected(String.valueOf(Math.round(cm / 2.54f)));
    }

    public void cmClick(final String height) {
        // The height string is captured when the listener is set, so the click always uses that
        // value.
        btCm.setOnClickListener(v -> {
            loadCm();
            getHeight(height);
        });
    }

    public void inchClick(final String height) {
        btInch.setOnClickListener(v -> {
            loadInch();
            getHeight(height);
        });
    }

    public View getView() {
        return view;
    }

    public PickerView getPv() {
        // Returns only the centimetre picker.
        return pvCm;
    }
}
