package com.cytadex.model;

/**
 * A top-level book-fall category, by media type: 1 books, 2 journals, 3 audiobooks, 4 videos,
 * 5 images, 6 statistics, 7 music.
 */
public class RootCategoryItem extends AbstractCategoryItem {
    private final int type;

    public RootCategoryItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
