/*
 * Subclasses the biking overlay to build start and terminal icons from the marker_positon layout
 * when useDefaultIcon is true. For lineNum 1 the start icon shows the shop image with the distance
 * label; for other lines it shows the order-taking position. A terminal icon showing the customer
 * position is built only when lineNum is not 2. Each null return makes the base class fall back to
 * the SDK default asset.
 */
package com.yx.edinershop.util.mapUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;

import java.text.MessageFormat;

public class MyBikingRouteOverlay extends BikingRouteOverlay {
    private boolean useDefaultIcon;
    /**
     * Kept here because the superclass field is private; the constructor sets it right away,
     * unlike the superclass field.
     */
    private int lineNum;

    public MyBikingRouteOverlay(boolean useDefaultIcon, int lineNum, BaiduMap baiduMap) {
        super(baiduMap, lineNum);
        this.useDefaultIcon = useDefaultIcon;
        this.lineNum = lineNum;
    }


    @Override
    public BitmapDescriptor getStartMarker() {
        if (useDefaultIcon) {
            // Inflates a new view with the application context on every call; fromView then
            // renders it into a bitmap icon.
            View view = LayoutInflater.from(ShopApplication.context).inflate(R.layout.marker_positon, null);
            TextView tv_position = (TextView) view.findViewById(R.id.tv_position);
            ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
            if (lineNum == 1) {
                iv_marker.setBackgroundResource(R.mipmap.icon_mendian);
                tv_position.setBackgroundResource(R.drawable.ic_position1);
                // Shows getDistance followed by "m". If it was never set, the label reads "null".
                tv_position.setText(MessageFormat.format("商户离客人{0}m", getDistance()));
            } else {
                // lineNum 2 and any other value other than 1 take this branch and show the
                // order-taking position label.
                tv_position.setBackgroundResource(R.drawable.ic_position1);
                tv_position.setText("接单位置");
                iv_marker.setBackgroundResource(R.mipmap.icon_jiedan);
            }
            return BitmapDescriptorFactory.fromView(view);
        }
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        // For lineNum 2 the base class falls back to the SDK end icon, which it draws at alpha 0.
        if (lineNum != 2) {
            if (useDefaultIcon) {
                View view = LayoutInflater.from(ShopApplication.context).inflate(R.layout.marker_positon, null);
                TextView tv_position = (TextView) view.findViewById(R.id.tv_position);
                tv_position.setBackgroundResource(R.mipmap.ic_position);
                tv_position.setText("客人位置");
                ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
                iv_marker.setBackgroundResource(R.mipmap.icon_shou);
                return BitmapDescriptorFactory.fromView(view);
            }
            return null;

        } else {
            return null;
        }
    }
}
