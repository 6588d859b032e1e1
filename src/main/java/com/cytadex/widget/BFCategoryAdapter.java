/*
 * Feeds a RecyclerView of category buttons and turns taps into navigation calls on a
 * PlayBookFallGroup. The list may mix RootCategoryItem and CategoryItem entries. Each bind writes
 * the item's fields into view tags, and the click listener reads them back from the tapped view
 * rather than from the list. A root tap of type 1 or 3 opens the level-1 list and then refreshes,
 * while other root types only refresh. A level-1 tap opens level 2 and refreshes, and a level-2
 * tap only refreshes.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.model.AbstractCategoryItem;
import com.cytadex.model.CategoryItem;
import com.cytadex.model.RootCategoryItem;
import com.cytadex.skin.SkinManager;

import java.io.File;
import java.util.List;

public class BFCategoryAdapter extends RecyclerView.Adapter<BFCategoryAdapter.ViewHolder> {
    private Context context;
    private List<AbstractCategoryItem> categoryItems;
    private BFCategoryAdapter subBFCategoryAdapter;
    /**
     * These are static, so every adapter shares them, and each constructor overwrites the margins
     * for all instances alike.
     */
    private static int itemWidth;
    private static int itemHeight;
    private static int itemMarginX;
    private static int itemMarginY;
    private int maxLevel = 2;
    private PlayBookFallGroup playBookFallGroup;
    /**
     * The click handler takes the level from each item's tag, not from this field.
     * rootCategoryType chooses the refresh key: the category code for 1, the id for 3. dataList
     * must be non-null, since its size is logged here.
     */
    public BFCategoryAdapter(Context context, List<AbstractCategoryItem> dataList,int level,int rootCategoryType,
                             int categoryItemMarginX,int categoryItemMarginY) {
        this.categoryItems = dataList;
        this.context = context;
        this.level=level;
        this.rootCategoryType=rootCategoryType;
        itemMarginX=categoryItemMarginX;
        itemMarginY=categoryItemMarginY;
        Log.i("Bookfall","category itemWidth "+itemWidth+" itemHeight "+itemHeight+" itemMarginX "+itemMarginX+" itemMarginY "+itemMarginY+"data size "+dataList.size());
    }
    public void setPlayBookFallGroup(PlayBookFallGroup playBookFallGroup) {
        this.playBookFallGroup=playBookFallGroup;
    }
    /**
     * Keeps the caller's list reference and redraws every row, so later outside edits to the list
     * show up only after another notify.
     */
    public void updateData(List<AbstractCategoryItem> dataList)
    {
        this.categoryItems=dataList;
        this.notifyDataSetChanged();
    }
    public void setSubCategoryAdapter(BFCategoryAdapter subAdapter) {
        this.subBFCategoryAdapter=subAdapter;
    }
    private int level=0;
    private int rootCategoryType=0;
    // 创建ViewHolder类
    static class ViewHolder extends RecyclerView.ViewHolder {
        Button categoryBtn;
        public ViewHolder(View view) {
            super(view);
            categoryBtn=(Button)view.findViewById(R.id.btn_category);
        }
    }
    BitmapFactory.Options opt;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookfall_category_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty list binds nothing. The tags set below carry this item's values into the click
        // listener through the view.
        if(categoryItems.size()!=0) {
            AbstractCategoryItem item=categoryItems.get(position);
            if(item instanceof CategoryItem)
            {
                CategoryItem c=(CategoryItem) item;
                holder.categoryBtn.setText(c.getName());
                holder.categoryBtn.setTag(R.string.bookfall_categoryid,c.getId());
                holder.categoryBtn.setTag(R.string.bookfall_categorylevel,c.getLevel());
                holder.categoryBtn.setTag(R.string.bookfall_categorycode,c.getCode());
                holder.categoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id=(String)view.getTag(R.string.bookfall_categoryid);
                        // The level tag must hold a String, or this cast throws. For example,
                        // level "1" with rootCategoryType 3 calls showCategoryLevel2(3, id) and
                        // then refreshByCategoryCode(3, id, 1, id).
                        int level=Integer.parseInt((String)view.getTag(R.string.bookfall_categorylevel));
                        String categoryCode=(String)view.getTag(R.string.bookfall_categorycode);
                        if(level==1) {
                            if(playBookFallGroup!=null){
                                playBookFallGroup.showCategoryLevel2(rootCategoryType,id);
                                // With a rootCategoryType other than 1 or 3, a level-1 tap opens
                                // level 2 without refreshing, and a level-2 tap does nothing.
                                if(rootCategoryType==1)
                                    playBookFallGroup.refreshByCategoryCode(rootCategoryType,categoryCode,level,id);
                                else if(rootCategoryType==3)
                                    playBookFallGroup.refreshByCategoryCode(rootCategoryType,id,level,id);
                            }
                        }
                        if(level==2) {
                            if(rootCategoryType==1){
                                if(playBookFallGroup!=null){
                                    playBookFallGroup.refreshByCategoryCode(rootCategoryType,categoryCode,level,id);
                                }
                            }
                            else if(rootCategoryType==3){
                                if(playBookFallGroup!=null){
                                    playBookFallGroup.refreshByCategoryCode(rootCategoryType,id,level,id);
                                }
                            }
                        }
                    }
                });
                // Skin resources are fetched on every bind, so rows that are rebound after a skin
                // change pick up the new drawable and color.
                holder.categoryBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_item));
                holder.categoryBtn.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_category_txtColor1));
            }
            else if(item instanceof RootCategoryItem)
            {
                RootCategoryItem c=(RootCategoryItem) item;
                // Without a group the button is given no text here and keeps whatever text the
                // recycled view last showed. Its taps also do nothing.
                if(playBookFallGroup!=null)
                    holder.categoryBtn.setText(playBookFallGroup.getRootCategoryItemName(c));
                holder.categoryBtn.setTag(R.string.bookfall_rootcategorytype, c.getType());
                holder.categoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This unboxing cast needs the type to have been stored as an Integer.
                        int type = (int) view.getTag(R.string.bookfall_rootcategorytype);
                        Log.i("Test20240320", "on click type "+type);
                        // For example, type 3 shows the level-1 list for type 3 and refreshes by
                        // type, while type 2 only refreshes by type.
                        if(type==1||type==3)
                        {
                            if(playBookFallGroup!=null){
                                playBookFallGroup.showCategoryLevel1(type);
                                playBookFallGroup.refreshByRootCategoryType(type);
                            }
                        }
                        else
                        {
                            //根目录
                            if(playBookFallGroup!=null)
                                playBookFallGroup.refreshByRootCategoryType(type);
                        }
                    }
                });
                holder.categoryBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_item));
                holder.categoryBtn.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_category_txtColor1));
            }
        }
        Log.i("BookFall","on bind view end ");
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    private boolean checkFileExists(String path)
    {
        File f=new File(path);
        if(f.exists())
            return true;
        else
            return false;
    }
}
