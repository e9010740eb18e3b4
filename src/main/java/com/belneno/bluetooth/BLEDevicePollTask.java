/*
 * Runs on the Timer thread that parseStatus starts once a device links, after 100 ms and then
 * every 500 ms, until onDisconnect or a new link cancels it.
 */
package com.belneno.bluetooth;

import java.util.TimerTask;

/**
 * Periodically polls the device and lets pending targets fall back to the measured values.
 */
public class BLEDevicePollTask extends TimerTask {
    public final BLEDevice device;

    public BLEDevicePollTask(BLEDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        // Requests status only while fewer than 3 commands are queued: 81 on protocol 1; on
        // protocol 2, 66, preceded by an empty-payload frame while running.
        if (device.commands.size() < 3) {
            if (device.mProtocol == 1) {
                device.send(new byte[]{81});
            } else if (device.mProtocol == 2) {
                if (device.state == BLEDevice.STATE_RUNNING){
                    device.send(new byte[]{});
                }
                device.send(new byte[]{66});
            }
        }
        // Ticks count down once per run; when they reach zero, or already were zero, the target
        // takes the measured value, while negative ticks leave it alone.
        if (device.target.speedTicks == 0 || (device.target.speedTicks > 0 && --device.target.speedTicks == 0)) {
            device.target.speed = device.value.speed;
        }
        if (device.target.inclineTicks == 0 || (device.target.inclineTicks > 0 && --device.target.inclineTicks == 0)) {
            device.target.incline = device.value.incline;
        }
        if (device.target.levelTicks == 0 || (device.target.levelTicks > 0 && --device.target.levelTicks == 0)) {
            device.target.level = device.value.level;
        }

    }
}
