/*
 * Shows the forecast as a vertical list of plain text rows, one for each day it is given.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/**
 * The forecast, one row a day: date, weather, temperature.
 */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Earlier rows are removed first, so each call replaces the list rather than adding to it.
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            // Date, weather and temperature on one line, with two spaces between each.
            row.setText(day.getDate() + "  " + day.getWeather() + "  " + day.getTemperature());
            addView(row);
        }
    }
}
