/*
 * Holds one ad image: its url, hash, store and code ids, and two int flags for drawing and
 * caching. The string fields start empty and both flags start at zero, and toString quotes every
 * field.
 */
package com.cytadex.model.zybb;

public class ZybbAdSingleImage {
    public String url = "";
    public String hash = "";
    public String storeId = "";
    public String codeId = "";
    public int drawNeeded = 0;
    public int cacheNeeded = 0;

    @Override
    public String toString() {
        return "ZybbAdSingleImage{" +
                "url='" + url + '\'' +
                ", hash='" + hash + '\'' +
                ", storeId='" + storeId + '\'' +
                ", codeId='" + codeId + '\'' +
                ", drawNeeded=" + drawNeeded +
                ", cacheNeeded=" + cacheNeeded +
                '}';
    }
}
