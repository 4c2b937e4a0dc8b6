/*
 * Decides which broadcast actions count as whitelisted and whether a receiver needs registering,
 * with the behavior chosen by platform version. CREATE.create builds one shared instance on first
 * use. On Android O and above it uses a set-backed list, and below that an implementation that
 * accepts every action and never asks for registration. The set-backed list copies a fixed array
 * of action strings into a static set, which addWhiteAction can grow at runtime. Because the set
 * is static, every WhiteListO instance shares it.
 */
package com.yx.edinershop.receiver;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public interface IWhiteList {

    class CREATE {
        private static IWhiteList whiteList;

        /**
         * The method is synchronized, so concurrent first calls build only one instance, and later
         * calls return the cached one.
         */
        public static synchronized IWhiteList create() {
            if (null != whiteList) {
                return whiteList;
            }

            // The choice is made once, and the cached instance is returned unchanged for the life
            // of the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                whiteList = new WhiteListO();
            } else {
                whiteList = new WhiteListEmpty();
            }
            return whiteList;
        }
    }

    /**
     * 判断是否是受白名单控制的系统广播intent-action
     */
    boolean isWhiteAction(String action);

    boolean needRegister(ActivityInfo receiverInfo);

    void addWhiteAction(String... action);

    @TargetApi(Build.VERSION_CODES.N)
    class WhiteListO implements IWhiteList {
        /**
         * 安卓8.0之后的系统广播白名单
         */
        public static final String[] WHITE_ACTIONS = {
                "android.intent.action.LOCKED_BOOT_COMPLETED",
                "android.intent.action.BOOT_COMPLETED",
                "android.intent.action.USER_INITIALIZE",
                "android.intent.action.USER_ADDED",
                "android.intent.action.USER_REMOVED",
                "android.intent.action.TIME_SET",
                "android.intent.action.TIMEZONE_CHANGED",
                "android.intent.action.LOCALE_CHANGED",
                "android.hardware.usb.action.USB_ACCESSORY_ATTACHED",
                "android.hardware.usb.action.USB_ACCESSORY_DETACHED",
                "android.hardware.usb.action.USB_DEVICE_ATTACHED",
                "android.hardware.usb.action.USB_DEVICE_DETACHED",
                "android.intent.action.HEADSET_PLUG",
                "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED",
                "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED",
                "android.telephony.action.CARRIER_CONFIG_CHANGED",
                "android.accounts.LOGIN_ACCOUNTS_CHANGED",
                "android.intent.action.PACKAGE_DATA_CLEARED",
                "android.intent.action.PACKAGE_FULLY_REMOVED",
                "android.intent.action.NEW_OUTGOING_CALL",
                "android.app.action.DEVICE_OWNER_CHANGED",
                "android.intent.action.EVENT_REMINDER",
                "android.intent.action.MEDIA_MOUNTED",
                "android.intent.action.MEDIA_CHECKING",
                "android.intent.action.MEDIA_UNMOUNTED",
                "android.intent.action.MEDIA_EJECT",
                "android.intent.action.MEDIA_UNMOUNTABLE",
                "android.intent.action.MEDIA_REMOVED",
                "android.intent.action.MEDIA_BAD_REMOVAL",
                "android.provider.Telephony.SMS_RECEIVED",
                "android.provider.Telephony.WAP_PUSH_RECEIVED",
                "android.provider.Telephony.SECRET_CODE",
                "android.intent.action.MY_PACKAGE_REPLACED",
        };

        /**
         * Sized to the array length. The array lists CONNECTION_STATE_CHANGED twice, so the set
         * holds one entry fewer than the array.
         */
        public static final Set<String> WHITE_ACTIONS_MAP = new HashSet<>(WHITE_ACTIONS.length);

        static {
            for (String action : WHITE_ACTIONS) {
                WHITE_ACTIONS_MAP.add(action);
            }
        }

        @Override
        public boolean isWhiteAction(String action) {
            // Only an exact, case-sensitive string match counts. A null action returns false
            // unless null was added.
            boolean isHitList = WHITE_ACTIONS_MAP.contains(action);
            return isHitList;
        }

        @Override
        public boolean needRegister(ActivityInfo receiverInfo) {
            // Registration is needed only when the receiver declares no permission. A null
            // receiverInfo throws NullPointerException.
            return receiverInfo.permission == null;
        }

        @Override
        public void addWhiteAction(String... actions) {
            // Actions already present are ignored by the set. Additions affect every WhiteListO,
            // because the set is static.
            for (String action : actions) {
                WHITE_ACTIONS_MAP.add(action);
            }
        }
    }

    class WhiteListEmpty implements IWhiteList {
        @Override
        public boolean isWhiteAction(String action) {
            // Below Android O, every action is treated as whitelisted.
            return true;
        }

        @Override
        public boolean needRegister(ActivityInfo receiverInfo) {
            // Below Android O, no receiver is reported as needing registration, and addWhiteAction
            // below does nothing.
            return false;
        }
        @Override
        public void addWhiteAction(String... actions) {
        }
    }
}
