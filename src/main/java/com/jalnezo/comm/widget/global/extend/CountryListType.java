/*
 * Captures List<CountryEntry> as a runtime type so that Gson can deserialize the country JSON
 * array.
 */
package com.jalnezo.comm.widget.global.extend;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 反序列化使用的TypeToken
 */
class CountryListType extends TypeToken<List<CountryCodes.CountryEntry>> {
    public CountryListType() {
    }
}
