/*
 * Splits the given width into equal, full-height columns, one per ZybbCategory, and picks one of
 * two column layouts from each category's id. A category whose id equals the empty string becomes
 * a picture column showing its single product's image, spec, price and name. Every other category
 * becomes a list column: its name sits above a nested vertical RecyclerView of products driven by
 * ZYBBPriceAdapter3. onCreateViewHolder sizes each column from the constructor's width, height and
 * space, and onBindViewHolder measures the category title to derive rowHeight, which it hands to
 * the nested adapter. The category array, color strings and text sizes are fixed at construction
 * and shared by every column.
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

public class ZYBBPriceAdapter2 extends RecyclerView.Adapter<ZYBBPriceAdapter2.ViewHolder> {

    /**
     * Indexed directly by adapter position in every callback, and its length also divides width
     * into column widths.
     */
    private ZybbCategory[] zybbCategories;

    private Context context;

    /**
     * Number of product rows each list column is split into; it must be non-zero because rowHeight
     * divides by it.
     */
    private int rowNum;
    /**
     * Color string passed to Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse; it is also forwarded to the nested adapter.
     */
    private String picBackgroundPic;

    /**
     * Always shows exactly one decimal place, so a price of 3 becomes "3.0" and 9.96 becomes
     * "10.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Spec and price sizes in sp for picture columns; bind uses them unchanged for specs under
     * four characters and at 80% otherwise.
     */
    private float picSpecTextSize = 20f;
    private float picPriceTextSize = 52f;

    private int width;
    private int height;
    private int space;
    private String categoryFontColor;
    private String productFontColor;
    private int pNameTSize;
    private int pPriceTSize;
    private int pMarkTSize;
    private int categoryTSize;
    /**
     * Recomputed whenever a list column builds its nested adapter and shared across columns, so it
     * holds the value from the most recent build.
     */
    private int rowHeight;

    public ZYBBPriceAdapter2(Context context, ZybbCategory[] zybbCategories, int width, int height, int space,
                             int rowNum, String picBackgroundColor, String categoryFontColor, String productFontColor,
                             int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize) {
        this.context = context;
        this.zybbCategories = zybbCategories;
        this.width = width;
        this.height = height;
        this.space = space;
        this.rowNum = rowNum;
        this.picBackgroundPic = picBackgroundColor;
        this.categoryFontColor = categoryFontColor;
        this.productFontColor = productFontColor;
        this.pNameTSize = pNameTSize;
        this.pPriceTSize = pPriceTSize;
        this.pMarkTSize = pMarkTSize;
        this.categoryTSize = categoryTSize;
    }

    /**
     * Inflates the layout for the view type, with unknown types falling back to the list layout,
     * then forces the column's size before wrapping it in a holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局
        View itemView = null;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_category_item0, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_category_item1, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zybbprice_category_item0, parent, false);
                break;
        }

        ViewGroup.LayoutParams layoutParam = itemView.getLayoutParams();
        // Integer division, so 1000 px over 3 categories gives 333 px per column and drops 1 px.
        layoutParam.width = this.width / zybbCategories.length;
        /**每个item的高度即为设置的总高度 */
        layoutParam.height = this.height;
        LogUtil.i("CustomArea", "ZYBBPriceAdapter2 onCreateViewHolder " + layoutParam.width + " " + layoutParam.height);
        itemView.setLayoutParams(layoutParam);

        /**创建ViewHolder返回 */

        switch (viewType) {
            case 0:
                return new ViewHolderType0(itemView);
            case 1:
                // For picture columns the image area is made 40 px narrower than the column and as
                // tall as it, with a bottom margin of twice space; the block is skipped if the
                // layout has no such area.
                RelativeLayout lyImgArea = itemView.findViewById(R.id.ly_imgarea);
                ImageView imgGoodPic = itemView.findViewById(R.id.img_good_picture);
                if (lyImgArea != null) {
                    RelativeLayout.LayoutParams paramsImgArea = (RelativeLayout.LayoutParams) lyImgArea.getLayoutParams();
                    paramsImgArea.width = layoutParam.width - 40;
                    paramsImgArea.height = layoutParam.height;
                    paramsImgArea.bottomMargin = space * 2;
                    imgGoodPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imgGoodPic.setBackgroundColor(Color.parseColor(picBackgroundPic));
                    lyImgArea.setLayoutParams(paramsImgArea);
                }
                return new ViewHolderType1(itemView);
            default:
                return new ViewHolderType0(itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolderType0) {
            LogUtil.i("CustomArea", "onBind ViewHolderType0 categoryName: " + zybbCategories[position].getName());
            ViewHolderType0 holder0 = (ViewHolderType0) holder;
            holder0.txtCategory.setText(zybbCategories[position].getName());
            holder0.txtCategory.setVisibility(View.VISIBLE);
            // 设置字体颜色
            holder0.txtCategory.setTextColor(Color.parseColor(categoryFontColor));
            holder0.txtCategory.setTextSize(categoryTSize);

            // Measures with the same typeface the holder applies and the title's pixel text size,
            // so categoryHeight matches one rendered line; for a top of -32.5 and a bottom of 8.4
            // it is (int) 40.9 + 1 = 41.
            Paint paint1 = new Paint();
            Typeface typeFaceCategory = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            paint1.setTypeface(typeFaceCategory);
            paint1.setTextSize(holder0.txtCategory.getTextSize());
            Paint.FontMetrics fm = paint1.getFontMetrics();
            int categoryHeight = (int) (fm.bottom - fm.top) + 1;
            LogUtil.i("CustomArea", "onBind txtCategory line height: " + categoryHeight);

            // The nested list, its margins and rowHeight are set up the first time a holder is
            // bound and whenever it is bound to a different category. Otherwise the holder reuses
            // its existing adapter and only refreshes it.
            if (holder0.rvProducts.getAdapter() == null || holder0.boundCategory != zybbCategories[position]) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder0.txtCategory.getLayoutParams();
                // Shares what is left after the title, its margins and 2 × space gaps above,
                // between and below the rows; height 600, title 41, margins 10 and 10, rowNum 5
                // and space 4 give (600 - 41 - 20 - 48) / 5 = 98, rounded down.
                rowHeight = (height - categoryHeight - params.topMargin - params.bottomMargin - (rowNum + 1) * 2 * space) / rowNum; // 2倍space
                LogUtil.i("CustomArea", "txtCategory layoutparam h: " + params.height + " topMargin: " + params.topMargin + " bottomMargin: " + params.bottomMargin);
                LogUtil.i("CustomArea", "rowHeight: " + rowHeight);
                /** 更新列表内容 */
                RelativeLayout.LayoutParams rvProductsParams = (RelativeLayout.LayoutParams) holder0.rvProducts.getLayoutParams();
                // Places the product list below the title block plus one space and leaves one
                // space at its bottom.
                rvProductsParams.topMargin = space + categoryHeight + params.topMargin + params.bottomMargin;
                rvProductsParams.bottomMargin = space;
                holder0.rvProducts.setLayoutParams(rvProductsParams);
                // The nested adapter receives the category, the fresh rowHeight and this column's
                // width as fixed in onCreateViewHolder.
                ZYBBPriceAdapter3 adapter = new ZYBBPriceAdapter3(context, zybbCategories[position], productFontColor,
                        rowHeight, space, picBackgroundPic, holder0.itemView.getLayoutParams().width, productFontColor, pNameTSize,
                        pMarkTSize, pPriceTSize, categoryTSize);
                holder0.rvProducts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder0.rvProducts.setAdapter(adapter);
                // Stored by reference, and the check above compares identity, so a new but equal
                // ZybbCategory object still causes a rebuild.
                holder0.boundCategory = zybbCategories[position];
            } else {
                //刷新产品内容
                holder0.rvProducts.getAdapter().notifyDataSetChanged();
                LogUtil.i("CustomArea", "onBind: refresh rv");
            }
        } else if (holder instanceof ViewHolderType1) {
            // A picture column with no product has its picture and texts cleared, so a recycled
            // holder does not keep the content it showed before.
            if (zybbCategories[position].getOneProduct() == null) {
                ViewHolderType1 emptyHolder = (ViewHolderType1) holder;
                emptyHolder.imgGoodPicture.setImageDrawable(null);
                emptyHolder.txtGoodpicSpec.setText("");
                emptyHolder.txtGoodpicPrice.setText("");
                emptyHolder.txtGoodpicName.setText("");
                return;
            }
            LogUtil.i("CustomArea", "onBind ViewHolderType1 picUrl: " + zybbCategories[position].getOneProduct().getPicUrl());
            ViewHolderType1 holder1 = (ViewHolderType1) holder;
            zybbCategories[position].getOneProduct().getPicUrl();
            // The background color fills whatever part of the view the loaded picture does not
            // cover.
            GlideLoadHelper.loadImage(holder1.imgGoodPicture, zybbCategories[position].getOneProduct().getPicUrl(), null);
            holder1.imgGoodPicture.setBackgroundColor(Color.parseColor(picBackgroundPic));

            RelativeLayout.LayoutParams lparam1 = (RelativeLayout.LayoutParams) holder1.imgGoodPicture.getLayoutParams();
            // Fixed pixel margins, reapplied on every bind so a recycled holder always gets the
            // same placement.
            lparam1.topMargin = 20;
            lparam1.bottomMargin = 0;
            holder1.imgGoodPicture.setLayoutParams(lparam1);

            String spec = ZybbHelper.handleSpec(zybbCategories[position].getOneProduct().getSpec());
            // Both spec and price sizes follow the spec length: up to three characters keeps 20
            // and 52 sp with a 1 px bottom margin, while a four-character spec gets 16 and 41.6 sp
            // with a -9 px margin.
            if (spec.length() < 4) {
                holder1.txtGoodpicSpec.setTextSize(picSpecTextSize);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder1.txtGoodpicSpec.getLayoutParams();
                params1.bottomMargin = 1;
                holder1.txtGoodpicSpec.setLayoutParams(params1);
            } else {
                holder1.txtGoodpicSpec.setTextSize(picSpecTextSize * 0.8f);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder1.txtGoodpicSpec.getLayoutParams();
                params1.bottomMargin = -9;
                holder1.txtGoodpicSpec.setLayoutParams(params1);
            }
            // The "after" value is in pixels, because getTextSize returns px while picSpecTextSize
            // is in sp.
            LogUtil.i("CustomArea", "spec textSize before: " + picSpecTextSize + " after: " + holder1.txtGoodpicSpec.getTextSize());
            holder1.txtGoodpicSpec.setText(spec);

            String price = decimalFormat.format(zybbCategories[position].getOneProduct().getProductPrice());
            if (spec.length() < 4) {
                holder1.txtGoodpicPrice.setTextSize(picPriceTextSize);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder1.txtGoodpicPrice.getLayoutParams();
                params1.bottomMargin = 1;
                holder1.txtGoodpicPrice.setLayoutParams(params1);
            } else {
                holder1.txtGoodpicPrice.setTextSize(picPriceTextSize * 0.8f);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder1.txtGoodpicPrice.getLayoutParams();
                params1.bottomMargin = -9;
                holder1.txtGoodpicPrice.setLayoutParams(params1);
            }
            LogUtil.i("CustomArea", "price textSize before: " + picPriceTextSize + " after: " + holder1.txtGoodpicPrice.getTextSize());
            holder1.txtGoodpicPrice.setText(price);
            holder1.txtGoodpicName.setText(ZybbHelper.handleProductName(zybbCategories[position].getOneProduct().getProductName()));
        }
    }

    @Override
    public int getItemCount() {
        // One column per category; with zero categories onCreateViewHolder is never called, so its
        // division by the length is not reached.
        return zybbCategories.length;
    }

    @Override
    public int getItemViewType(int position) {
        //根据条目布局不同在这里设置，返回值作为ViewHolder对象创建的viewType
        if (zybbCategories[position].getId().equals("")) {
            return 1;
        }
        return 0;
    }

    /**
     * 创建ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * List column holding the title, the nested product list and the category last bound to it,
     * which onBindViewHolder uses to choose between rebuilding and refreshing.
     */
    static class ViewHolderType0 extends ViewHolder {
        private TextView txtCategory;
        private RecyclerView rvProducts;
        private ZybbCategory boundCategory;

        public ViewHolderType0(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txt_category_name);
            rvProducts = itemView.findViewById(R.id.recycler_products);
            // 获取Typeface对象
            Typeface typeFaceCategory = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            // 应用字体到TextView
            if (typeFaceCategory != null && txtCategory != null) {
                txtCategory.setTypeface(typeFaceCategory);
            }

        }
    }

    /**
     * Picture column; typefaces are applied once here, and a missing view or typeface is skipped
     * rather than failing.
     */
    static class ViewHolderType1 extends ViewHolder {
        private ImageView imgGoodPicture;
        private TextView txtGoodpicName;
        private TextView txtGoodpicPrice;
        private TextView txtGoodpicSpec;
        private TextView txtGoodpicMark;

        public ViewHolderType1(View itemView) {
            super(itemView);
            imgGoodPicture = itemView.findViewById(R.id.img_good_picture);
            txtGoodpicName = itemView.findViewById(R.id.txt_goodpic_name);
            txtGoodpicMark = itemView.findViewById(R.id.txt_goodpic_mark);
            txtGoodpicPrice = itemView.findViewById(R.id.txt_goodpic_price);
            txtGoodpicSpec = itemView.findViewById(R.id.txt_goodpic_spec);
            // 设置字体
            // 获取Typeface对象
            Typeface typeFaceGoodpicName = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
            Typeface typeFaceGoodpicSpec = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-85-Bold.otf");
            // The price and the mark share this one typeface.
            Typeface typeFacePrice = ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf");
            // 应用字体到TextView
            if (typeFaceGoodpicName != null && txtGoodpicName != null) {
                txtGoodpicName.setTypeface(typeFaceGoodpicName);
            }
            if (typeFaceGoodpicSpec != null && txtGoodpicSpec != null) {
                txtGoodpicSpec.setTypeface(typeFaceGoodpicSpec);
            }
            if (typeFacePrice != null) {
                if (txtGoodpicPrice != null) {
                    txtGoodpicPrice.setTypeface(typeFacePrice);
                }
                if (txtGoodpicMark != null) {
                    txtGoodpicMark.setTypeface(typeFacePrice);
                }
            }

            // Negative spacing pulls characters together: -0.1 em at 52 sp removes about 5.2 sp
            // per character gap, and the name gets half that.
            if(txtGoodpicPrice != null) {
                // 设置字符间的水平间距，单位是em（1em等于文本的大小）
                txtGoodpicPrice.setLetterSpacing(-0.1F);
            }

            if(txtGoodpicName != null) {
                // 设置字符间的水平间距，单位是em（1em等于文本的大小）
                txtGoodpicName.setLetterSpacing(-0.05F);
            }

        }
    }

}
