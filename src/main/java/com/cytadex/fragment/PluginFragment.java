/*
 * Lists installed plugins inside a dialog built over this fragment's view, with a Refresh button
 * and an uninstall link on each row. The data is a map from plugin name to a String array, read
 * from PluginLoader when the view is created and again on refresh. In each array, index 1 is shown
 * as the version, index 2 is passed back as the type when unloading, and index 3 is an optional
 * display name. PluginAdapter binds rows by position against the map's key order, and the dialog
 * is shown each time the fragment resumes.
 */
package com.cytadex.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.api.PluginLoader;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogPluginconfigBinding;
import com.cytadex.util.PathUtil;

import java.util.Map;

public class PluginFragment extends Fragment {

    private DialogPluginconfigBinding dialogPluginconfigBinding;
    private MaterialDialog pluginConfigDialog;

    private RecyclerView recyclerView;

    /**
     * Time of the last accepted refresh in milliseconds; -1 means no refresh has run yet.
     */
    private long refreshTime = -1l;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.i("Test20241225", "PluginFragment onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        dialogPluginconfigBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_pluginconfig, container, false);
        return dialogPluginconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.i("Test20241225", "PluginFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        pluginConfigDialog =
                new MaterialDialog.Builder(getContext())
                        .customView(view, false)
                        .positiveText(R.string.refresh)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Log.i("Test20241225", "PluginFragment refresh");
                                // Refresh clicks within 1000 ms of the last accepted one are
                                // ignored: clicks at t and t+400 ms run one refresh, and a click
                                // at t+1500 ms runs another.
                                if (refreshTime == -1 || System.currentTimeMillis() - refreshTime > 1000) {
                                    refreshTime = System.currentTimeMillis();
                                    // The list is emptied at once and refilled 500 ms later from a
                                    // fresh getPluginInfos call, posted on the RecyclerView so it
                                    // runs on the main thread.
                                    if (recyclerView.getAdapter().getItemCount() > 0) {
                                        ((PluginAdapter) (recyclerView.getAdapter())).cleanData();
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    }

                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String[]> pluginInfos = PluginLoader.getInstance().getPluginInfos();
                                            ((PluginAdapter) (recyclerView.getAdapter())).setData(pluginInfos);
                                            recyclerView.getAdapter().notifyDataSetChanged();
                                        }
                                    }, 500);
                                }
                            }
                        })
                        .autoDismiss(false)
                        .build();

        // Initial load; a refresh replaces this data later.
        Map<String, String[]> pluginInfos = PluginLoader.getInstance().getPluginInfos();
        recyclerView = view.findViewById(R.id.recycler_plugin);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        PluginAdapter pluginAdapter = new PluginAdapter();
        pluginAdapter.setData(pluginInfos);
        recyclerView.setAdapter(pluginAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown on every resume, not only the first.
        pluginConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The dialog hosts this fragment's view, so it is closed before that view goes away.
        if (pluginConfigDialog != null) {
            pluginConfigDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Row adapter over the plugin map. After cleanData, data is null, which getItemCount reports
     * as zero rows.
     */
    class PluginAdapter extends RecyclerView.Adapter<PluginViewHolder> {

        Map<String, String[]> data;

        public void setData(Map<String, String[]> data) {
            this.data = data;
            // Expects a non-null map, since its size is read here.
            Log.i("Test20241225", "data size " + data.size());
        }

        public void cleanData() {
            this.data = null;
        }

        @NonNull
        @Override
        public PluginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_plugin_item, parent, false);
            return new PluginViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PluginViewHolder holder, int position) {
            Log.i("Test20241225", "onbind position " + position);
            // Skips binding when there is no data, as after cleanData.
            if (data == null || data.size() <= 0) {
                return;
            }

            // The row at position p shows the p-th key in the map's iteration order; the key array
            // is rebuilt on every bind.
            String pluginName = (String) data.keySet().toArray()[position];
            String[] pluginInfo = data.get(pluginName);
            Log.i("Test20241225", "onbind plugininfo " + pluginInfo[0]);
            // When index 3 holds no display name, the map key is shown instead.
            String showName = pluginInfo[3]== null? pluginName: pluginInfo[3];
            ((TextView) holder.itemView.findViewById(R.id.txt_plugname)).setText(showName);
            ((TextView) holder.itemView.findViewById(R.id.txt_plugversion)).setText(pluginInfo[1]);
            TextView textView = holder.itemView.findViewById(R.id.txt_plugaction);
            textView.setText(requireContext().getString(R.string.config_plugin_uninstall));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.setTextColor(getResources().getColor(R.color.config_button_txtColor));

            // Captured together with pluginName by the click listener, which passes both to
            // unloadPlugin.
            String pluginType = pluginInfo[2];
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unloading runs on a new thread, off the main thread. The list is not updated
                    // afterwards, so the row stays until the next Refresh.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PluginLoader.getInstance().unloadPlugin(PathUtil.updateResPath, pluginName, pluginType);
                        }
                    }).start();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (data == null) {
                return 0;
            }
            return data.size();
        }
    }

    class PluginViewHolder extends RecyclerView.ViewHolder {
        public PluginViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
