/*
 * Abstract base for tab fragments: holds a loaded flag, false at first, that callers read and set
 * around loadData, which each subclass implements.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseTabFragment extends Fragment {

    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public abstract void loadData();
}
