/*
 * A mutable value object for one horoscope entry: eleven text fields and one int field. Getters
 * return what was stored, and setters store their argument unchecked and return this, so values
 * can be set in a chain. No field is parsed or validated here, so dates and scores stay text
 * exactly as given.
 */
package com.jalnezo.widget.interesting.data;

/**
 * One day's horoscope of one constellation, as the widgets store it (JSON under "data"). The scores
 * are percentages as text; date is the day it is for, as "yyyyMMdd".
 */
public class Constellation {
    private String name;
    /**
     * Kept as raw text; nothing here checks its format or relates it to datetime.
     */
    private String date;
    private String datetime;
    /**
     * Text, not a number, so comparing or summing scores needs parsing by the caller.
     */
    private String all;
    private String love;
    private String work;
    private String money;
    private String health;
    private String color;
    /**
     * The only primitive field, so a fresh instance holds 0 here while every text field starts as
     * null.
     */
    private int number;
    private String qfriend;
    private String summary;

    public String getName() {
        return name;
    }

    /**
     * Returns this so calls chain, e.g. new Constellation().setName(n).setDate(d); null is stored
     * as given.
     */
    public Constellation setName(String name) {
        this.name = name;
        return this;
    }

    public String getDate() {
        return date;
    }

    public Constellation setDate(String date) {
        this.date = date;
        return this;
    }

    public String getDatetime() {
        return datetime;
    }

    public Constellation setDatetime(String datetime) {
        this.datetime = datetime;
        return this;
    }

    public String getAll() {
        return all;
    }

    public Constellation setAll(String all) {
        this.all = all;
        return this;
    }

    public String getLove() {
        return love;
    }

    public Constellation setLove(String love) {
        this.love = love;
        return this;
    }

    public String getWork() {
        return work;
    }

    public Constellation setWork(String work) {
        this.work = work;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public Constellation setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getHealth() {
        return health;
    }

    public Constellation setHealth(String health) {
        this.health = health;
        return this;
    }

    public String getColor() {
        return color;
    }

    public Constellation setColor(String color) {
        this.color = color;
        return this;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Takes an int, so a value that cannot be represented as int must be handled before the call.
     */
    public Constellation setNumber(int number) {
        this.number = number;
        return this;
    }

    public String getQfriend() {
        return qfriend;
    }

    /**
     * Like the other setters, it stores its argument as given and returns this.
     */
    public Constellation setQfriend(String qfriend) {
        this.qfriend = qfriend;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public Constellation setSummary(String summary) {
        this.summary = summary;
        return this;
    }
}
