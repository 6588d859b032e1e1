package com.cytadex.widget.test;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.config.DataSource;

/**
 * Shows the screen resolution and density the app recorded at start (DataSource), next to what
 * the display reports now.
 */
public class TestDensityFragment extends Fragment {
    public TestDensityFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frag_test_density, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtDensity = view.findViewById(R.id.txt_density);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        DataSource dataSource = DataSource.getInstance();
        // A value not recorded yet prints as "null".
        txtDensity.setText("分辨率: " + dataSource.getResolutionObservable().get()
                + "\n密度(dpi): " + dataSource.getDensityObservable().get()
                + "\n物理密度: " + dataSource.getPhysicalDensityObservable().get()
                + "\n当前显示: " + metrics.widthPixels + "X" + metrics.heightPixels
                + " " + metrics.densityDpi + "dpi (" + metrics.density + ")");
    }
}
