/*
 * Drives a four-cell grid: the constructor fixes each cell's background, icon and heading, and
 * getView binds a cell's model to an inflated item layout, labels its three rows and points the
 * model's value fields at observables obtained from DataSource, overriding some of them with
 * non-empty strings stored in Setting. Because getView writes into the cell models, the values
 * shown follow whatever those observables later hold. Each cell is inflated once, and a view
 * offered for reuse is kept only when its binding already carries that cell's model.
 */
package com.cytadex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PanelGridItemBinding;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalFunc;

/**
 * Adapter for a fixed grid of four cells. Each cell's model is filled in when a view is inflated
 * for its position.
 */
public class PanelGridAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Four models indexed by grid position; getCount, getItem and the switch in getView all rely
     * on exactly these four positions.
     */
    private PanelGridModel[] data;

    public PanelGridAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        data = new PanelGridModel[]{new PanelGridModel(), new PanelGridModel(),
                new PanelGridModel(), new PanelGridModel()};
        // Resources are not assigned in numeric order: position 1 takes the set numbered 4 and
        // position 3 the set numbered 2, so the grid reads area 1, area 4, area 3, area 2.
        data[0].backgroundRes = R.drawable.panel_grid1_bg;
        data[1].backgroundRes = R.drawable.panel_grid4_bg;
        data[2].backgroundRes = R.drawable.panel_grid3_bg;
        data[3].backgroundRes = R.drawable.panel_grid2_bg;

        data[0].iconDrawableRes = R.drawable.icon_version;
        data[1].iconDrawableRes = R.drawable.icon_space;
        data[2].iconDrawableRes = R.drawable.icon_state;
        data[3].iconDrawableRes = R.drawable.icon_resolution;

        data[0].topTitle = R.string.area1_title;
        data[1].topTitle = R.string.area4_title;
        data[2].topTitle = R.string.area3_title;
        data[3].topTitle = R.string.area2_title;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as a stable id because the four cells never change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cell contents are set only on a fresh inflate. A recycled convertView is returned
        // unchanged only when it was made for this position; one made for another cell is
        // replaced by a fresh one.
        if (convertView != null && DataBindingUtil.<PanelGridItemBinding>getBinding(convertView).getPanelGridModel() != data[position]) {
            // Example: a view inflated for position 0 and offered back for position 2 carries
            // data[0], not data[2], so it is dropped and a fresh one is built below.
            convertView = null;
        }
        if (convertView == null) {
            PanelGridItemBinding panelGridItemBinding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.panel_grid_item, parent, false);
            convertView = panelGridItemBinding.getRoot();

            // Binding the model here lets the layout read this cell's model; the switch then
            // replaces some of its value fields with observables from DataSource.
            panelGridItemBinding.setPanelGridModel(data[position]);
            //初始化值
            switch (position) {
                case 0:
                    // Labels run in reverse in each labelled row: row 1 takes attribute 3 and row
                    // 3 takes attribute 1.
                    panelGridItemBinding.txtGridName1.setText(R.string.area1_attr3);
                    panelGridItemBinding.txtGridName2.setText(R.string.area1_attr2);
                    panelGridItemBinding.txtGridName3.setText(R.string.area1_attr1);

                    data[position].value1 = DataSource.getInstance().getCpuFObservable();
                    // A stored value wins only when it is neither empty nor the text null;
                    // otherwise the CPU name from GlobalFunc is written instead, and either way
                    // the write goes into the object DataSource returned.
                    if (!(Setting.getStringItem("cpuTypeF").equals(""))&&!(Setting.getStringItem("cpuTypeF").equals("null"))) {
                        data[position].value1.set(Setting.getStringItem("cpuTypeF"));
                    }else{
                        data[position].value1.set(GlobalFunc.getCpuName());
                    }
                    // value2 keeps the model's own field, so the app version is written into this
                    // cell's field rather than into a DataSource observable.
                    data[position].value2.set(DataSource.getInstance().getAppversion());
                    data[position].value3 = DataSource.getInstance().getNkVersionFObservable();
                    // Unlike value1, value3 has no fallback: with no usable stored string it keeps
                    // whatever the DataSource observable already holds.
                    if (!(Setting.getStringItem("sysVersionF").equals(""))&&!(Setting.getStringItem("sysVersionF").equals("null"))) {
                        data[position].value3.set(Setting.getStringItem("sysVersionF"));
                    }
                    break;

                case 1:
                    panelGridItemBinding.txtGridName1.setText(R.string.area4_attr3);
                    panelGridItemBinding.txtGridName2.setText(R.string.area4_attr2);
                    panelGridItemBinding.txtGridName3.setText(R.string.area4_attr1);

                    // These three rows show the DataSource observables directly, with no stored
                    // overrides.
                    data[position].value1 = DataSource.getInstance().getIpAddressObservable();
                    data[position].value2 = DataSource.getInstance().getGatewayObservable();
                    data[position].value3 = DataSource.getInstance().getMacAddressObservable();
                    break;

                case 2:
                    panelGridItemBinding.txtGridName1.setText(R.string.area3_attr3);
                    panelGridItemBinding.txtGridName2.setText(R.string.area3_attr2);
                    panelGridItemBinding.txtGridName3.setText(R.string.area3_attr1);

                    data[position].value1 = DataSource.getInstance().getNetModeObservable();
                    data[position].value2 = DataSource.getInstance().getServerAddressObservable();
                    data[position].value3 = DataSource.getInstance().getConnectStatusObservable();
                    break;

                case 3:
                    // Row 1 is hidden with INVISIBLE rather than GONE, so it still takes its space
                    // and rows 2 and 3 line up with the other cells; value1 is not reassigned for
                    // this cell.
                    panelGridItemBinding.txtGridName1.setVisibility(View.INVISIBLE);
                    panelGridItemBinding.txtGridValue1.setVisibility(View.INVISIBLE);
                    panelGridItemBinding.txtGridName2.setText(R.string.area2_attr2);
                    panelGridItemBinding.txtGridName3.setText(R.string.area2_attr1);

                    data[position].value2 = DataSource.getInstance().getDpiFObservable();
                    if (!(Setting.getStringItem("dpiF").equals(""))&&!(Setting.getStringItem("dpiF").equals("null"))) {
                        data[position].value2.set(Setting.getStringItem("dpiF"));
                    }
                    data[position].value3 = DataSource.getInstance().getResolutionFObservable();
                    if (!(Setting.getStringItem("resolutionF").equals(""))&&!(Setting.getStringItem("resolutionF").equals("null"))) {
                        data[position].value3.set(Setting.getStringItem("resolutionF"));
                    }
                    break;
            }
            // These run only on a fresh inflate, using the values the constructor fixed for this
            // position.
            convertView.setBackgroundResource(data[position].backgroundRes);
            convertView.findViewById(R.id.grid_icon).setBackgroundResource(data[position].iconDrawableRes);
            TextView textView = convertView.findViewById(R.id.grid_toptitle);
            textView.setText(data[position].topTitle);
        }

        return convertView;
    }

	public class PanelGridModel {
		/**
		 * Resource ids hold -1 until the adapter's constructor assigns them.
		 */
		public int backgroundRes = -1;
		public int topTitle = -1;
		public int iconDrawableRes = -1;
		public String[] configData = new String[6];
		/**
		 * Each cell starts with its own observables; getView may swap them for ones from
		 * DataSource.
		 */
		public ObservableField<String> value1 = new ObservableField<>();
		public ObservableField<String> value2 = new ObservableField<>();
		public ObservableField<String> value3 = new ObservableField<>();
	}
}
