/*
 * Holds one record with a numeric id, the text in hitokoto, and type, from, creator and created_at
 * strings. Each setter stores its argument as given and each getter returns it, with no checks, so
 * an unset string reads as null and an unset id as 0.
 */
package com.jalnezo.widget.sentence;

import unnamed.ActionHandler;

@ActionHandler
public class Hitokoto {

    private int id;
    private String hitokoto;
    private String type;
    private String from;
    private String creator;
    /**
     * The underscore in this name carries over to getCreated_at and setCreated_at.
     */
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getCreator() {
        return creator;
    }

    public String getFrom() {
        return from;
    }

    public String getHitokoto() {
        return hitokoto;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHitokoto(String hitokoto) {
        this.hitokoto = hitokoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
