/*
 * Groups the forecast days as nested DataEntity rows, each holding its date, weather and
 * temperature as text.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

/**
 * The 15-day forecast.
 */
public class Weather15DayEntity implements Serializable {

    /**
     * One day of the forecast.
     */
    public static class DataEntity implements Serializable {
        private String date;
        private String weather;
        /**
         * The temperature is text, not a number, so it is shown exactly as given.
         */
        private String temperature;

        public String getDate() {
            return date;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
