/*
 * Shows the names in the testprogram2 string array as a four-column grid of buttons. A tap on the
 * first or second name sends a Messenger message asking for a test fragment to be shown. The
 * layout is inflated in onCreateView and given its adapter and grid manager in onViewCreated,
 * while the lifecycle callbacks log the instance and its state.
 */
package com.cytadex.widget.test;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.widget.TestButtonAdapter;

public class TestCatalogue2Fragment extends Fragment {

    private Fragment currentFragment = null;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Log.i("Test20250113", "[TestCata2] onCreateView this=" + this + " isAdded=" + isAdded() + " container=" + container);
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_test_catalogue, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.i("Test20250113", "[TestCata2] onViewCreated " + view + " this=" + this);
        super.onViewCreated(view, savedInstanceState);
        // The layout's root must itself be a RecyclerView, otherwise this cast fails.
        RecyclerView recyclerViewSub = (RecyclerView) view;
        TestButtonAdapter testButtonAdapter =
                new TestButtonAdapter(
                        getActivity(),
                        getActivity().getResources().getStringArray(R.array.testprogram2));
        // Button taps reach onClickListenerBtn through the adapter.
        testButtonAdapter.setOnButtonClickListener(onClickListenerBtn);
        recyclerViewSub.setAdapter(testButtonAdapter);
        // Four columns, filled row by row and scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSub.setLayoutManager(layoutManager);
        Log.i("Test20250113", "[TestCata2] onViewCreated end this=" + this +
            " parent=" + (recyclerViewSub.getParent() != null ? recyclerViewSub.getParent().getClass().getSimpleName() : "null"));
    }

    /**
     * The button's name is read from its tag, keyed by the test_button_name string id, and
     * compared with the same array the adapter was built from. Only its first two entries send a
     * message; any other name does nothing. The fragment must be attached here, since
     * getActivity() is dereferenced.
     */
    public View.OnClickListener onClickListenerBtn = v -> {
        String[] testprogram2 = getActivity().getResources().getStringArray(R.array.testprogram2);
        String name = (String) v.getTag(R.string.test_button_name);
        if (name.equals(testprogram2[0])) {
            // Both branches send the same token and differ only in the TestFuncViewModel tag
            // constant they pass.
            Messenger.getDefault().send(
                    TestFuncViewModel.FRAG_WEITU_ZK_TAG,
                    "TestFuncViewModel_show_testfragment");
        } else if (name.equals(testprogram2[1])) {
            Messenger.getDefault().send(
                    TestFuncViewModel.FRAG_DUIHUAN_TAG,
                    "TestFuncViewModel_show_testfragment");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Test20250113", "[TestCata2] onResume this=" + this + " isVisible=" + isVisible() + " viewNotNull=" + (getView() != null));
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Test20250113", "[TestCata2] onPause this=" + this);
    }
}
