/*
 * Binds a list of category maps to RecyclerView cards, each showing a category name, up to six
 * product name and price rows, and a price label built from the first product's picture, spec,
 * price and name. getItemViewType picks a type from whether a category is present and how many
 * products it has, onCreateViewHolder inflates the matching layout, and the ViewHolder looks up
 * every view id that any layout may contain, sizes the card and sets fonts. onBindViewHolder then
 * fills whichever of those views exist and skips the null ones. Fonts other than the price font
 * are cached in static fields, so every adapter instance shares them.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.LogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZYBBPriceAdapter extends RecyclerView.Adapter <ZYBBPriceAdapter.ViewHolder>{

    /**
     * Static caches filled lazily by the first ViewHolder that finds them null; later holders,
     * including those of other adapter instances, reuse the same Typeface.
     */
    private static Typeface typeFace;//分类名与标签商品名,AlibabaPuHuiTi-2-115-Black.otf
    private static Typeface typeFace2;//未使用
    private static Typeface typeFace3;//商品名,AlibabaPuHuiTi-2-75-SemiBold.otf
    private static Typeface typeFace4;//标签规格,AlibabaPuHuiTi-2-85-Bold.otf
    private static Typeface typeFace5;//标签标价与符号,zihun-feiyinkuangxiang.ttf
    private Context mContext;
    /**
     * Each entry is a map whose "category" is a map with a "name", and whose "products" is a list
     * of maps read for "price" (Double), "name", "picture" and "spec". The adapter keeps the
     * caller's list reference, so changes to that list must be followed by the usual notify calls.
     */
    private List <Map <String,Object>> data;
    /**
     * Width and height in pixels, applied to every card's layout params in the ViewHolder and
     * overriding the layout file's own size.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Always one decimal place, for example 3 gives "3.0" and 12.34 gives "12.3"; shared by the
     * row prices and the label price.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public ZYBBPriceAdapter(Context context, List<Map <String,Object>> data, int itemWidth, int itemHeight) {
        this.mContext = context;
        this.data = data;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item0, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item1, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item2, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item3, parent, false);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item10, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_item, parent, false);
                break;
        }
        return new ViewHolder(view,viewType,itemWidth,itemHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The whole bind runs inside one try. A missing key or wrong type stops binding at
            // that point, and the views not yet reached keep whatever a recycled holder showed
            // before.
            Map <String,Object> item = data.get(position);

            // INVISIBLE keeps the card's space in the list. An empty map has no category, so it is
            // bound with the type 10 layout.
            if(item.isEmpty()) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // The dash separator is hidden only on the last card, so separators appear between
            // cards.
            if(position == data.size() - 1) {
                holder.dashView.setVisibility(View.INVISIBLE);
            } else {
                holder.dashView.setVisibility(View.VISIBLE);
            }

            String categoryName = null;
            // A category that is not a map throws ClassCastException here, which the outer catch
            // logs.
            Map <String,Object> categoryMap =  (Map <String,Object>)item.get("category");
            if(categoryMap != null) {
                categoryName = (String)categoryMap.get("name");
                if(holder.categoryNameTxt != null) {
                    holder.categoryNameTxt.setText(categoryName);
                }
            }

            Map <String,Object> info0 = null;
            // The products list must be present. A null list throws on size() below and ends the
            // bind through the outer catch.
            List <Map <String,Object>> productList =  (List <Map <String,Object>>)item.get("products");
            Log.i("Test20241021","category: "+categoryName+" "+productList.size());
            // Only the first six products are shown. A row with no product is cleared, so a
            // recycled holder keeps nothing of its last item. If the chosen layout lacks a row's
            // views, setPriceData skips that row.
            if(productList.size() > 0) {
                // The first product is kept as info0 because the picture, spec, price and name
                // label below all come from it.
                info0 = productList.get(0);
                setPriceData(productList.get(0),holder.goodName1Txt,holder.goodPrice1Txt,holder.goodMark1Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName1Txt,holder.goodPrice1Txt,holder.goodMark1Txt);
            }

            if(productList.size() > 1) {
                setPriceData(productList.get(1),holder.goodName2Txt,holder.goodPrice2Txt,holder.goodMark2Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName2Txt,holder.goodPrice2Txt,holder.goodMark2Txt);
            }

            if(productList.size() > 2) {
                setPriceData(productList.get(2),holder.goodName3Txt,holder.goodPrice3Txt,holder.goodMark3Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName3Txt,holder.goodPrice3Txt,holder.goodMark3Txt);
            }

            if(productList.size() > 3) {
                setPriceData(productList.get(3),holder.goodName4Txt,holder.goodPrice4Txt,holder.goodMark4Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName4Txt,holder.goodPrice4Txt,holder.goodMark4Txt);
            }

            if(productList.size() > 4) {
                setPriceData(productList.get(4),holder.goodName5Txt,holder.goodPrice5Txt,holder.goodMark5Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName5Txt,holder.goodPrice5Txt,holder.goodMark5Txt);
            }

            if(productList.size() > 5) {
                setPriceData(productList.get(5),holder.goodName6Txt,holder.goodPrice6Txt,holder.goodMark6Txt);
            } else {
                setPriceData(new HashMap<>(),holder.goodName6Txt,holder.goodPrice6Txt,holder.goodMark6Txt);
            }

            // Only some layouts contain the picture view. For the others it is null and the whole
            // label block is skipped.
            if(holder.goodPictureImg != null) {//图片
                Log.i("Test20241021","category: "+categoryName+"has picture img");
                if(info0 != null && info0.get("picture") != null) {
                    String pictureUrl = (String)info0.get("picture");
                    GlideLoadHelper.loadImage(holder.goodPictureImg, pictureUrl,null);
                } else {
                    // A null url clears the view and its pending load, so no earlier picture stays.
                    GlideLoadHelper.loadImage(holder.goodPictureImg, null,null);
                }
            }

            if(holder.goodpicSpecTxt != null) {//标签规格
                Log.i("Test20241021","category: "+categoryName+"has spec txt");
                // Cleared first, so a missing spec shows nothing of the last bound item.
                holder.goodpicSpecTxt.setText("");
                if(info0 != null) {
                    try {
                        // The spec is reduced to a leading count plus a one-character unit. For
                        // example "500g/" loses its slash to become "500g", counts 3 digits, and
                        // shows "/500g". "1斤" shows "/斤", and a spec starting with a non-digit,
                        // such as "瓶", shows "/瓶" whole.
                        if(info0.get("spec") != null) {
                            String specStr = (String)info0.get("spec");
                            specStr = specStr.replace("/","");
                            specStr = specStr.trim();
                            Log.i("Test20241012","spec: "+specStr+" "+specStr.length());
                            //数出开头连续数字的个数
                            int index = 0;
                            for(int i = 0; i < specStr.length(); i++) {
                                // Each character is parsed on its own. The first non-digit throws,
                                // which ends the count at the number of digits seen so far.
                                String charStr = specStr.substring(i,i+1);
                                try {
                                    Integer.parseInt(charStr);
                                    index++;
                                } catch(NumberFormatException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                            if(index == 0) {
                                holder.goodpicSpecTxt.setText("/"+specStr);
                            } else {
                                String indexStr = specStr.substring(0,index);
                                String unitStr = specStr.substring(index,index+1);//只取一个字符作单位
                                // A count of exactly 1 is dropped, so a single unit shows only as
                                // "/unit".
                                if(indexStr.equals("1") || indexStr.equals("每")) {
                                    holder.goodpicSpecTxt.setText("/"+unitStr);
                                } else {
                                    holder.goodpicSpecTxt.setText("/"+indexStr+unitStr);
                                }
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if(holder.goodpicPriceTxt != null) {//标签现有标价
                holder.goodpicPriceTxt.setText("");
                if(info0 != null && info0.get("price") != null) {
                    // Unlike setPriceData, this cast is not type-checked. A price stored as
                    // another number type throws and ends the bind through the outer catch.
                    Double price = (Double)info0.get("price");
                    String priceStr = decimalFormat.format(price.doubleValue());
                    holder.goodpicPriceTxt.setText(priceStr);
                }
            }
            if(holder.goodpicNameTxt != null) {//标签商品名
                Log.i("Test20241021","category: "+categoryName+"has name txt");
                holder.goodpicNameTxt.setText("");
                if(info0 != null && info0.get("name") != null) {
                    Log.i("Test20241021","show price tag name3"+info0.get("name"));
                    String name = (String)info0.get("name");
                    // Names are cut to their first 7 chars to fit the label, so a 10-char name
                    // keeps only chars 0 to 6.
                    if(name.length() > 7) {
                        name = name.substring(0,7);
                    }
                    if(name != null) {
                        holder.goodpicNameTxt.setText(name);
                    }
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
            LogUtil.e("CustomArea","bind holder error: ",e);
        }
    }

    @Override
    public int getItemCount() {
        // Empty category maps count as items too, shown as invisible cards.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types map to layouts in onCreateViewHolder. No category gives 10. One to four products
        // give 0 to 3, so three products give type 2 and the layout zybbprice_item2. Any other
        // count gives 4.
        Map <String,Object> item = data.get(position);
        if(item.get("category") == null) {
            return 10;
        }
        List <Map <String,Object>> productList =  (List <Map <String,Object>>)item.get("products");
        if(productList.size() == 1) {
            return 0;
        } else if(productList.size() == 2) {
            return 1;
        } else if(productList.size() == 3) {
            return 2;
        } else if(productList.size() == 4) {
            return 3;
        }
        return 4;
    }

    /**
     * A single holder class serves every layout. Each view id is looked up whatever the type, so
     * views the inflated layout lacks stay null, and all later code checks for null before use.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public View dashView;
        public TextView categoryNameTxt,goodName1Txt,goodPrice1Txt,goodMark1Txt,
                goodName2Txt,goodPrice2Txt,goodMark2Txt,goodName3Txt,goodPrice3Txt,
                goodMark3Txt,goodName4Txt,goodPrice4Txt,goodMark4Txt,goodName5Txt,
                goodPrice5Txt,goodMark5Txt,goodName6Txt,goodPrice6Txt,goodMark6Txt;

        public ImageView goodPictureImg;
        public TextView goodpicSpecTxt, goodpicPriceTxt, goodpicMarkTxt, goodpicNameTxt;
        public ViewHolder(@NonNull View itemView,int viewType,int itemWidth,int itemHeight) {
            super(itemView);
            LogUtil.i("CustomArea","viewType: "+viewType+" itemWidth: "+itemWidth+" itemHeight: "+itemHeight);
            try {
                // inflate with the parent and attachToRoot false gives the root layout params from
                // the parent, so params are present here to resize.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = itemWidth;
                params.height = itemHeight;
                itemView.setLayoutParams(params);

                categoryNameTxt = itemView.findViewById(R.id.txt_category_name);
                dashView = itemView.findViewById(R.id.dashview_zybb);

                goodName1Txt = itemView.findViewById(R.id.txt_good_name1);
                goodPrice1Txt = itemView.findViewById(R.id.txt_good_price1);
                goodMark1Txt = itemView.findViewById(R.id.txt_good_mark1);

                goodName2Txt = itemView.findViewById(R.id.txt_good_name2);
                goodPrice2Txt = itemView.findViewById(R.id.txt_good_price2);
                goodMark2Txt = itemView.findViewById(R.id.txt_good_mark2);

                goodName3Txt = itemView.findViewById(R.id.txt_good_name3);
                goodPrice3Txt = itemView.findViewById(R.id.txt_good_price3);
                goodMark3Txt = itemView.findViewById(R.id.txt_good_mark3);

                goodName4Txt = itemView.findViewById(R.id.txt_good_name4);
                goodPrice4Txt = itemView.findViewById(R.id.txt_good_price4);
                goodMark4Txt = itemView.findViewById(R.id.txt_good_mark4);

                goodName5Txt = itemView.findViewById(R.id.txt_good_name5);
                goodPrice5Txt = itemView.findViewById(R.id.txt_good_price5);
                goodMark5Txt = itemView.findViewById(R.id.txt_good_mark5);

                goodName6Txt = itemView.findViewById(R.id.txt_good_name6);
                goodPrice6Txt = itemView.findViewById(R.id.txt_good_price6);
                goodMark6Txt = itemView.findViewById(R.id.txt_good_mark6);

                goodPictureImg = itemView.findViewById(R.id.img_good_picture);
                goodpicSpecTxt = itemView.findViewById(R.id.txt_goodpic_spec);
                goodpicPriceTxt = itemView.findViewById(R.id.txt_goodpic_price);
                goodpicMarkTxt = itemView.findViewById(R.id.txt_goodpic_mark);
                goodpicNameTxt = itemView.findViewById(R.id.txt_goodpic_name);

                // The price font is loaded again for each holder rather than cached, and is
                // applied to all six price views and all six mark views.
                Typeface typeFacePrice = Typeface.createFromAsset(itemView.getContext().getAssets(), "zihun-feiyinjinkai.ttf");
                if(typeFacePrice != null) {
                    if (goodPrice1Txt != null) {
                        goodPrice1Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark1Txt != null) {
                        goodMark1Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark2Txt != null) {
                        goodMark2Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark3Txt != null) {
                        goodMark3Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark4Txt != null) {
                        goodMark4Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark5Txt != null) {
                        goodMark5Txt.setTypeface(typeFacePrice);
                    }
                    if (goodMark6Txt != null) {
                        goodMark6Txt.setTypeface(typeFacePrice);
                    }


                    if (goodPrice2Txt != null) {
                        goodPrice2Txt.setTypeface(typeFacePrice);
                    }
                    if (goodPrice3Txt != null) {
                        goodPrice3Txt.setTypeface(typeFacePrice);
                    }
                    if (goodPrice4Txt != null) {
                        goodPrice4Txt.setTypeface(typeFacePrice);
                    }
                    if (goodPrice5Txt != null) {
                        goodPrice5Txt.setTypeface(typeFacePrice);
                    }
                    if (goodPrice6Txt != null) {
                        goodPrice6Txt.setTypeface(typeFacePrice);
                    }
                }

                // The first holder loads this font from assets. Later holders skip loading and
                // only apply the cached face.
                if(typeFace == null) {
                    typeFace = Typeface.createFromAsset(itemView.getContext().getAssets(), "AlibabaPuHuiTi-2-115-Black.otf");
                }
                if(typeFace != null) {
                    if (categoryNameTxt != null) {
                        categoryNameTxt.setTypeface(typeFace);
                    }
                    if (goodpicNameTxt != null) {
                        goodpicNameTxt.setTypeface(typeFace);
                    }
                }

                if(typeFace3 == null) {
                    typeFace3 = Typeface.createFromAsset(itemView.getContext().getAssets(), "AlibabaPuHuiTi-2-75-SemiBold.otf");
                }
                if(typeFace3 != null) {
                    if (goodName1Txt != null) {
                        goodName1Txt.setTypeface(typeFace3);
                    }
                    if (goodName2Txt != null) {
                        goodName2Txt.setTypeface(typeFace3);
                    }
                    if (goodName3Txt != null) {
                        goodName3Txt.setTypeface(typeFace3);
                    }
                    if (goodName4Txt != null) {
                        goodName4Txt.setTypeface(typeFace3);
                    }
                    if (goodName5Txt != null) {
                        goodName5Txt.setTypeface(typeFace3);
                    }
                    if (goodName6Txt != null) {
                        goodName6Txt.setTypeface(typeFace3);
                    }
                }

                if(typeFace4 == null) {
                    typeFace4 = Typeface.createFromAsset(itemView.getContext().getAssets(), "AlibabaPuHuiTi-2-85-Bold.otf");
                }
                if(typeFace4 != null) {
                    if (goodpicSpecTxt != null) {
                        goodpicSpecTxt.setTypeface(typeFace4);
                    }
                }

                if(typeFace5 == null) {
                    typeFace5 = Typeface.createFromAsset(itemView.getContext().getAssets(), "zihun-feiyinkuangxiang.ttf");
                }
                if(typeFace5 != null) {
                    if (goodpicPriceTxt != null) {
                        goodpicPriceTxt.setTypeface(typeFace5);
                    }
                    if (goodpicMarkTxt != null) {
                        goodpicMarkTxt.setTypeface(typeFace5);
                    }
                }


                // Negative letter spacing pulls the characters closer together. It is set once
                // here because nothing in binding changes it for these label views.
                if(goodpicPriceTxt != null) {
                    goodpicPriceTxt.setLetterSpacing(-0.1f);
                }
                if(goodpicNameTxt != null) {
                    goodpicNameTxt.setLetterSpacing(-0.05f);
                }

                // The image area is 40 px narrower than the card. With fewer products it is
                // taller, dropping by 47 px per extra product: 235, 188, 141 and 94 for types 0 to
                // 3. Type 10 gets 329 px, a 20 px top margin and a picture stretched to fill. Type
                // 4 keeps the height from its layout.
                RelativeLayout imgLy = itemView.findViewById(R.id.ly_imgarea);
                ImageView img = itemView.findViewById(R.id.img_good_picture);
                if(imgLy != null) {
                    RelativeLayout.LayoutParams imgLyParams = (RelativeLayout.LayoutParams)imgLy.getLayoutParams();
                    imgLyParams.width = itemWidth - 40;
                    if(viewType == 0) {
                        imgLyParams.height = 235;
                    } else if(viewType == 1) {
                        imgLyParams.height = 188;
                    } else if(viewType == 2) {
                        imgLyParams.height = 141;
                    } else if(viewType == 3) {
                        imgLyParams.height = 94;
                    } else if(viewType == 10){
                        imgLyParams.height = 329;
                        imgLyParams.topMargin = 20;
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    imgLy.setLayoutParams(imgLyParams);
                }
            } catch(Exception e) {
                e.printStackTrace();
                LogUtil.e("CustomArea","create holder error: ",e);
            }
        }
    }

    /**
     * Fills one product row. The row is left untouched when the layout lacks any of its three
     * views. With an empty map, the price shows four spaces, the currency mark is hidden and the
     * name shows four spaces, which clears a recycled row.
     */
    private void setPriceData(Map <String,Object> info, TextView nameTxt, TextView priceTxt, TextView markTxt) {
        if(nameTxt == null || priceTxt == null || markTxt == null) {
            return;
        }
        // Only a Double price is shown. Any other type takes the blank branch instead of throwing,
        // for example a price of 8.0 shows "8.0" with the mark visible.
        if(info.get("price") != null && info.get("price") instanceof Double) {
            Double price = (Double)info.get("price");
            String priceStr = decimalFormat.format(price.doubleValue());
            SpannableString spannableString = new SpannableString(priceStr);
            priceTxt.setText(spannableString);
            if(markTxt != null) {
                markTxt.setVisibility(View.VISIBLE);
                // The mark view carries the ¥ sign separately from the number, so it can be hidden
                // when there is no price.
                markTxt.setText("\u00A5");
            }
        } else {
            SpannableString spannableString = new SpannableString("    ");
            priceTxt.setText(spannableString);
            if(markTxt != null) {
                markTxt.setVisibility(View.INVISIBLE);
                markTxt.setText("");
            }
        }

        if(info.get("name") != null && info.get("name") instanceof String) {
            String name = (String)info.get("name");
            // Names longer than 7 chars are cut to their first 7, matching the label name above.
            if(name.length() > 7) {
                name = name.substring(0,7);
            }
            nameTxt.setText(name);
        } else {
            nameTxt.setText("    ");
        }
        // Spacing is set on every bind, so a row always ends with the same tight spacing whichever
        // branch ran.
        nameTxt.setLetterSpacing(-0.05f);
        priceTxt.setLetterSpacing(-0.05f);
    }

}
