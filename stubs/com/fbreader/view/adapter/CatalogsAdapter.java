// Stand-in for the e-book reader library's contents list adapter: one row per entry, the current chapter marked.
package com.fbreader.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.ui.android.R;

import java.util.List;

public class CatalogsAdapter extends BaseQuickAdapter<TOCTree, BaseViewHolder> {
    private TOCTree mSelectItem;

    public CatalogsAdapter(List<TOCTree> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    /** Marks the row of the entry, or of the entry that holds it. */
    public void setSelectItem(TOCTree tree) {
        mSelectItem = tree;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TOCTree item) {
        boolean selected = false;
        for (TOCTree tree = mSelectItem; tree != null; tree = tree.Parent) {
            selected |= tree == item;
        }
        helper.setText(android.R.id.text1, item.getText());
        helper.setTextColor(android.R.id.text1, ContextCompat.getColor(helper.itemView.getContext(),
                selected ? R.color.bookfall_dialog_txtcolor2 : R.color.bookfall_dialog_txtcolor1));
    }
}
