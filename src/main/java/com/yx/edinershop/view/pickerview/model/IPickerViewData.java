package com.yx.edinershop.view.pickerview.model;

/**
 * 供PickerView使用的数据
 */
public interface IPickerViewData {
    /**
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
    String getPickerViewText();
}
