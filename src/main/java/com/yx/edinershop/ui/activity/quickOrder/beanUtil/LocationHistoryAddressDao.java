/*
 * Keeps one lazily created instance that saves, loads, changes and deletes stored location address
 * records through LitePal. Building that instance opens or creates the database first. Each method
 * then works on the LocationHistoryAddressBean table directly.
 */
package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import java.util.List;

import org.litepal.LitePal;

public class LocationHistoryAddressDao {
    /**
     * volatile lets the double-checked creation below hand a fully built instance to other
     * threads.
     */
    private static volatile LocationHistoryAddressDao instance;

    private LocationHistoryAddressDao() {
        //创建或打开数据库
        LitePal.getDatabase();
    }

    public static LocationHistoryAddressDao getInstance() {
        if (instance == null) {
            synchronized (LocationHistoryAddressDao.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new LocationHistoryAddressDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存新的
     *
     * @param bean
     */
    public void saveAddress(LocationHistoryAddressBean bean) {
        bean.save();
    }

    /**
     * 删除一个数据
     *
     * @param bean
     */
    public void deleteAddress(LocationHistoryAddressBean bean) {
        // Only the bean's id is used to pick the row; its other fields are ignored.
        LitePal.delete(LocationHistoryAddressBean.class, bean.id);
    }

    /**
     * 更新数据
     *
     * @param bean
     */
    public void updateAddress(LocationHistoryAddressBean bean) {
        // Reloads the stored row by id and copies five fields onto it, so only those columns
        // change. A row with this id must already exist.
        LocationHistoryAddressBean newBean = LitePal.find(LocationHistoryAddressBean.class, bean.id);
        newBean.addressArea = bean.addressArea;
        newBean.detailAddress = bean.detailAddress;
        newBean.isDefaultAddress = bean.isDefaultAddress;
        newBean.lat = bean.lat;
        newBean.lng = bean.lng;
        newBean.save();
    }

    public List<LocationHistoryAddressBean> whereDefaultAddress(boolean isDefaultAddress) {
        // The boolean's text is wrapped in wildcards for a LIKE match; for example, false gives
        // the pattern %false%.
        return LitePal.where("isDefaultAddress like ?", "%" + isDefaultAddress + "%").find(LocationHistoryAddressBean.class);
    }

    /**
     * 查找所有
     *
     * @return
     */
    public List<LocationHistoryAddressBean> queryAllAddress() {
        return LitePal.findAll(LocationHistoryAddressBean.class);
    }

    /**
     * 清空所在历史数据
     */
    public void clearAllData() {
        LitePal.deleteAll(LocationHistoryAddressBean.class);
    }
}
