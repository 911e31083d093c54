/*
 * Caches the battery charge as a whole percentage in batteryLevel, read from the sticky
 * battery-changed broadcast at most once per 120-second window. After each read it asks the
 * activity to redraw its status on the UI thread, skipping this if the activity has been
 * destroyed.
 */
package com.talmebex.maestro.resource;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.talmebex.maestro.main.MainActivity;

public class MBattery {
    private MainActivity m;
    public int batteryLevel;
    private long timeLast;

    public MBattery (MainActivity m) {
        this.m = m;
        timeLast = 0;
        updateBatteryLevel();
    }

    public void updateBatteryLevel () {
        // refresh at most every 120 seconds
        long timeNow = System.nanoTime()/1000000000;
        if (timeNow - timeLast > 120) {
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering with a null receiver only returns the current sticky battery intent, so
            // nothing stays registered afterwards.
            Intent battery = m.registerReceiver(null, iFilter);
            int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // Level divided by scale gives a fraction that is then scaled to percent, e.g. level
            // 45 with scale 100 gives 0.45, then 45.
            float iBattery = level / (float) scale;
            timeLast = timeNow;
            batteryLevel = (int) (iBattery * 100);
            m.runOnUiThread(new Runnable() {
                public void run() {
                    if (!m.isDestroyed()) {
                        m.invalidateStatus();
                    }
                }
            });
        }
    }


}
