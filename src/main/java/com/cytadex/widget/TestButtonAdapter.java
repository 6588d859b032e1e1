/*
 * Shows each string of an array as a button, cycling the button's background through four
 * drawables by position and tagging the button with its string. A single click listener, set
 * through setOnButtonClickListener, is shared by all buttons. It is handed to each button at bind
 * time, so it must be set before items are bound, and it can read which item was tapped from the
 * tag.
 */
package com.cytadex.widget;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.GlobalParam;

public class TestButtonAdapter extends RecyclerView.Adapter<TestButtonAdapter.ViewHolder> {

    private String[] strings;
    private Context context;
    private View.OnClickListener onClickListener;
    private PlayDigitalHuman playDigitalHuman;
    static class ViewHolder extends RecyclerView.ViewHolder{
        Button testProgramButton;
        public ViewHolder(View itemView) {
            super(itemView);
            testProgramButton=itemView.findViewById(R.id.btn_testprogram);
        }

    }
    /**
     * Keeps the given array itself, so later changes to its elements show on the next bind.
     */
    public TestButtonAdapter(Context context, String[] strings) {
        this.strings = strings;
        this.context=context;
    }

    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_button_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (strings.length!=0){
            String catalogueButton=strings[position];
            // The background depends only on position % 4; for example, position 5 gets
            // grid2_background and position 8 gets grid1_background.
            if (position%4==0){
                holder.testProgramButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grid1_background));
            }else if (position%4==1){
                holder.testProgramButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grid2_background));
            }else if (position%4==2){
                holder.testProgramButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grid3_background));
            }else if (position%4==3){
                holder.testProgramButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grid4_background));
            }
            // Padding is reset after the background is set, since setting a background drawable
            // can apply that drawable's own padding.
            holder.testProgramButton.setPadding(0,0,0,0);
            // getDimension returns pixels, and that number is applied as px. For example, dp_15
            // at density 2 gives 30, which is shown as 30 px.
            holder.testProgramButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalParam.applicationContext.getResources().getDimension(R.dimen.dp_15));
            holder.testProgramButton.setText(catalogueButton);
            // The tag under R.string.test_button_name carries the label, letting the shared
            // listener tell the buttons apart.
            holder.testProgramButton.setTag(R.string.test_button_name,catalogueButton);
            holder.testProgramButton.setOnClickListener(onClickListener);

            Log.i("Test20250113","TestCatalogueF onBindViewHolder "+position);
        }

    }

    @Override
    public int getItemCount() {
        // With an empty array no positions exist, so onBindViewHolder is only called when the
        // array has items.
        return strings.length;
    }

    public void setPlayHumanDigital(PlayDigitalHuman playHumanDigital) {
        this.playDigitalHuman = playHumanDigital;
    }
}
