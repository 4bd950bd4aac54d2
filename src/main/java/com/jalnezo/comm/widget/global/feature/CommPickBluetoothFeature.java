/*
 * Lets the user pick one bonded Bluetooth device for the widget and keeps its address and name in
 * the widget style under "bluetooth_address" and "bluetooth_name". listBondedDevices reads the
 * default adapter's bonded set and calls the hidden BluetoothDevice methods isConnected and
 * getBatteryLevel by reflection. showPickDialog turns that list into tappable rows, and a tap
 * sends both keys through notifyStyle and closes the dialog. clearDevice removes both keys.
 * onStyleChange shows the chosen-name row only while a non-empty name is stored.
 */
package com.jalnezo.comm.widget.global.feature;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePickBluetoothBinding;
import com.jalnezo.comm.widget.global.databinding.DialogPickBluetoothBinding;
import com.jalnezo.comm.widget.global.databinding.DialogPickBluetoothItemBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import unnamed.PermissionUtils;
import unnamed.WidgetStyle;

public class CommPickBluetoothFeature extends AbsVBFeature<CommViewFeaturePickBluetoothBinding> {

    /**
     * Plain holder for one bonded device as read by listBondedDevices; level is whatever
     * getBatteryLevel returned.
     */
    public static final class DeviceInfo {
        public String address;
        public String name;

        public boolean isConnected;

        /**
         * 电量
         */
        public int level;

        @Override
        public final String toString() {
            return "BluetoothDeviceInfo{" +
                    "address='" + address + '\'' +
                    ", name='" + name + '\'' +
                    ", isConnected=" + isConnected +
                    ", level=" + level +
                    '}';
        }
    }

    /**
     * Returns an empty list when the device has no Bluetooth adapter, so callers never receive
     * null.
     */
    public static ArrayList<DeviceInfo> listBondedDevices() {
        BluetoothAdapter adapt = BluetoothAdapter.getDefaultAdapter();
        if (adapt == null) {
            return new ArrayList<>();
        }

        ArrayList<DeviceInfo> list = new ArrayList<>();
        try {
            // 获取所有已配对设备

            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            // 内部隐藏的方法，设置权限
            method.setAccessible(true);

            //maybe null
            Set<BluetoothDevice> devices = adapt.getBondedDevices();
            // The hidden methods are looked up again on each pass; a failed lookup or invoke on
            // any device stops the loop.
            for (BluetoothDevice device : devices) {

                //电量
                Method batteryLevelMethod = BluetoothDevice.class.getDeclaredMethod("getBatteryLevel");
                batteryLevelMethod.setAccessible(true);
                Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                isConnectedMethod.setAccessible(true);
                if (device != null) {
                    // The reflective results are unboxed directly, so a null return throws and
                    // ends the scan in the catch below.
                    boolean isConnected = (Boolean) isConnectedMethod.invoke(device);
                    int level = (int) batteryLevelMethod.invoke(device);

                    String name = device.getName();  //device name

                    String address = device.getAddress();
                    DeviceInfo info = new DeviceInfo();
                    info.address = address;
                    info.name = name;
                    info.isConnected = isConnected;
                    info.level = level;
                    list.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Below API 31 there is no runtime BLUETOOTH_CONNECT permission, so this returns true without
     * checking.
     */
    public static boolean hasBluetoothConnectPermission(Context context) {
        // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12
            return PermissionUtils.hasPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.clear.setOnClickListener(v -> clearDevice());

        vb.selectAction.setOnClickListener(v -> showPickDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A missing key yields null, which TextUtils.isEmpty treats like "" and hides the row.
        String bluetoothName = style.get(null, String.class, "bluetooth_name");
        if (TextUtils.isEmpty(bluetoothName)) {
            vb.wrapApk.setVisibility(View.GONE);
        } else {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.bluetoothName.setText(bluetoothName);
        }
    }

    /** Forgets the chosen device: its address and name leave the style. */
    public final void clearDevice() {
        // WidgetStyle.put skips null values, so the keys are removed from the style itself.
        getStyle().remove("bluetooth_address");
        getStyle().remove("bluetooth_name");
        notifyStyle();
    }

    public final void showPickDialog() {
        DialogPickBluetoothBinding binding = DialogPickBluetoothBinding.inflate(LayoutInflater.from(getContext()));
        // Clears any children the inflated layout already holds, so only the device rows added
        // below appear.
        binding.layout.removeAllViews();
        CommAlertDialog dialog =
                new CommAlertDialog(getContext(), false)
                        .setTitle(R.string.pick_bluetooth)
                        .setContentView(binding.getRoot())
                        .setFirstBtn(R.string.close, (dialog1, button) -> dialog1.dismiss())
                        .show();

        // Devices are read after the dialog is shown; with no adapter or no bonded devices, the
        // dialog holds only the title and the close button.
        ArrayList<DeviceInfo> devices = listBondedDevices();
        for (DeviceInfo info : devices) {
            DialogPickBluetoothItemBinding binding1 = DialogPickBluetoothItemBinding.inflate(LayoutInflater.from(getContext()));
            binding1.nameTv.setText(info.name);
            binding1.nameTv.setTag(info.address);
            binding1.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Address and name go out in one map, so one notification updates both keys
                    // together.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("bluetooth_address", info.address);
                    params.put("bluetooth_name", info.name);
                    notifyStyle(params);
                    dialog.dismiss();
                }
            });

            binding.layout.addView(binding1.getRoot());
        }
    }
}
