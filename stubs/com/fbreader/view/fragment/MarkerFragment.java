// Stand-in for the e-book reader library's marker fragment (the app keeps a field of this type and builds none).
package com.fbreader.view.fragment;

import androidx.fragment.app.Fragment;

public class MarkerFragment extends Fragment {
}
