/*
 * Serializable record for one clipboard entry holding an id, its text and a creation time as
 * public fields. The fields are read through getters and set through setters that return the same
 * instance, so calls can be chained. getId supplies the key that the Identifiable contract asks
 * for.
 */
package com.jalnezo.widget.clipboard.data;

import java.io.Serializable;

import unnamed.ActionHandler;
import unnamed.TodoStore;

@ActionHandler
public class ClipboardItem implements TodoStore.Identifiable<String>, Serializable {
    
    public String id;
    public String content;
    public long createTime;
    
    public ClipboardItem(){
    
    }
    
    public ClipboardItem(String content) {
        this.content = content;
    }
    
    @Override
    public String getId() {
        return id;
    }
    
    public String getContent() {
        return content;
    }
    
    public long getCreateTime() {
        return createTime;
    }
    
    public ClipboardItem setContent(String content) {
        this.content = content;
        return this;
    }
    
    public ClipboardItem setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }
    
    public ClipboardItem setId(String id) {
        this.id = id;
        return this;
    }
}
