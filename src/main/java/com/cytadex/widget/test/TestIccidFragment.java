/*
 * Shows the SIM ICCID on a test page. On XHApi boards it prefers the board property, labelled as
 * complete, and in every other case it falls back to the value held by DataSource.
 */
package com.cytadex.widget.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.R;
import com.cytadex.config.DataSource;
import com.cytadex.util.BoardUtil;

public class TestIccidFragment extends Fragment {
    public TestIccidFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frag_test_iccid, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtIccid = view.findViewById(R.id.txt_iccid);
        String text = null;
        if (BoardUtil.boardApi instanceof XHApi) {
            String iccid = ((XHApi) BoardUtil.boardApi).getProperty("gsm.sim.operator.xhIccid");
            // The property counts as missing when it is null, empty, or the text "unknown" or
            // "null". For example, "unknown" yields "Iccid: " followed by the DataSource value.
            if (iccid==null || iccid.equals("unknown") || iccid.equals("null") || iccid.equals("")) {
                text = getIccid();
            }else {
                text = "Iccid完整: " + iccid;
            }
        }else {
            text = getIccid();
        }
        txtIccid.setText(text);
    }

    private String getIccid() {
        // The observable's current value is concatenated as is, so if get() returns null the text
        // reads "Iccid: null".
        return "Iccid: " + DataSource.getInstance().getIccidObservable().get();
    }
}
