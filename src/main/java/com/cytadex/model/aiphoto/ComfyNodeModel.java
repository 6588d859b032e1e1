/*
 * Plain holder of a node's id, content and title, each defaulting to empty.
 */
package com.cytadex.model.aiphoto;

public class ComfyNodeModel {
    public String id = "";
    public String content = "";
    public String title = "";
}
