/*
 * Base for fragments that need only a layout and a setup hook. onAttach keeps the host context in
 * mContext for subclasses. onCreateView inflates getLayoutId without attaching it to the
 * container, then calls init with the new view so subclasses can find their widgets.
 */
package com.obderel.breed.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载 getLayoutId 的布局，再交给 init 查找控件
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        init(view);
        return view;
    }

    public abstract int getLayoutId();

    public abstract void init(View view);
}
