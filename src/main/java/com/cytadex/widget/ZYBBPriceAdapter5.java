/*
 * Binds one category's products into a RecyclerView, showing each entry either as a text row
 * (name, currency mark, price) or as a picture card when the entry is a ZybbProductPicture.
 * getItemViewType picks the type for each position, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills it from the category's product list. It uses the
 * colours, text sizes, row height and spacing given to the constructor. Text rows narrow long
 * names with a horizontal scale chosen by name length and categoryNum, and picture cards shrink
 * their spec and price for long specs and can span several rows. Holders set their typefaces once
 * when created, so binding only changes text, sizes and layout.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.brplay.R;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.model.zybb.ZybbProduct;
import com.cytadex.model.zybb.ZybbProductPicture;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ZYBBPriceAdapter5 extends RecyclerView.Adapter<ZYBBPriceAdapter5.ViewHolder> {
    private String picBackgroundPic;
    private String textColor;
    private int rowHeight;
    private int space;
    private int width;
    private int height;
    /**
     * Prices always show exactly one decimal place, e.g. 12 becomes "12.0" and 3.456 becomes
     * "3.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private ZybbCategory zybbCategory;
    private List<ZybbProduct> zybbProductList;
    /**
     * Base sizes for the picture card's spec and price text, passed to setTextSize and so read as
     * sp; both are scaled to 80% when the spec is long.
     */
    private float picSpecTextSize = 20;
    private float picPriceTextSize = 52;
    private String productFontColor;
    private int pNameTSize;
    private int pMarkTSize;
    private int pPriceTSize;
    private int categoryTSize;
    private int categoryNum;
    private int rowNum;
    private Typeface typeface;
    /**
     * Colours are kept as strings and parsed with Color.parseColor at bind time, so a string it
     * cannot parse throws only when a row binds. width is the column width and is compared with
     * the card height to pick the image scale type. categoryNum selects which name-scaling table
     * applies.
     */
    public ZYBBPriceAdapter5(Context context, ZybbCategory zybbCategory, String textColor, int rowHeight, int space, String picBackgroundPic, int width, String productFontColor, int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize, int categoryNum) {
        this.textColor = textColor;
        this.rowHeight = rowHeight;
        this.space = space;
        this.picBackgroundPic = picBackgroundPic;
        this.zybbCategory = zybbCategory;
        this.width = width;
        this.productFontColor = productFontColor;
        this.pNameTSize = pNameTSize;
        this.pMarkTSize = pMarkTSize;
        this.pPriceTSize = pPriceTSize;
        this.categoryTSize = categoryTSize;
        this.categoryNum = categoryNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice1_product_item0, parent, false);
                break;
            }
            case 1:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice1_product_item1, parent, false);
                break;
            }
            default:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice1_product_item0, parent, false);
            }
        }
        // This switch mirrors the one above so each holder class gets the layout whose view IDs it
        // looks up.
        switch (viewType) {
            case 0:
                return new ViewHolderType0(view);
            case 1:
                return new ViewHolderType1(view);
            default:
                return new ViewHolderType0(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty product list the holder is left as it was.
        if(zybbCategory.getProducts().size() == 0){
            return;
        }
        if (holder instanceof ViewHolderType0) {
            final ZybbProduct zybbProduct = zybbCategory.getProducts().get(position);
            ViewHolderType0 v = (ViewHolderType0) holder;
            String productName = zybbProduct.getProductName();
            productName = ZybbHelper.handleProductName(productName);
            SpannableString ss = new SpannableString(productName);
            // ScaleXSpan narrows only glyph width, so longer names fit the same row. With five
            // categories a 10-char name is drawn at 52% width and a 7-char one at 75%; with four,
            // a 10-char name is drawn at 70%; with three, an 8-char name is drawn at 95%. Every
            // branch sets the letter spacing because recycled holders would otherwise keep the
            // -0.1 left by a previous name.
            if (productName.length() == 10 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.52f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 9 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.58f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 8 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.67f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 7 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.75f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 6 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.85f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 5 && categoryNum == 5) {
                ss.setSpan(new ScaleXSpan(0.95f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing(0);
            } 
            else if (productName.length() == 10 && categoryNum == 4) {
                ss.setSpan(new ScaleXSpan(0.7f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            } else if (productName.length() == 9 && categoryNum == 4) {
                ss.setSpan(new ScaleXSpan(0.78f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            }else if (productName.length() == 8 && categoryNum == 4) {
                ss.setSpan(new ScaleXSpan(0.85f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            }else if (productName.length() == 7 && categoryNum == 4) {
                // A scale of 1.0 leaves the glyph width unchanged, so only the tighter letter
                // spacing applies to 7-char names with four categories.
                ss.setSpan(new ScaleXSpan(1.0f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            }
            else if (productName.length() == 10 && categoryNum == 3) {
                ss.setSpan(new ScaleXSpan(0.85f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            }else if (productName.length() == 9 && categoryNum == 3) {
                ss.setSpan(new ScaleXSpan(0.9f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing((float) -0.1);
            }else if (productName.length() == 8 && categoryNum == 3) {
                ss.setSpan(new ScaleXSpan(0.95f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.txtGoodName1.setLetterSpacing(0);
            }
            else{
                v.txtGoodName1.setLetterSpacing(0);
            }
            v.txtGoodName1.setText(ss);
            String productPrice = decimalFormat.format(zybbProduct.getProductPrice());

            v.txtGoodPrice1.setText(productPrice);
            v.txtGoodMark1.setText("¥");
            // All three text views share productFontColor; an invalid colour string makes
            // parseColor throw IllegalArgumentException here.
            v.txtGoodName1.setTextColor(Color.parseColor(productFontColor));
            v.txtGoodPrice1.setTextColor(Color.parseColor(productFontColor));
            v.txtGoodMark1.setTextColor(Color.parseColor(productFontColor));
            // The int sizes are read as sp by setTextSize.
            v.txtGoodName1.setTextSize(pNameTSize);
            v.txtGoodPrice1.setTextSize(pPriceTSize);
            v.txtGoodMark1.setTextSize(pMarkTSize);

            // The holder's own params are changed and set back so the item is laid out again. Each
            // row gets rowHeight plus space above and below, which puts 2 * space between
            // neighbouring rows.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.itemView.getLayoutParams();
            layoutParams.height = rowHeight;
            layoutParams.topMargin = space;
            layoutParams.bottomMargin = space;
            v.itemView.setLayoutParams(layoutParams);
            LogUtil.i("CustomArea", "show product info " + zybbProduct.getProductName() + " " + zybbProduct.getProductPrice());
        } else if (holder instanceof ViewHolderType1) {
            // This cast holds because type-1 holders are only created for positions where
            // getItemViewType found a ZybbProductPicture.
            ZybbProductPicture zybbProductPicture = (ZybbProductPicture) zybbCategory.getProducts().get(position);
            ViewHolderType1 v = (ViewHolderType1) holder;
            GlideLoadHelper.loadImage(v.imgGoodPicture, zybbProductPicture.getPicUrl(), null);
            // The background colour shows wherever the image does not fill the view, for example
            // the bands left by FIT_CENTER.
            v.imgGoodPicture.setBackgroundColor(Color.parseColor(picBackgroundPic));
            String spec = zybbProductPicture.getSpec();
            spec = ZybbHelper.handleSpec(spec);
            // A spec of 4 or more characters after handleSpec drops to 80% of 20, i.e. 16, and is
            // pulled down with a bottom margin of -9 px; shorter specs use 20 and a margin of 1.
            // Both branches set the margin because recycled holders keep their previous params.
            if (spec.length() >= 4) {
                v.txtGoodpicSpec.setTextSize(picSpecTextSize * 0.8f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.txtGoodpicSpec.getLayoutParams();
                layoutParams.bottomMargin = -9;
                v.txtGoodpicSpec.setLayoutParams(layoutParams);
            } else {
                v.txtGoodpicSpec.setTextSize(picSpecTextSize);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.txtGoodpicSpec.getLayoutParams();
                layoutParams.bottomMargin = 1;
                v.txtGoodpicSpec.setLayoutParams(layoutParams);
            }
            // getTextSize returns pixels, so the logged "after" value is in px while "before" is
            // the sp value.
            LogUtil.i("CustomArea", "spec textSize before: " + picSpecTextSize + " after: " + v.txtGoodpicSpec.getTextSize());
            v.txtGoodpicSpec.setText(spec);
            String productPrice = decimalFormat.format(zybbProductPicture.getProductPrice());
            // The price size follows the spec length, not the price length: a long spec gives 52 *
            // 0.8 = 41.6.
            if (spec.length() >= 4) {
                v.txtGoodpicPrice.setTextSize(picPriceTextSize * 0.8f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.txtGoodpicPrice.getLayoutParams();
                layoutParams.bottomMargin = -9;
                v.txtGoodpicPrice.setLayoutParams(layoutParams);
            } else {
                v.txtGoodpicPrice.setTextSize(picPriceTextSize);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.txtGoodpicPrice.getLayoutParams();
                layoutParams.bottomMargin = 1;
                v.txtGoodpicPrice.setLayoutParams(layoutParams);
            }

            LogUtil.i("CustomArea", "price textSize before: " + picPriceTextSize + " after: " + v.txtGoodpicPrice.getTextSize());
            v.txtGoodpicPrice.setText(productPrice);
            v.txtGoodpicName.setText(ZybbHelper.handleProductName(zybbProductPicture.getProductName()));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.itemView.getLayoutParams();

            // A card spanning n rows covers n row heights plus the margins between them, each gap
            // being 2 * space. With rowHeight 100, space 5 and rowsOccupy 3 this gives 300 + 2*5*2
            // = 320; with rowsOccupy 1 it equals rowHeight.
            layoutParams.height = rowHeight * zybbProductPicture.getRowsOccupy() + 2 * space * (zybbProductPicture.getRowsOccupy() - 1);
            layoutParams.topMargin = space;
            layoutParams.bottomMargin = space;
            v.itemView.setLayoutParams(layoutParams);
            // When the column is narrower than the cell is tall, FIT_CENTER shows the whole image.
            // Otherwise the layout's scale type is used.
            if (width < layoutParams.height) {
                v.imgGoodPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // The scale type recorded at holder creation restores the layout's own choice on a
                // recycled holder that an earlier bind set to FIT_CENTER.
                v.imgGoodPicture.setScaleType(v.defaultScaleType);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null product list counts as zero items, as does an empty one.
        if(zybbCategory.getProducts()==null){
            return 0;
        }
        return zybbCategory.getProducts().size();
    }
    @Override
    public int getItemViewType(int position) {
        // The values 0 and 1 must match the cases in onCreateViewHolder.
        if (zybbCategory.getProducts().get(position) instanceof ZybbProductPicture) {
            return 1;
        }
        return 0;
    }
    /**
     * A common base lets the adapter take both holder kinds; onBindViewHolder tells them apart
     * with instanceof.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderType0 extends ViewHolder {
        private TextView txtGoodName1;
        private TextView txtGoodMark1;
        private TextView txtGoodPrice1;

        /**
         * Fonts are applied once per holder; if ZybbHelper.getTypeFace returns null or a view is
         * missing, that view keeps its default typeface.
         */
        public ViewHolderType0(View itemView) {
            super(itemView);
            txtGoodName1 = itemView.findViewById(R.id.txt_good_name1);
            txtGoodMark1 = itemView.findViewById(R.id.txt_good_mark1);
            txtGoodPrice1 = itemView.findViewById(R.id.txt_good_price1);
            Typeface typeface = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-75-SemiBold.otf");
            if (typeface != null) {
                if (null != txtGoodName1) txtGoodName1.setTypeface(typeface);
            }
            Typeface typeface1 = ZybbHelper.getTypeFace("zihun-feiyinjinkai.ttf");
            if (typeface1 != null) {
                if (null != txtGoodPrice1) txtGoodPrice1.setTypeface(typeface1);
                if (null != txtGoodMark1) txtGoodMark1.setTypeface(typeface1);
            }
        }
    }

    static class ViewHolderType1 extends ViewHolder {
        private ImageView imgGoodPicture;
        private ImageView.ScaleType defaultScaleType;

        private TextView txtGoodpicName;
        private TextView txtGoodpicMark;
        private TextView txtGoodpicPrice;
        private TextView txtGoodpicSpec;

        /**
         * The image's scale type is read from the layout before any bind changes it. Name, spec
         * and price each get their own typeface, and price and name get negative letter spacing so
         * they set tighter than normal.
         */
        public ViewHolderType1(View itemView) {
            super(itemView);
            imgGoodPicture = itemView.findViewById(R.id.img_good_picture);
            defaultScaleType = imgGoodPicture.getScaleType();

            txtGoodpicName = itemView.findViewById(R.id.txt_goodpic_name);
            txtGoodpicMark = itemView.findViewById(R.id.txt_goodpic_mark);
            txtGoodpicPrice = itemView.findViewById(R.id.txt_goodpic_price);
            txtGoodpicSpec = itemView.findViewById(R.id.txt_goodpic_spec);
            Typeface typeface = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            if (typeface != null) {
                if (null != txtGoodpicName) txtGoodpicName.setTypeface(typeface);

            }
            Typeface typeface2 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-85-Bold.otf");
            if (typeface2 != null) {
                if (null != txtGoodpicSpec) txtGoodpicSpec.setTypeface(typeface2);

            }
            Typeface typeface1 = ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf");
            if (typeface1 != null) {
                if (null != txtGoodpicPrice) txtGoodpicPrice.setTypeface(typeface1);
                if (null != txtGoodpicMark) txtGoodpicMark.setTypeface(typeface1);
            }
            if (null != txtGoodpicPrice){
                txtGoodpicPrice.setLetterSpacing((float) -0.1);

            }
            if (null != txtGoodpicName){
                txtGoodpicName.setLetterSpacing((float) -0.05);

            }

        }
    }

}
