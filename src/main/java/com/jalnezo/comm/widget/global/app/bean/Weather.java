package com.jalnezo.comm.widget.global.app.bean;

/**
 * The current weather of one city, as the weather sources give it: temperatures in ºC as text,
 * wea the condition, wea_img its icon code, win/win_speed the wind, air_level the air quality.
 * extraUpdateTimestamp is when the app fetched it.
 */
public class Weather {
    private String cityid;
    private String city;
    private String tem;
    private String tem1;
    private String tem2;
    private String wea;
    private String wea_img;
    private String win;
    private String win_speed;
    private String humidity;
    private String air_level;
    private String uvIndex;
    private String uvDescription;
    /**
     * Milliseconds since the epoch, set on fetch; left at 0, it makes isExpires true for any
     * positive limit.
     */
    private long extraUpdateTimestamp;

    public String getCityid() {
        return cityid;
    }

    /**
     * Setters return this, so a Weather can be built in one chain.
     */
    public Weather setCityid(String cityid) {
        this.cityid = cityid;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public String getTem() {
        return tem;
    }

    public Weather setTem(String tem) {
        this.tem = tem;
        return this;
    }

    public String getTem1() {
        return tem1;
    }

    public String getTem2() {
        return tem2;
    }

    public String getWea() {
        return wea;
    }

    public Weather setWea(String wea) {
        this.wea = wea;
        return this;
    }

    public String getWea_img() {
        return wea_img;
    }

    public Weather setWea_img(String wea_img) {
        this.wea_img = wea_img;
        return this;
    }

    public String getWin() {
        return win;
    }

    public String getWin_speed() {
        return win_speed;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getUvDescription() {
        return uvDescription;
    }

    public long getExtraUpdateTimestamp() {
        return extraUpdateTimestamp;
    }

    public Weather setExtraUpdateTimestamp(long extraUpdateTimestamp) {
        this.extraUpdateTimestamp = extraUpdateTimestamp;
        return this;
    }

    /** True when the weather was fetched more than the given milliseconds ago. */
    public boolean isExpires(long expires) {
        // Math.abs counts a future timestamp as age too: stored at 10:00 with the clock set back
        // to 9:00, it reads one hour old. Example: fetched 3,600,000 ms ago with expires 1,800,000
        // is expired; at exactly expires it is not.
        return Math.abs(System.currentTimeMillis() - extraUpdateTimestamp) > expires;
    }
}
