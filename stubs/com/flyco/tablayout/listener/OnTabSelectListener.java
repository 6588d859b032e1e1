// Stand-in for FlycoTabLayout's tab listener (com.flyco.tablayout; jcenter only).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
