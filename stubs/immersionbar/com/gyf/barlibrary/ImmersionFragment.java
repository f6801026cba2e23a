package com.gyf.barlibrary;

import android.support.v4.app.Fragment;

/**
 * Stand-in for ImmersionBar's ImmersionFragment (com.gyf.barlibrary): a fragment that sets up its
 * status bar in immersionInit() each time it resumes while visible to the user.
 */
public abstract class ImmersionFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            immersionInit();
        }
    }

    protected abstract void immersionInit();
}
