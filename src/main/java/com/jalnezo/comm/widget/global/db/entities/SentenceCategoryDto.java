package com.jalnezo.comm.widget.global.db.entities;

import unnamed.ActionHandler;

/**
 * Plain data holder with public mutable fields and no validation; any field may be null or zero.
 */
@ActionHandler
public class SentenceCategoryDto {
    public String id;
    public String title;
    public int cou;
    public long createTime;
    public long updateTime;
}
