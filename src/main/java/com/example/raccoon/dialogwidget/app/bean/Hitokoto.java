/*
 * Holds one quote record: a numeric id, a type, the quote text, its source, who added it and a
 * creation timestamp kept as text. Field names, including the snake_case created_at, match the
 * JSON keys directly, so a name-based mapper fills them with no annotations. Renaming a field
 * breaks that match.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class Hitokoto {

    public int id;
    public String type;
    public String hitokoto;
    public String from;
    public String creator;
    public String created_at;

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
