/*
 * Builds one PowerBean with a fixed mix of 0 and 1 flags and checks that EmployeePowerMsUtil turns
 * it into permission lists and back into JSON under the same keys. The job view keeps all nine
 * flags; the store view keeps eight and leaves out DCManage.
 */
package com.yx.edinershop.util.employe;

import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.PermissionBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Robolectric supplies a working org.json; the stubbed android.jar of plain unit tests would throw
 * on JSONObject calls.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeePowerMsUtilTest {

    /**
     * The flags mix 0 and 1, so a key read or written under the wrong name shows up as a wrong
     * value in the JSON assertions.
     */
    private static AllJobPermissionBean.PowerBean power() {
        AllJobPermissionBean.PowerBean power = new AllJobPermissionBean.PowerBean();
        power.setHomePageManage(1);
        power.setOrderManage(0);
        power.setFoodManage(1);
        power.setDCManage(1);
        power.setSaleStatsManage(0);
        power.setShopManage(1);
        power.setCommentManage(0);
        power.setUserManage(1);
        power.setMessageManage(0);
        return power;
    }

    @Test
    public void jobPermissionsSerializeBackUnderTheirOwnKeys() throws Exception {
        List<PermissionBean> list = EmployeePowerMsUtil.getJobPermission(power());
        assertEquals(9, list.size());
        // Index 1 is order management here but shop management in the store view, so the two lists
        // are not in the same order.
        assertEquals("订单管理权限", list.get(1).getPermissinName());
        JSONObject json = new JSONObject(EmployeePowerMsUtil.getJobPowerString(list));
        assertEquals(9, json.length());
        assertEquals(1, json.getInt("HomePageManage"));
        assertEquals(0, json.getInt("OrderManage"));
        assertEquals(1, json.getInt("DCManage"));
        assertEquals(1, json.getInt("ShopManage"));
        assertEquals(1, json.getInt("UserManage"));
        assertEquals(0, json.getInt("MessageManage"));
    }

    @Test
    public void storeLabelsMapToShopAndUserManageWithoutDcManage() throws Exception {
        List<PermissionBean> list = EmployeePowerMsUtil.getJobMsPermission(power());
        assertEquals(8, list.size());
        assertEquals("门店管理权限", list.get(1).getPermissinName());
        JSONObject json = new JSONObject(EmployeePowerMsUtil.getUserPowerString(list));
        assertEquals(8, json.length());
        // The store view drops DCManage, which is why its JSON has 8 keys rather than 9.
        assertEquals(false, json.has("DCManage"));
        assertEquals(1, json.getInt("ShopManage"));
        assertEquals(1, json.getInt("UserManage"));
        assertEquals(1, json.getInt("FoodManage"));
    }
}
