/*
 * Base for holders that are not RecyclerView holders: constructing one binds the subclass's
 * annotated views inside the given view.
 */
package com.dralaren.jay.views.utils;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 内部 ViewHolder 的基类: 构造时由 ButterKnife 绑定子类的 @BindView/@OnClick
 */
public class BaseInnerViewHolder {

    public BaseInnerViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
