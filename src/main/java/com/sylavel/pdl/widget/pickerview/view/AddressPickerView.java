package com.sylavel.pdl.widget.pickerview.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.Region;
import com.sylavel.pdl.util.FileUtils;
import com.sylavel.pdl.widget.pickerview.listener.AddressSelectListener;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 省市区选择：依次弹出省、市、区县列表，选完区县后回调。数据来自 res/raw/region.json（行政区划代码）。
 */
public class AddressPickerView {

    private final Activity activity;
    private final AddressSelectListener listener;
    private List<Region> provinces;

    public AddressPickerView(Activity activity, AddressSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        if (provinces == null) {
            provinces = readRegions();
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        pick(R.string.select_province, names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCities(provinces.get(which));
            }
        });
    }

    private void showCities(final Region province) {
        final List<Region.SubBeanX> cities = province.getSub();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        pick(R.string.select_city, names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCounties(province, cities.get(which));
            }
        });
    }

    private void showCounties(final Region province, final Region.SubBeanX city) {
        final List<Region.SubBeanX.SubBean> counties = city.getSub();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getName();
        }
        pick(R.string.select_county, names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onRegionSelected(province, city, counties.get(which));
            }
        });
    }

    private void pick(int title, String[] names, DialogInterface.OnClickListener onPick) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, onPick).show();
    }

    private List<Region> readRegions() {
        Reader reader = new InputStreamReader(activity.getResources().openRawResource(R.raw.region),
                Charset.forName("UTF-8"));
        try {
            return new Gson().fromJson(reader, new TypeToken<List<Region>>() {
            }.getType());
        } finally {
            FileUtils.closeQuietly(reader);
        }
    }
}
