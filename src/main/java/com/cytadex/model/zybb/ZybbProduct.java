package com.cytadex.model.zybb;

/*
* 商品
*
* */
public class ZybbProduct {
    /**
     * Protected, so ZybbProductPicture's toString can read them.
     */
    protected String productName = "";
    protected Double productPrice = 0.0;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public String toString() {
        return "name: " + productName + " price: " + productPrice;
    }
}
