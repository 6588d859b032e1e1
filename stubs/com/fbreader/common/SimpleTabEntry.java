// Stand-in for the e-book reader library's tab entry (a title, no icons).
package com.fbreader.common;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class SimpleTabEntry implements CustomTabEntity {
    private final String mTitle;

    public SimpleTabEntry(String title) {
        mTitle = title;
    }

    public static ArrayList<CustomTabEntity> asList(String[] titles) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new SimpleTabEntry(title));
        }
        return list;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
