/*
 * Converts protobuf category messages and loosely typed maps into the app's Zybb model objects,
 * queues ad media for download, shortens product text for display, and caches fonts loaded from
 * assets. The map converters cast values directly to String, Double or nested List/Map, so a value
 * of another type throws ClassCastException. Ad areas built by mapToZybbAdArea carry
 * DownloadMultiUrl entries, and downloadResource1 later hands their local paths and URLs to
 * DownloadManager. The typeface cache is the only state shared between calls.
 */
package com.cytadex.bookfalltool;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.model.zybb.ZybbAdArea;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.model.zybb.ZybbProduct;
import com.cytadex.model.zybb.ZybbProductPicture;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalInter;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZybbHelper {
    /**
     * Maps an asset path to its loaded Typeface. Only successful loads are stored, so a path that
     * failed is tried again on the next call.
     */
    private static HashMap<String, Typeface> typefaceHashMap = new HashMap<>();

    public static ZybbCategory bCategoryToZybbCategory(BaBiReq.Category category) {
        ZybbCategory zybbCategory = new ZybbCategory();
        zybbCategory.setId(category.getId());
        zybbCategory.setShowCount(category.getShowCount());
        // Only a value of exactly 1 enables expand; 0 or any other number leaves it off. The same
        // rule applies to showImage on the next line.
        zybbCategory.setExpandEnable(category.getExpand() == 1);
        zybbCategory.setShowPicture(category.getShowImage() == 1);
        return zybbCategory;
    }

    public static ZybbCategory[] bCategoriesToZybbCategoryArray(List<BaBiReq.Category> bCategoryList) {
        // The array keeps the list's length and order; an empty list gives an empty array.
        ZybbCategory[] zybbCategories = new ZybbCategory[bCategoryList.size()];
        for (int i = 0; i < bCategoryList.size(); i++) {
            zybbCategories[i] = bCategoryToZybbCategory(bCategoryList.get(i));
        }
        return zybbCategories;
    }

    public static ZybbProduct mapToZybbProduct(Map<String, Object> productMap) {
        ZybbProduct product = new ZybbProduct();
        product.setProductName((String) productMap.get("name"));
        product.setProductPrice((Double) productMap.get("price"));
        return product;
    }

    public static ZybbProductPicture mapToZybbProductPicture(Map<String, Object> productMap) {
        ZybbProductPicture product = new ZybbProductPicture();
        product.setProductName((String) productMap.get("name"));
        product.setProductPrice((Double) productMap.get("price"));
        product.setPicUrl((String) productMap.get("picture"));
        product.setSpec((String) productMap.get("spec"));
        return product;
    }

    public static ZybbAdArea mapToZybbAdArea(Map<String, Object> adAreaMap) {
        ZybbAdArea adArea = new ZybbAdArea();
        // Numbers must arrive boxed as Double, and the int cast drops the fraction, so 1920.0
        // becomes 1920 and 5.9 becomes 5. A missing key throws NullPointerException on unboxing.
        adArea.setWidth((int) ((Double) adAreaMap.get("width")).doubleValue());
        adArea.setHeight((int) ((Double) adAreaMap.get("height")).doubleValue());
        adArea.setPeriod((int) ((Double) adAreaMap.get("period")).doubleValue());
        // If "pictures" is missing, the size call below throws; an empty list gives an area with
        // zero elements.
        List<Map<String, Object>> adElementList = (List<Map<String, Object>>) adAreaMap.get("pictures");
        ZybbAdArea.ZybbAdElement[] adElements = new ZybbAdArea.ZybbAdElement[adElementList.size()];
        adArea.setZybbAdElements(adElements);
        for (int i = 0; i < adElementList.size(); i++) {
            adElements[i] = mapToZybbAdElement(adElementList.get(i));
        }
        return adArea;
    }

    public static ZybbAdArea.ZybbAdElement mapToZybbAdElement(Map<String, Object> adElementMap) {
        ZybbAdArea.ZybbAdElement adElement = new ZybbAdArea.ZybbAdElement();
        adElement.type = (String) adElementMap.get("type");
        String url = (String) adElementMap.get("imageUrl");
        // A URL that matches neither the image nor the video suffix leaves url unassigned.
        if (CommonUtil.isImageSuffix(url)) {
            // The same URL fills both source slots of DownloadMultiUrl. Only the target folder
            // differs: imgResPath here and videoResPath in the video branch, each followed by the
            // file name taken from the URL.
            adElement.url = new DownloadMultiUrl(
                    url,
                    url,
                    PathUtil.imgResPath + CommonUtil.getFileName(url)
            );
        } else if (CommonUtil.isVideoSuffix(url)) {
            adElement.url = new DownloadMultiUrl(
                    url,
                    url,
                    PathUtil.videoResPath + CommonUtil.getFileName(url)
            );
        }
        return adElement;
    }

    public static void downloadResource1(ZybbAdArea[] adAreas) {
        for (ZybbAdArea adArea : adAreas) {
            for (ZybbAdArea.ZybbAdElement adElement : adArea.getZybbAdElements()) {
                // Elements whose URL had neither an image nor a video suffix have no url, so they
                // are skipped instead of queued.
                if (adElement.url == null) {
                    continue;
                }
                // The download is named after the file name of the local path, so a local path
                // ending in banner.jpg is queued as banner.jpg, using the URL that getByPriority
                // returns for 1.
                DownloadManager.getInstance().handleGeneralDownload(
                        CommonUtil.getFileName(adElement.url.getLocalFilePath()),
                        adElement.url.getLocalFilePath(),
                        adElement.url.getByPriority(1),
                        "ZYBB_RES",
                        119,
                        1
                );
            }
        }
    }

    /**
     * Builds a "/unit" suffix. Slashes are removed, leading characters are scanned until the first
     * one that is not a digit, and the single character after the digits becomes the unit. For
     * example, "250g/" gives "/250g"; "1瓶" gives "/瓶" because a quantity of 1 is dropped; "盒" has
     * no digits and gives "/盒"; "12" has nothing after its digits and gives "/12". A null spec
     * throws.
     */
    public static String handleSpec(String spec) {
        String product = spec.replace("/", "").trim();
        int i = 0;
        for (; i < product.length(); i++) {
            String s = product.substring(i, i + 1);
            try {
                Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                break;
            }
        }
        if (i != 0 && i < product.length()) {
            String quantity = product.substring(0, i);
            String unit = product.substring(i, i + 1);
            if (quantity.equals("1") || quantity.equals("每")) {
                return "/" + unit;
            } else {
                return "/" + quantity + unit;
            }
        } else {
            return "/" + product;
        }
    }

    /**
     * Keeps at most the first 10 characters, so "abcdefghijkl" becomes "abcdefghij"; shorter names
     * come back unchanged.
     */
    public static String handleProductName(String productName) {
        return productName.length() > 10 ? productName.substring(0, 10) : productName;
    }

    /**
     * Returns the cached Typeface if there is one. Otherwise it loads the font through
     * GlobalInter.zybbAssetManager and caches it only when the result is non-null. With no asset
     * manager, or when loading fails, it returns null and caches nothing.
     */
    public static Typeface getTypeFace(String mTypefaceStr) {
        if (typefaceHashMap.containsKey(mTypefaceStr)) {
            LogUtil.e("CustomArea", "cache contains font typeface: " + mTypefaceStr);
            return typefaceHashMap.get(mTypefaceStr);
        } else {
            Typeface mTypeface = null;
            if (GlobalInter.zybbAssetManager != null) {
                try {
                    mTypeface = Typeface.createFromAsset(GlobalInter.zybbAssetManager, mTypefaceStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("CustomArea", "get font: " + mTypefaceStr + "error ", e);
                    // check asset list
                    try {
                        AssetManager assetManager = GlobalInter.zybbAssetManager;
                        // After a failed load, the root asset names are logged so a wrong font
                        // path can be compared with what the assets actually hold.
                        String[] assetList = assetManager.list("");
                        if (assetList != null) {
                            for (String item : assetList) {
                                LogUtil.e("CustomArea", "check asset list: " + item);
                            }
                        }
                    } catch (IOException ioException) {
                        LogUtil.e("CustomArea", "get asset list error ", ioException);
                    }
                }
            }
            if (mTypeface != null) {
                typefaceHashMap.put(mTypefaceStr, mTypeface);
            }
            return mTypeface;
        }
    }
}
