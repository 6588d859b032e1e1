/*
 * Base class of ListenBookFall and MusicBookFall; it holds a source path and a load mode that
 * starts at 1.
 */
package com.cytadex.model;

public class BookFallItem {
    private String sourcePath;

    private  int loadMode = 1;

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
