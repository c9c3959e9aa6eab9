/*
 * Base Fragment that reads its arguments and restored state once in onCreate. It then inflates and
 * binds a layout and calls initView each time a view is built.
 */
package com.dralaren.jay.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dralaren.jay.injector.HasComponent;

import icepick.Icepick;

/**
 * Fragment 基类: onCreate 读取参数(readArguments)并由 Icepick 恢复 @State 字段, onCreateView 加载
 * getLayoutId 的布局并由 ButterKnife 绑定, 视图建好后调用 initView。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is set before onCreate and before any view work.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Skipped when there are no arguments, so subclasses never receive a null Bundle.
            readArguments(getArguments());
        }
        // Runs after readArguments, so after recreation the restored @State values replace the
        // argument values.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    protected abstract int getLayoutId();

    protected void readArguments(Bundle args) {
    }

    protected void initView() {
    }

    /**
     * 从实现 HasComponent 的宿主 Activity 取得注入组件
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host Activity must implement HasComponent. Otherwise the cast throws
        // ClassCastException, and cast also throws when the component is not of componentType.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
