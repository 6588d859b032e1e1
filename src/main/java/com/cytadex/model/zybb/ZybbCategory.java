/*
 * Describes one category: an id, name and subname, a show count, its product list, a single
 * picture product, and flags for expansion and picture display. The id starts empty, while name,
 * subName, the list and the picture product start null.
 */
package com.cytadex.model.zybb;

import java.util.List;

public class ZybbCategory {
    private String id = "";
    private int showCount;
    private String name;
    private String subName;
    private List<ZybbProduct> products;
    private ZybbProductPicture oneProduct;
    private boolean expandEnable = false;
    private boolean showPicture = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ZybbProduct> getProducts() {
        return products;
    }

    public void setProducts(List<ZybbProduct> products) {
        this.products = products;
    }

    public ZybbProductPicture getOneProduct() {
        return oneProduct;
    }

    public void setOneProduct(ZybbProductPicture oneProduct) {
        this.oneProduct = oneProduct;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Reports expansion as false whenever products is null, whatever the stored flag says.
     * getExpandEnable returns the raw flag instead, so with the flag true and no product list this
     * method gives false while getExpandEnable gives true.
     */
    public boolean isExpandEnable() {
        return products == null?false:expandEnable;
    }

    public void setExpandEnable(boolean expandEnable) {
        this.expandEnable = expandEnable;
    }

    public boolean getExpandEnable() {
        return expandEnable;
    }

    public boolean isShowPicture() {
        return  showPicture;
    }

    public void setShowPicture(boolean showPicture) {
        this.showPicture = showPicture;
    }
}
