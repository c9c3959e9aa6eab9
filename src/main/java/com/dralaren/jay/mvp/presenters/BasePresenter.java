/*
 * Shared base for presenters: holds the attached view and host screen, and lazily builds one
 * CaseExecutor per presenter that subclasses use to run use cases.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.mvp.views.BaseView;
import com.dralaren.jay.views.activities.BaseActivity;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.utils.CaseExecutor;

public abstract class BasePresenter<T extends BaseView> {

    public T view;
    protected BaseActivity activity;
    protected BaseFragment fragment;
    protected CaseExecutor executor;

    public void attachActivity(BaseActivity activity, BaseView view) {
        this.view = (T) view;
        this.activity = activity;
    }

    public void attachFragment(BaseFragment fragment, BaseView view) {
        this.fragment = fragment;
        this.view = (T) view;
    }

    public void cancel() {
        if (executor != null) {
            executor.cancelAll();
        }
    }

    /**
     * Builds the executor once from whatever activity is attached at that moment and reuses it
     * afterwards, so attachActivity must run before the first call for the executor to receive the
     * activity.
     */
    protected void ensureExecutor() {
        if (executor == null) {
            executor = new CaseExecutor(activity);
        }
    }
}
