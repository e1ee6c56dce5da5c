/*
 * Tracks whether the device lies face down by listening to the accelerometer and keeping the
 * latest result in a shared static flag that isDeviceFaceDown reads. The flag starts false and
 * only changes after register has attached the listener and the first sensor event arrives.
 */
package app.broadcast;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.strings.StringLookup;

public class FaceDownDetector {
    public static boolean deviceFaceDown = false;
    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    private static SensorEventListener listener;

    public static boolean isDeviceFaceDown() {
        return deviceFaceDown;
    }
    public static void register(Context ctx) {
        sensorManager = (SensorManager) ctx.getSystemService(StringLookup.lookupStringFlagged("19433"));
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // If the device has no accelerometer, no listener is registered and the flag keeps
        // whatever value it already had.
        if( accelerometer != null ) {
            listener = new SensorEventListener(){
                @Override
                public void onSensorChanged(SensorEvent sensorEvent) {
                    // Face down when the z-axis acceleration is below -9
                    deviceFaceDown = !(sensorEvent.values[2] >= -9f);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
            sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
}
