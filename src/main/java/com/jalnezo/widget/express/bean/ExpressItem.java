/*
 * Serializable holder for one express entry: an id, a number, a remark and a sort value. Each
 * setter returns this so calls can be chained, as in new ExpressItem().setId(a).setRemark(b).
 */
package com.jalnezo.widget.express.bean;

import java.io.Serializable;

import unnamed.ActionHandler;

/**
 * 描述:<p>快递详情数据</p>
 */
@ActionHandler
public class ExpressItem implements Serializable {


    private String id;
    private String num;
    private String remark;
    /**
     * Stays 0 until setSort is called. The string fields stay null until they are set.
     */
    private int sort;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public ExpressItem setId(String id) {
        this.id = id;
        return this;
    }

    public ExpressItem setNum(String num) {
        this.num = num;
        return this;
    }

    public ExpressItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ExpressItem setSort(int sort) {
        this.sort = sort;
        return this;
    }
}
