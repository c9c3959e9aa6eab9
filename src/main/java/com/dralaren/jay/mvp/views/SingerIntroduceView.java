package com.dralaren.jay.mvp.views;

/**
 * showJoinSuccess takes no argument, so nothing is passed to the view on success.
 */
public interface SingerIntroduceView extends BaseView {

    void showJoinSuccess();

    void showError(Throwable e);
}
