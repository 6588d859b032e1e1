/*
 * Carries one order's name, price, content, serial number and time. It is filled from a map by key
 * and printed as one line.
 */
package com.cytadex.model.qifu;

import java.util.Map;

public class QiFuOrder {
    public String name;
    public String price;
    public String content;
    public String orderSn;
    public String orderTime;

    /**
     * Each value is cast to String, so a non-string value under any of these keys throws
     * ClassCastException. A missing key leaves that field null.
     */
    public void fromMap(Map<String, Object> map) {
        name = (String)map.get("name");
        price = (String)map.get("price");
        content = (String)map.get("content");
        orderSn = (String)map.get("orderSn");
        orderTime = (String)map.get("orderTime");
    }

    @Override
    public String toString() {
        return "name: " + name + " price: " + price + " content: " + content + " orderSn: " + orderSn + " orderTime: " + orderTime;
    }
}
