/*
 * Collects device details as strings: free space on external storage and on the data partition,
 * the first IPv4 address, the wlan0 hardware address, the network type, the Wi-Fi BSSID, the boot
 * time and the first line of /proc/cpuinfo. Each method is static and stands alone, with no state
 * shared between calls. Most methods swallow errors and return a fallback instead: an empty
 * string, "0" for sizes or a fixed placeholder address. getNetworkType can also return null. The
 * two Context methods that read network state first check a permission through
 * isPermissionMissing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class DeviceInfo {
    /**
     * Every method is static, so nothing reads this shared instance.
     */
    public static DeviceInfo INSTANCE = new DeviceInfo();

    public static String getExternalStorageAvailableSize() {
        long size = 0L;
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File space = null;
                // The storage directory getter is looked up by a decoded method name and invoked
                // reflectively as a static call on Environment.
                String sc = new String(StringCodec.decode("Z2V0RXh0ZXJuYWxTdG9yYWdlRGlyZWN0b3J5"));
                try {
                    space = (File) Environment.class.getMethod(sc).invoke(null);
                } catch (Exception e) {
                }
                // If the reflective call fails, space stays null and getPath throws. The outer
                // catch then leaves size at 0, so the result is "0".
                StatFs stat = new StatFs(space.getPath());
                // Both factors are widened to long before multiplying: 4096-byte blocks times
                // 1,000,000 free blocks is 4,096,000,000, which is beyond int range.
                size = ((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks());
            }
        } catch (Throwable e) {
        }
        return String.valueOf(size);
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in the system's interface order. IPv6
            // addresses are skipped, and if none is found or an error occurs the result is empty.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address)) {
                        return nextElement.getHostAddress().toString();
                    }
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getWifiMacAddress() {
        // Fixed placeholder, returned when there is no wlan0 interface, when it has no hardware
        // address, or when the lookup fails.
        String strMac = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (all == null) {
                return strMac;
            }
            for (NetworkInterface nif : all) {
                if (nif != null && nif.getName() != null && nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "02:00:00:00:00:00";
                    }
                    StringBuilder res1 = new StringBuilder();
                    byte[] bytes = macBytes;
                    int length = bytes.length;
                    for (int i = 0; i < length; i++) {
                        // Masking with 255 turns signed bytes into 0..255, so byte -1 prints as
                        // "FF". Each byte gets a trailing colon, giving e.g. "0A:FF:" before the
                        // last colon is dropped.
                        res1.append(String.format("%02X:", new Object[]{Integer.valueOf(bytes[i] & 255)}));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Throwable e) {
        }
        return strMac;
    }

    public static boolean isPermissionMissing(Context context, String permission) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so any other value counts as
        // missing.
        return !(context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0);
    }

    public static String getNetworkType(Context context) {
        String netType = null;
        if (isPermissionMissing(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null) {
                // Type 1 is Wi-Fi and type 0 is mobile; for mobile, the subtype picks a generation
                // label, with subtype 13 (LTE) giving "4G". Any other type, or no active network,
                // leaves the result null.
                if (networkInfo.getType() == 1) {
                    netType = "WIFI";
                } else if (networkInfo.getType() == 0) {
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            netType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            netType = "3G";
                            break;
                        case 13:
                            netType = "4G";
                            break;
                        default:
                            netType = "UNKNOW";
                            break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return netType;
    }

    public static String getWifiBssid(Context context) {
        if (isPermissionMissing(context, "android.permission.ACCESS_WIFI_STATE")) {
            return "";
        }
        String bssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            String bssid2 = "";
            if (wifiManager.isWifiEnabled()) {
                // getBSSID can return null; the check below maps that to an empty string, and
                // disabled Wi-Fi also gives an empty string.
                bssid2 = wifiManager.getConnectionInfo().getBSSID();
            }
            bssid = bssid2;
        } catch (Throwable e) {
        }
        if (bssid != null) {
            return bssid;
        }
        return "";
    }

    public static String getBootTime() {
        try {
            // Wall-clock time minus time since boot gives the boot instant in milliseconds:
            // 1,000,500,123 − 400,000 = 1,000,100,123, which becomes "1000100000".
            long boot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // rounded down to whole seconds
            return "" + (boot - (boot % 1000));
        } catch (Throwable e) {
            return "";
        }
    }

    // Value part of the first line of /proc/cpuinfo
    public static String getCpuInfo() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            // Splits at the first colon followed by whitespace, with a limit of 2, so "name : X1"
            // yields "X1". A null first line throws and is caught, and the method ends with an
            // empty string.
            String[] arrayOfString = br.readLine().split(":\\s+", 2);
            if (arrayOfString != null && arrayOfString.length > 1) {
                String cpuInfo = arrayOfString[1];
                try {
                    fr.close();
                } catch (Throwable ignored) {
                }
                try {
                    br.close();
                } catch (Throwable ignored) {
                }
                return cpuInfo;
            }
            try {
                fr.close();
            } catch (Throwable ignored) {
            }
        } catch (Throwable e) {
            if (fr != null) {
                try {
                    fr.close();
                } catch (Throwable ignored) {
                }
            }
            if (br == null) {
                return "";
            }
        }
        // Reached when the first line has no such separator, or after a caught error with br
        // already open; both cases end in an empty string.
        try {
            br.close();
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDataAvailableSize() {
        long size = 0;
        try {
            // Uses the same long block arithmetic as the external-storage size, applied to the
            // data directory; failures give "0".
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            size = ((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks());
        } catch (Throwable e) {
        }
        return String.valueOf(size);
    }
}
