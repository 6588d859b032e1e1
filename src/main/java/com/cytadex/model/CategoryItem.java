package com.cytadex.model;

/**
 * A book or audiobook category. level is "1" or "2" as text; preId is the id of the level-1 parent
 * of a level-2 category.
 */
public class CategoryItem extends AbstractCategoryItem {
    private String id;
    private String preId;
    private String name;
    private String code;
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPreId() {
        return preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
