/*
 * A Retrofit service with one call, which fetches the fifteen-day forecast for a city.
 */
package lib.common.api.service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Weather forecasts.
 */
public interface WeatherService {

    /**
     * Retrofit leaves out any query parameter passed as null, so either the city or the area code
     * may be omitted.
     */
    @GET("weather/15-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city") String city,
                                                                       @Query("area_code") String areaCode);
}
