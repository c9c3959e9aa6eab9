package com.dralaren.jay.mvp.views;

/**
 * showInfo takes no argument, so nothing is passed to the view on success.
 */
public interface SingerIntroduceView extends BaseView {

    void showInfo();

    void showError(Throwable e);
}
