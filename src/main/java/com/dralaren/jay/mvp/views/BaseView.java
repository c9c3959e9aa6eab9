package com.dralaren.jay.mvp.views;

/**
 * 基础的View接口，所有View均扩展自它
 */
public interface BaseView {
}
