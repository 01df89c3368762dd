/*
 * Lets the user pick a province and then one of its cities with two NumberPickers in a bottom
 * sheet. The constructor parses the address array into parallel lists, selects the given province
 * and city (or index 0 when either isn't found) and links the pickers so that changing the
 * province reloads the cities. OK joins the two choices into one string for the listener and
 * closes the sheet.
 */
package com.pelmevex.app268747.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.pelmevex.app268747.R;

import common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province and one of its cities (R.array.dating_address: "province:city,city,...") in
 * a bottom sheet, starting at the given ones. "OK" reports the choice as one text: the province
 * alone when the city has its name (Beijing), else province and city.
 */
public class AddressPickerDialog extends Dialog {

    /**
     * Told the address picked.
     */
    public interface OnAddressSelectListener {
        void onAddressSelected(String address);
    }

    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), in array order, and both
     * are indexed by the province picker's value.
     */
    private final List<String> provinces = new ArrayList<>();
    private final List<String[]> cities = new ArrayList<>();
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private OnAddressSelectListener listener;

    public AddressPickerDialog(Context context, String province, String city) {
        super(context, R.style.DialogTheme);
        for (String line : context.getResources().getStringArray(R.array.dating_address)) {
            // Each entry is split at its first colon. Example: "P:A,B" gives province "P" with
            // cities ["A", "B"].
            int colon = line.indexOf(':');
            provinces.add(line.substring(0, colon));
            cities.add(line.substring(colon + 1).split(","));
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_address_picker, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtil.getScreenWidth(context), -2);

        provincePicker = contentView.findViewById(R.id.np_province_address);
        cityPicker = contentView.findViewById(R.id.np_city_address);
        provincePicker.setDisplayedValues(provinces.toArray(new String[0]));
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setWrapSelectorWheel(false);
        // indexOf gives -1 for an unknown or null province, which becomes 0, the first province.
        int provinceIndex = Math.max(0, provinces.indexOf(province));
        provincePicker.setValue(provinceIndex);
        // The city picker's range has to be set from the province before its value can be chosen.
        showCities(provinceIndex);
        // The city is looked up only within the chosen province; if it is missing, the first city
        // is used.
        int cityIndex = indexOf(cities.get(provinceIndex), city);
        cityPicker.setValue(Math.max(0, cityIndex));
        // The listener is added after the starting values are set, so setting them does not reset
        // the city back to 0.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal);
            }
        });
        contentView.findViewById(R.id.tv_cancel_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_ok_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pro = provinces.get(provincePicker.getValue());
                // The city picker always holds the cities of the province shown, so this index is
                // in range.
                String town = cities.get(provincePicker.getValue())[cityPicker.getValue()];
                if (listener != null) {
                    // Example: province "P" with city "P" reports "P"; province "P" with city "Q"
                    // reports "PQ", with no separator.
                    listener.onAddressSelected(town.equals(pro) ? pro : pro + town);
                }
                dismiss();
            }
        });
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A province change always lands on its first city.
     */
    private void showCities(int provinceIndex) {
        String[] names = cities.get(provinceIndex);
        // the shown values must fit the range while it changes: clear them first
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(names.length - 1);
        cityPicker.setDisplayedValues(names);
        cityPicker.setValue(0);
        cityPicker.setWrapSelectorWheel(false);
    }

    /**
     * Linear search by equals. Returns -1 when the name is absent; a null name never matches.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
