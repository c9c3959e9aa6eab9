/*
 * Receives a concert introduction as plain text, or the error from loading it.
 */
package com.dralaren.jay.mvp.views;

public interface ConcertIntroduceView extends BaseView {

    void showIntroduce(String introduce);

    void showError(Throwable e);
}
