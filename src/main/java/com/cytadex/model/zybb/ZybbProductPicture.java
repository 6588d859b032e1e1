/*
 * Extends the product type with a picture url, a spec text and the number of rows the picture
 * occupies, which starts at 1.
 */
package com.cytadex.model.zybb;

/*
* 商品示图
*
* */
public class ZybbProductPicture extends ZybbProduct {
    private int rowsOccupy = 1;
    private String picUrl = "";
    private String spec = "";

    public int getRowsOccupy() {
        return rowsOccupy;
    }

    public void setRowsOccupy(int rowsOccupy) {
        this.rowsOccupy = rowsOccupy;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    @Override
    public String toString() {
        // Reads productName and productPrice directly from the parent's fields, so those fields
        // must stay visible to this subclass.
        return "name: " + productName + " price: " + productPrice + " spec: " + spec + " picUrl: " + picUrl + " rowsOccupy: " + rowsOccupy;
    }
}
