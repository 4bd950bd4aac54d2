/*
 * Loads the country dial-code list from the country-code.json asset with Gson and returns it split
 * into letter groups. Simplified Chinese locales get Chinese names ordered through their pinyin,
 * and every other locale gets English names. CountryEntry holds each parsed JSON record plus its
 * derived pinyin and letter. SortedCountry is the row that is shown, and CountryGroup bundles the
 * rows that share one letter.
 */
package com.jalnezo.comm.widget.global.extend;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.AssetReader;
import unnamed.CountryEntryComparator;
import unnamed.PinyinHelper;
import unnamed.SortedCountryComparator;

/**
 * 国家区号列表，按首字母分组
 */
public final class CountryCodes {
    /**
     * 加载并分组国家列表
     *
     * @return 返回按首字母分组的国家列表
     */
    public static ArrayList loadGroupedCountries() {
        // Locale.toString gives forms such as zh_CN or zh_CN_#Hans. Only these two select the
        // Chinese path, so zh_TW or en_US take the English path.
        String curLanguage = AppContextHolder.getContext().getResources().getConfiguration().locale.toString();
        Logger.d("language " + curLanguage);
        Gson gson = new Gson();
        List<CountryEntry> entries = new ArrayList<>();
        try {
            InputStream inputStream = AppContextHolder.getContext().getAssets().open("country-code.json");
            String json = AssetReader.readString(inputStream);
            // CountryListType supplies the generic List type that Gson needs. If opening, reading
            // or parsing throws, entries stays the empty list, so no letter groups are built.
            entries = gson.fromJson(json, new CountryListType().getType());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("err:" + e.getMessage());
        }
        ArrayList<SortedCountry> sortCountries = new ArrayList<>(entries.size());
        // 所有国家按照名称排序
        if ("zh_CN".equals(curLanguage) || "zh_CN_#Hans".equals(curLanguage)) {
            // 国家按照中文拼音排序
            for (CountryEntry entry : entries) {
                // 全部按照中文排序
                entry.pinyin = PinyinHelper.toPinyin(entry.nameCn);
                entry.initial = entry.pinyin.charAt(0);
                // A first character outside uppercase A to Z, such as a lowercase or accented
                // letter, is mapped to '#'.
                if (entry.initial < 'A' || entry.initial > 'Z') {
                    entry.initial = '#';
                }
            }
            // This branch sorts the entries and then copies them. The English branch copies first
            // and then sorts the copies.
            Collections.sort(entries, new CountryEntryComparator(0));
            for (CountryEntry entry : entries) {
                SortedCountry countryDialCode = new SortedCountry();
                countryDialCode.countryName = entry.nameCn;
                countryDialCode.indexLetter = entry.initial;
                countryDialCode.dialCode = entry.code;
                sortCountries.add(countryDialCode);
            }

        } else {
            // 其他按照英文排序
            for (CountryEntry entry : entries) {
                entry.initial = entry.nameEn.charAt(0);
                if (entry.initial < 'A' || entry.initial > 'Z') {
                    entry.initial = '#';
                }
                SortedCountry countryDialCode = new SortedCountry();
                countryDialCode.countryName = entry.nameEn;
                countryDialCode.indexLetter = entry.initial;
                countryDialCode.dialCode = entry.code;
                sortCountries.add(countryDialCode);
            }
            Collections.sort(sortCountries, new SortedCountryComparator(1));
        }
        //国家根据首字母设置分组，#为热门国家放最前面
        ArrayList<CountryGroup> groupedCountries = new ArrayList<>();
        if ("zh_CN".equals(curLanguage) || "zh_CN_#Hans".equals(curLanguage)) {
            //热门国家
            ArrayList<SortedCountry> hotCountries = new ArrayList<>();
            CountryGroup group = new CountryGroup();
            group.letter = '#';
            group.countries = hotCountries;
            // The hot group is inserted first and kept even when none of the three codes is found.
            // On the Chinese path the result therefore always starts with a '#' group.
            groupedCountries.add(0, group);
            for (SortedCountry entry : sortCountries) {
                // Stops after three matches. Matches are added in sorted order, not in the order
                // the codes are written below.
                if (hotCountries.size() == 3) {
                    break;
                }
                if (entry.dialCode.equals("+86") || entry.dialCode.equals("+886") || entry.dialCode.equals
                        ("+852")) {
                    // +86 中国大陆 +886 中国台湾 +852 香港
                    SortedCountry country = new SortedCountry();
                    // A new row is made rather than reusing the sorted one, so the same country
                    // also still appears under its own letter group.
                    country.indexLetter = '#';
                    country.countryName = entry.countryName;
                    country.dialCode = entry.dialCode;
                    hotCountries.add(country);//热门国家+86，+852，+886
                }

            }
        }

        // ' ' never equals an assigned letter ('A' to 'Z' or '#'), so the first row always opens a
        // new group.
        char last = ' ';
        ArrayList<SortedCountry> countries = new ArrayList<>();
        // A group is cut at each change of letter, so this relies on the sort placing equal
        // letters next to each other. For example, letters A, A, B, # yield groups A(2), B(1),
        // #(1). Rows whose letter is '#' form a group separate from the hot group.
        for (SortedCountry entry : sortCountries) {
            char initial = entry.indexLetter;
            if (initial != last) {
                countries = new ArrayList<>();
                countries.add(entry);
                CountryGroup group = new CountryGroup();
                group.letter = entry.indexLetter;
                group.countries = countries;
                groupedCountries.add(group);
                last = initial;
            } else {
                countries.add(entry);
            }
        }
        return groupedCountries;
    }

    /**
     * One section of the result: the shared letter and the SortedCountry rows under it.
     */
    public static final class CountryGroup {
        public char letter;
        public ArrayList countries;
    }

    public static final class SortedCountry {

        public String countryName;
        /**
         * 分组的字母
         */
        public char indexLetter;
        public String dialCode;
    }

    /**
     * Gson fills nameCn, nameEn and code from the cn, en and code JSON keys, while pinyin and
     * initial are set during loading.
     */
    public static final class CountryEntry {
        @SerializedName("cn")
        public String nameCn;
        @SerializedName("en")
        public String nameEn;
        @SerializedName("code")
        public String code;
        public String pinyin; // 国家的拼音
        public char initial;  // 分组的字母
    }
}
