/*
 * Declares no callbacks of its own; it only marks a view as a BaseView.
 */
package com.dralaren.jay.mvp.views;

public interface TestRankingView extends BaseView {
}
