/*
 * Divides the given area into equal-width, full-height columns, one per category. Categories with
 * an empty id become picture columns that show a single product's image, spec, price and name. The
 * other categories become category columns, each with a title, a subtitle and a nested vertical
 * product list driven by ZYBBPriceAdapter3. getItemViewType picks the column kind,
 * onCreateViewHolder inflates and sizes the column, and onBindViewHolder fills it. The row height
 * for the nested lists is worked out once from the title font's metrics and kept in a field that
 * all category columns share.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.brplay.R;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.LogUtil;

import java.text.DecimalFormat;

public class ZYBBPriceAdapter4 extends RecyclerView.Adapter<ZYBBPriceAdapter4.ViewHolder> {
    private Context context;
    /**
     * Formats prices with one decimal place: 5 becomes "5.0" and 12.34 becomes "12.3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Base spec and price text sizes in sp; a picture column whose spec has four or more
     * characters uses 80% of each.
     */
    private float picSpecTextSize = 20.0f;
    private float picPriceTextSize = 52.0f;
    /**
     * Number of trailing categories left out of the item count; set through setExpand.
     */
    private int expandCount = 0;
    private boolean expandEnable = false;
    private ZybbCategory[] zybbCategories;
    private int width;
    private int height;
    private int space;
    /**
     * Height of one row in the nested product lists, computed on the first bind of a category
     * holder and reused by later binds of any holder.
     */
    private int rowHeight;
    private int rowNum; //一列有多行
    private String picBackgroundPic; //产品图的背景色
    private String productFontColor;
    private String categoryFontColor;
    private int pNameTSize;
    private int pPriceTSize;
    private int pMarkTSize;
    private int categoryTSize;

    /**
     * width and height are the pixel size of the whole area and feed each column's layout params.
     * The TSize values go to TextView.setTextSize and so are in sp. The color strings must be
     * accepted by Color.parseColor, which throws otherwise.
     */
    public ZYBBPriceAdapter4(Context context, ZybbCategory[] zybbCategories, int width, int height, int space, int rowNum, String picBackgroundPic, String categoryFontColor, String productFontColor, int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize) {
        this.context = context;
        this.zybbCategories = zybbCategories;
        this.width = width;
        this.height = height;
        this.space = space;
        this.rowNum = rowNum;
        this.picBackgroundPic = picBackgroundPic;
        this.categoryFontColor = categoryFontColor;
        this.productFontColor = productFontColor;
        this.pNameTSize = pNameTSize;
        this.pPriceTSize = pPriceTSize;
        this.pMarkTSize = pMarkTSize;
        this.categoryTSize = categoryTSize;
    }

    /**
     * Only stores the values; getItemCount and getItemViewType read them on their next call, so
     * the caller must notify the adapter for the list to change.
     */
    public void setExpand(int expandCount, boolean expandEnable) {
        this.expandCount = expandCount;
        this.expandEnable = expandEnable;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a category column's title, subtitle and nested product list; only the title gets a
     * custom font.
     */
    static class ViewHolderType0 extends ViewHolder {
        private RecyclerView rvProducts;
        private TextView txtCategory;
        private TextView txtSubCategory;

        public ViewHolderType0(View itemView) {
            super(itemView);
            txtCategory = (TextView) itemView.findViewById(R.id.txt_category_name);
            rvProducts = itemView.findViewById(R.id.recycler_products);
            // The typeface is applied only if the helper returns one; otherwise the title keeps
            // its layout font.
            Typeface typeFace = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            if (typeFace != null) {
                if (txtCategory != null) {
                    txtCategory.setTypeface(typeFace);
                }
            }
            txtSubCategory = itemView.findViewById(R.id.txt_category_subname);
        }
    }

    /**
     * Holds a picture column's views; fonts and letter spacing are fixed here once per holder, so
     * binds set only text, sizes and margins.
     */
    static class ViewHolderType1 extends ViewHolder {
        private ImageView imgGoodPicture;
        private TextView txtGoodpicName;
        private TextView txtGoodpicMark;
        private TextView txtGoodpicPrice;
        private TextView txtGoodpicSpec;

        public ViewHolderType1(View itemView) {
            super(itemView);
            imgGoodPicture = itemView.findViewById(R.id.img_good_picture);
            txtGoodpicName = (TextView) itemView.findViewById(R.id.txt_goodpic_name);
            txtGoodpicMark = (TextView) itemView.findViewById(R.id.txt_goodpic_mark);
            txtGoodpicPrice = (TextView) itemView.findViewById(R.id.txt_goodpic_price);
            txtGoodpicSpec = (TextView) itemView.findViewById(R.id.txt_goodpic_spec);
            Typeface typeFace = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            if (typeFace != null) {
                if (txtGoodpicName != null) {
                    txtGoodpicName.setTypeface(typeFace);
                }
            }
            typeFace = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-85-Bold.otf");
            if (typeFace != null) {
                if (txtGoodpicSpec != null) {
                    txtGoodpicSpec.setTypeface(typeFace);
                }
            }
            // Price and mark share one typeface; the negative letter spacing below, in ems,
            // tightens the price digits and the name.
            typeFace = ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf");
            if (typeFace != null) {
                if (txtGoodpicPrice != null) {
                    txtGoodpicPrice.setTypeface(typeFace);
                }
                if (txtGoodpicMark != null) {
                    txtGoodpicMark.setTypeface(typeFace);
                }
            }
            if (txtGoodpicPrice != null) {
                txtGoodpicPrice.setLetterSpacing(-0.1f);
            }
            if (txtGoodpicName != null) {
                txtGoodpicName.setLetterSpacing(-0.05f);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Picture columns use their own layout, while category columns and the double-width type 2
        // share the category layout.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice1_category_item0, parent, false);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_category_item1, parent, false);
        } else { //viewType == 2时
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice1_category_item0, parent, false);
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        if (viewType == 2) { //viewType == 2时占两列宽度
            // Each column gets an equal integer share of width: width 1200 with 4 categories gives
            // 300 pixels, and type 2 gives 600. The division runs before the doubling, so the
            // remainder is dropped before it is doubled.
            layoutParams.width = width / zybbCategories.length * 2;
            layoutParams.height = height;
            LogUtil.i("CustomArea", "ZYBBPriceAdapter2 onCreateViewHolder " + layoutParams.width + " " + layoutParams.height);
            v.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = width / zybbCategories.length;
            layoutParams.height = height;
            LogUtil.i("CustomArea", "ZYBBPriceAdapter2 onCreateViewHolder " + layoutParams.width + " " + layoutParams.height);
            v.setLayoutParams(layoutParams);
        }

        if (viewType == 0) {
            return new ViewHolderType0(v);
        } else if (viewType == 1) { //调整图片区域的大小
            // The picture area is sized once here, not on bind: 40 pixels narrower than the column
            // (300 gives 260), full height, with 2*space below it.
            RelativeLayout relativeLayout = v.findViewById(R.id.ly_imgarea);
            ImageView imgGoodPicture = (ImageView) v.findViewById(R.id.img_good_picture);
            if (relativeLayout != null) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                layoutParams1.width = layoutParams.width - 40;
                layoutParams1.height = layoutParams.height;
                layoutParams1.bottomMargin = space * 2;
                imgGoodPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imgGoodPicture.setBackgroundColor(Color.parseColor(picBackgroundPic));
                relativeLayout.setLayoutParams(layoutParams1);
            }
            return new ViewHolderType1(v);
        }
        // Any type other than 0 and 1, including 2, gets a category holder.
        return new ViewHolderType0(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder class comes from onCreateViewHolder, so a type 2 holder binds as a category
        // column.
        if (holder instanceof ViewHolderType0) {
            LogUtil.i("CustomArea", "onBind ViewHolderType0 categoryName: " + zybbCategories[position].getName());
            ViewHolderType0 vh = (ViewHolderType0) holder;
            vh.txtCategory.setText(zybbCategories[position].getName());
            vh.txtCategory.setVisibility(View.VISIBLE);
            vh.txtCategory.setTextColor(Color.parseColor(categoryFontColor));
            vh.txtCategory.setTextSize(categoryTSize);

            //大类目的行高需要根据字体计算得到
            Paint paint = new Paint();
            Typeface typeface = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            paint.setTypeface(typeface);
            paint.setTextSize(vh.txtCategory.getTextSize());
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The line height spans the full font box plus one pixel: top -50.2 and bottom 12.7
            // give 62.9, truncated to 62, then 63.
            int line_height = (int) (metrics.bottom - metrics.top) + 1;
            LogUtil.i("CustomArea", "onBind txtCategory line height: " + line_height);

            // The nested adapter and rowHeight are only set up the first time a holder is bound.
            // Later binds of the same holder give the nested list an adapter for the new category.
            if (vh.rvProducts.getAdapter() == null) {
                RelativeLayout.LayoutParams categoryLP = (RelativeLayout.LayoutParams) vh.txtCategory.getLayoutParams();
                int h = this.height - line_height - categoryLP.topMargin - categoryLP.bottomMargin;
                // Worked example: height 1000, line height 61 and margins of 10 and 10 give h =
                // 919; with rowNum 3 and space 10, (919 - 80) / 3 truncates to 279. rowNum must be
                // positive, since it is the divisor.
                rowHeight = (h - ((rowNum + 1) * 2) * space) / rowNum;//每行之间留2*space间距
                LogUtil.i("CustomArea", "txtCategory layoutparam h: " + categoryLP.height + " topMargin: " + categoryLP.topMargin + " bottomMargin: " + categoryLP.bottomMargin);
                LogUtil.i("CustomArea", "rowHeight: " + rowHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.rvProducts.getLayoutParams();
                // The list starts below the title: with space 10, line height 61 and margins of 10
                // and 10, topMargin is 91.
                layoutParams.topMargin = (space + line_height + categoryLP.topMargin + categoryLP.bottomMargin);//空出类目名位置后再顶部留space像素出来
                layoutParams.bottomMargin = space;

                vh.rvProducts.setLayoutParams(layoutParams);
                // The nested adapter gets this column's pixel width and the shared rowHeight.
                ZYBBPriceAdapter3 productAdapter = new ZYBBPriceAdapter3(this.context, zybbCategories[position], productFontColor, rowHeight, space, picBackgroundPic, vh.itemView.getLayoutParams().width, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize);
                vh.rvProducts.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
                vh.rvProducts.setAdapter(productAdapter);
            } else {
                // Keeps the rowHeight, layout manager and list margins from the first bind, so
                // only the category data changes.
                vh.rvProducts.setAdapter(new ZYBBPriceAdapter3(this.context, zybbCategories[position], productFontColor, rowHeight, space, picBackgroundPic, vh.itemView.getLayoutParams().width, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize));//刷新
                LogUtil.i("CustomArea", "onBind: refresh rv");
            }

            vh.txtSubCategory.setText(zybbCategories[position].getName());
            vh.txtSubCategory.setVisibility(View.VISIBLE);
            vh.txtSubCategory.setTextColor(Color.BLACK);
            // The subtitle repeats the category name in black, 20 sp smaller than the title.
            vh.txtSubCategory.setTextSize(categoryTSize - 20);
        } else if (holder instanceof ViewHolderType1) {
            // A picture column with no single product is shown empty.
            if (zybbCategories[position].getOneProduct() == null) {
                // These views are reset before returning so that a reused holder shows nothing
                // from its earlier position.
                ViewHolderType1 emptyVh = (ViewHolderType1) holder;
                emptyVh.imgGoodPicture.setImageDrawable(null);
                emptyVh.txtGoodpicName.setText("");
                emptyVh.txtGoodpicSpec.setText("");
                emptyVh.txtGoodpicPrice.setText("");
                return;
            }
            LogUtil.i("CustomArea", "onBind ViewHolderType1 picUrl: " + zybbCategories[position].getOneProduct().getPicUrl());
            ViewHolderType1 vh = (ViewHolderType1) holder;
            zybbCategories[position].getOneProduct().getPicUrl();
            GlideLoadHelper.loadImage(vh.imgGoodPicture, zybbCategories[position].getOneProduct().getPicUrl(), null);
            // The background is set again on each bind because the holder may be reused.
            vh.imgGoodPicture.setBackgroundColor(Color.parseColor(this.picBackgroundPic));//产品图的背景色可以设置
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vh.imgGoodPicture.getLayoutParams();
            // Margins are set on every bind, so a reused holder always shows the same 20-pixel top
            // offset.
            layoutParams1.topMargin = 20;//产品图的顶部边距
            layoutParams1.bottomMargin = 0;
            vh.imgGoodPicture.setLayoutParams(layoutParams1);

            String spec = ZybbHelper.handleSpec(zybbCategories[position].getOneProduct().getSpec());
            // Long specs shrink both the spec and the price: a four-character spec gives 16 sp
            // spec text with bottom margin -9, and shorter specs keep 20 sp with margin 1. Both
            // branches set size and margin, so a reused holder never keeps the other case's
            // values.
            if (spec.length() >= 4) {
                vh.txtGoodpicSpec.setTextSize(picSpecTextSize * 0.8f);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vh.txtGoodpicSpec.getLayoutParams();
                params1.bottomMargin = -9;
                vh.txtGoodpicSpec.setLayoutParams(params1);
            } else {
                vh.txtGoodpicSpec.setTextSize(picSpecTextSize);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vh.txtGoodpicSpec.getLayoutParams();
                params1.bottomMargin = 1;
                vh.txtGoodpicSpec.setLayoutParams(params1);
            }
            // before is in sp and after is from getTextSize in pixels, so the two differ by the
            // display's text scaling.
            LogUtil.i("CustomArea", "spec textSize before: " + picSpecTextSize + " after: " + vh.txtGoodpicSpec.getTextSize());
            vh.txtGoodpicSpec.setText(spec);
            String price = decimalFormat.format(zybbCategories[position].getOneProduct().getProductPrice());
            // The price size follows the spec length, not the price length: a four-character spec
            // gives 41.6 sp instead of 52 sp.
            if (spec.length() >= 4) {
                vh.txtGoodpicPrice.setTextSize(picPriceTextSize * 0.8f);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vh.txtGoodpicPrice.getLayoutParams();
                params1.bottomMargin = -9;
                vh.txtGoodpicPrice.setLayoutParams(params1);
            } else {
                vh.txtGoodpicPrice.setTextSize(picPriceTextSize);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vh.txtGoodpicPrice.getLayoutParams();
                params1.bottomMargin = 1;
                vh.txtGoodpicPrice.setLayoutParams(params1);
            }
            LogUtil.i("CustomArea", "price textSize before: " + picPriceTextSize + " after: " + vh.txtGoodpicPrice.getTextSize());
            vh.txtGoodpicPrice.setText(price);
            // The spec and name pass through ZybbHelper before display, while the price is only
            // formatted.
            vh.txtGoodpicName.setText(ZybbHelper.handleProductName(zybbCategories[position].getOneProduct().getProductName()));
        }
    }

    @Override
    public int getItemCount() {
        // Drops the last expandCount categories: 6 categories with expandCount 2 give 4 items, at
        // positions 0 to 3.
        return zybbCategories.length - expandCount;
    }

    @Override
    public int getItemViewType(int position) {
        //id为空的类目显示为图片项
        if (zybbCategories[position].getId().equals("")) {
            if (expandEnable) {
                zybbCategories[position].getProducts().size();
            }
            return 1;
        } else {
            return 0;
        }
    }
}
