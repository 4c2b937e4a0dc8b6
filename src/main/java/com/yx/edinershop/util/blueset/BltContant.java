/*
 * Holds Bluetooth label-printer constants: consecutive message codes 0x3E8 to 0x3EC for opening,
 * closing, searching and clearing device lists, the standard Serial Port Profile UUID, and QR-code
 * width and default height values.
 */
package com.yx.edinershop.util.blueset;

import java.util.UUID;

/**
 * 蓝牙标签机常量
 */
public class BltContant {

    final static int BLUE_TOOTH_OPEN = 0x3E8; //打开蓝牙
    final static int BLUE_TOOTH_CLOSE = 0x3E9;//关闭蓝牙
    public final static int BLUE_TOOTH_SEARTH = 0x3EA;//搜索蓝牙
    final static int BLUE_TOOTH_MY_SEARTH = 0x3EB;//搜索我的蓝牙列表
    final static int BLUE_TOOTH_CLEAR = 0x3EC;//清空蓝牙列表

    public static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");//蓝牙适配

    public static final int BL_BILL_QR_CODE_WIDTH = 350;   //蓝牙打印标签机二维码的宽
    public static final int BL_INVOICE_QR_CODE_WIDTH = 350;   //蓝牙打印标签机发票二维码的宽

    public static final int HEIGHT_PARTING_DEFAULT = 255; //默认蓝牙打印标签机的高

}
