/*
 * Shows the products of one category in a RecyclerView, using two kinds of row. getItemViewType
 * marks a product that is a ZybbProductPicture as type 1 (a picture card) and any other product as
 * type 0 (a plain name and price row). onCreateViewHolder inflates the matching layout and builds
 * a holder, whose constructor sets the fonts once. onBindViewHolder then fills in text, colours,
 * text sizes, row height and margins from the values given to the constructor. The product list is
 * read from the category on every call and is never copied, so counts and positions always follow
 * the category's current list.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ZYBBPriceAdapter3 extends RecyclerView.Adapter<ZYBBPriceAdapter3.ViewHolder> {
    private List<ZybbProduct> zybbProductList;
    private int rowNum;//每行数目
    private String textColor,categoryFontColor;
    private int rowHeight,space;
    private Typeface typeface;
    private String picBackgroundPic;
    private ZybbCategory zybbCategory;
    private int width,height;
    private String productFontColor;
    private int pNameTSize,pMarkTSize,pPriceTSize;
    /**
     * Prices always show one decimal place, for example 12 becomes "12.0" and 3.456 becomes "3.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Base spec and price sizes for picture cards, in sp because they go through
     * TextView.setTextSize; a long spec scales both to 0.8, so 20 becomes 16 and 52 becomes 41.6.
     */
    private float picSpecTextSize = 20f;
    private float picPriceTextSize = 52f;
    private int categoryTSize;
    /**
     * The colour strings are not parsed here but by Color.parseColor at bind time, so they must be
     * in a form it accepts, such as "#RRGGBB", or binding throws IllegalArgumentException.
     */
    public ZYBBPriceAdapter3(Context context, ZybbCategory zybbCategory, String textColor, int rowHeight, int space, String picBackgroundPic, int width, String productFontColor, int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize){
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
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // 1: product with picture, 0: plain product
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_product_item1, parent, false);
                break;
            case 0:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_product_item0, parent, false);
                break;
        }
        // Both switches send unknown view types to type 0, so the inflated layout and the holder
        // class always match.
        switch (viewType){
            case 1:
                return new ViewHolderType1(view);
            case 0:
            default:
                return new ViewHolderType0(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty product list binds nothing and leaves the holder as it is.
        if(zybbCategory.getProducts().size()==0){
            return;
        }
        if(holder instanceof ViewHolderType0){
            // The adapter position is used directly as the index into the category's product list.
            ZybbProduct zybbProduct = zybbCategory.getProducts().get(position);
            ((ViewHolderType0) holder).txtGoodName1.setText(ZybbHelper.handleProductName(zybbProduct.getProductName()));
            ((ViewHolderType0) holder).txtGoodPrice1.setText(decimalFormat.format(zybbProduct.getProductPrice()));
            ((ViewHolderType0) holder).txtGoodMark1.setText("¥");
            ((ViewHolderType0) holder).txtGoodName1.setTextColor(Color.parseColor(productFontColor));
            ((ViewHolderType0) holder).txtGoodPrice1.setTextColor(Color.parseColor(productFontColor));
            ((ViewHolderType0) holder).txtGoodMark1.setTextColor(Color.parseColor(productFontColor));
            ((ViewHolderType0) holder).txtGoodName1.setTextSize(pNameTSize);
            ((ViewHolderType0) holder).txtGoodPrice1.setTextSize(pPriceTSize);
            ((ViewHolderType0) holder).txtGoodMark1.setTextSize(pMarkTSize);
            // The item's layout params are RecyclerView.LayoutParams because the RecyclerView
            // attached the view; each row gets rowHeight and a gap of space above and below.
            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) ((ViewHolderType0) holder).itemView.getLayoutParams();
            layoutParams.height = rowHeight;
            layoutParams.topMargin = space;
            layoutParams.bottomMargin = space;
            ((ViewHolderType0) holder).itemView.setLayoutParams(layoutParams);
        }else if(holder instanceof ViewHolderType1){
            // getItemViewType returns type 1 for ZybbProductPicture items, so this cast matches
            // the choice made there.
            ZybbProductPicture zybbProductPicture = (ZybbProductPicture) zybbCategory.getProducts().get(position);
            GlideLoadHelper.loadImage(((ViewHolderType1) holder).imgGoodPicture,zybbProductPicture.getPicUrl(),null);
            ((ViewHolderType1) holder).imgGoodPicture.setBackgroundColor(Color.parseColor(picBackgroundPic));
            String spec = ZybbHelper.handleSpec(zybbProductPicture.getSpec());
            // A spec of four or more characters, after handleSpec, gets the smaller 16 sp text and
            // a bottom margin of -9; a shorter one gets 20 sp and a margin of 1. Both branches set
            // both values because holders are recycled, and a reused view would otherwise keep the
            // previous item's size and margin.
            if(spec.length()>=4){
                ((ViewHolderType1) holder).txtGoodpicSpec.setTextSize(picSpecTextSize*0.8f);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) ((ViewHolderType1) holder).txtGoodpicSpec.getLayoutParams();
                layoutParam.bottomMargin=-9;
                ((ViewHolderType1) holder).txtGoodpicSpec.setLayoutParams(layoutParam);
            }else {
                ((ViewHolderType1) holder).txtGoodpicSpec.setTextSize(picSpecTextSize);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) ((ViewHolderType1) holder).txtGoodpicSpec.getLayoutParams();
                layoutParam.bottomMargin=1;
                ((ViewHolderType1) holder).txtGoodpicSpec.setLayoutParams(layoutParam);
            }
            // getTextSize returns pixels while setTextSize took sp, so the "after" value differs
            // from the "before" value by the screen's scaled density.
            LogUtil.i("CustomArea","spec textSize before: "+picSpecTextSize+ " after: "+((ViewHolderType1) holder).txtGoodpicSpec.getTextSize());
            ((ViewHolderType1) holder).txtGoodpicSpec.setText(spec);
            String price = decimalFormat.format(zybbProductPicture.getProductPrice());
            // The price size also depends on the spec length, not the price length, so a long spec
            // shrinks the price from 52 to 41.6 sp.
            if(spec.length()>=4){
                ((ViewHolderType1) holder).txtGoodpicPrice.setTextSize(picPriceTextSize*0.8f);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) ((ViewHolderType1) holder).txtGoodpicPrice.getLayoutParams();
                layoutParam.bottomMargin=-9;
                ((ViewHolderType1) holder).txtGoodpicPrice.setLayoutParams(layoutParam);

            }else {
                ((ViewHolderType1) holder).txtGoodpicPrice.setTextSize(picPriceTextSize);
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) ((ViewHolderType1) holder).txtGoodpicPrice.getLayoutParams();
                layoutParam.bottomMargin=1;
                ((ViewHolderType1) holder).txtGoodpicPrice.setLayoutParams(layoutParam);
            }
            LogUtil.i("CustomArea","price textSize before: "+picPriceTextSize+ " after: "+((ViewHolderType1) holder).txtGoodpicPrice.getTextSize());
            ((ViewHolderType1) holder).txtGoodpicPrice.setText(price);
            ((ViewHolderType1) holder).txtGoodpicName.setText(ZybbHelper.handleProductName(zybbProductPicture.getProductName()));
            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) ((ViewHolderType1) holder).itemView.getLayoutParams();
            // The card is 40 pixels narrower than the width passed to the constructor.
            layoutParams.width = width-40;
            // A card spanning several rows also covers the gaps between them, and each gap is one
            // bottom and one top margin. For example, with rowHeight 100, space 5 and 3 rows: 300
            // + 2*5*2 = 320.
            layoutParams.height = rowHeight *zybbProductPicture.getRowsOccupy()+2*space*(zybbProductPicture.getRowsOccupy()-1);
            layoutParams.topMargin = space;
            layoutParams.bottomMargin = space;
            ((ViewHolderType1) holder).itemView.setLayoutParams(layoutParams);
            // An item taller than it is wide uses FIT_CENTER; otherwise the layout's scale type is used.
            if(layoutParams.width<layoutParams.height){
                ((ViewHolderType1) holder).imgGoodPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }else {
                ((ViewHolderType1) holder).imgGoodPicture.setScaleType(((ViewHolderType1) holder).defaultScaleType);
            }

        }
    }
    @Override
    public int getItemCount() {
        // A null list shows no items, and then onBindViewHolder is never called.
        if(zybbCategory.getProducts() ==null){
            return 0;
        }else {
            return zybbCategory.getProducts().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no products the type defaults to 1; getItemCount is then 0, so no holder of that
        // type is bound.
        if(zybbCategory.getProducts()==null || zybbCategory.getProducts().size()==0){
            return 1;
        }
        if(zybbCategory.getProducts().get(position) instanceof ZybbProductPicture){
            return 1;
        }
        return 0;
    }

    /**
     * Holder for plain rows, which finds its three TextViews and sets their fonts once when the
     * row is created rather than on each bind.
     */
    static class ViewHolderType0 extends ViewHolder {
        private TextView txtGoodName1;
        private TextView txtGoodPrice1;
        private TextView txtGoodMark1;
        public ViewHolderType0(@NonNull View itemView) {
            super(itemView);
            txtGoodName1 =(TextView) itemView.findViewById(R.id.txt_good_name1);
            txtGoodMark1 =(TextView) itemView.findViewById(R.id.txt_good_mark1);
            txtGoodPrice1 =(TextView) itemView.findViewById(R.id.txt_good_price1);
            // If getTypeFace returns null or the layout lacks the view, the default typeface
            // stays; the currency mark uses the same font as the price.
            Typeface title = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-75-SemiBold.otf");
            if(title!=null && txtGoodName1!=null){
                txtGoodName1.setTypeface(title);
            }
            Typeface price = ZybbHelper.getTypeFace("zihun-feiyinjinkai.ttf");
            if(price!=null){
                if(txtGoodPrice1!=null){
                    txtGoodPrice1.setTypeface(price);
                }
                if(txtGoodMark1!=null){
                    txtGoodMark1.setTypeface(price);
                }
            }
        }
    }
    /**
     * Holder for picture cards, with its own fonts and tighter letter spacing for the name and
     * price.
     */
    static class ViewHolderType1 extends ViewHolder {
        private ImageView imgGoodPicture;
        private ImageView.ScaleType defaultScaleType;
        private TextView txtGoodpicName;
        private TextView txtGoodpicMark;
        private TextView txtGoodpicPrice;
        private TextView txtGoodpicSpec;
        public ViewHolderType1(@NonNull View itemView) {
            super(itemView);
            imgGoodPicture=(ImageView) itemView.findViewById(R.id.img_good_picture);
            // The inflated layout's scale type is saved before any bind can change it, so
            // onBindViewHolder can restore it on wide items after a recycled view was set to
            // FIT_CENTER.
            defaultScaleType = imgGoodPicture.getScaleType();
            txtGoodpicName=(TextView) itemView.findViewById(R.id.txt_goodpic_name);
            txtGoodpicMark=(TextView) itemView.findViewById(R.id.txt_goodpic_mark);
            txtGoodpicPrice=(TextView) itemView.findViewById(R.id.txt_goodpic_price);
            txtGoodpicSpec=(TextView) itemView.findViewById(R.id.txt_goodpic_spec);
            Typeface title = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            if(title!=null && txtGoodpicName!=null){
                txtGoodpicName.setTypeface(title);
            }
            Typeface spec = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-85-Bold.otf");
            if(spec!=null){
                if(txtGoodpicSpec!=null){
                    txtGoodpicSpec.setTypeface(spec);
                }

            }
            Typeface price = ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf");
            if(price!=null){
                if(txtGoodpicPrice!=null){
                    txtGoodpicPrice.setTypeface(price);
                }
                if(txtGoodpicMark!=null){
                    txtGoodpicMark.setTypeface(price);
                }
            }
            if(txtGoodpicPrice!=null){
                // Letter spacing is in ems, so -0.1 pulls each price character closer by a tenth
                // of the text size.
                txtGoodpicPrice.setLetterSpacing(-0.1f);
            }
            if(txtGoodpicName!=null){
                txtGoodpicName.setLetterSpacing(-0.05f);
            }
        }
    }
    /**
     * Common base type, so the adapter's generic parameter covers both row holders and
     * onCreateViewHolder can return either one.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
