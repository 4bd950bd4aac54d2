package com.jalnezo.widget.todo.bean;

import java.io.Serializable;

import unnamed.TodoStore;

/**
 * One item of the todo list widget. Status 0 is open and 1 is finished; finishTime is 0 while the
 * item is open.
 */
public class ToDoItemBean implements TodoStore.Identifiable<String>, Serializable {

    private String id;
    private String title;
    private int status;
    private long createTime;
    private long finishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
