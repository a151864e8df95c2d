/*
 * Shows the strength of the magnetic field as a number with two decimals and a microtesla unit.
 * onCreate binds the text view and the sensor manager. onResume registers this activity for the
 * default magnetometer and onPause unregisters it, so the reading only updates while the screen is
 * in the foreground. Each event's three axis values become the length of the field vector, so (3,
 * 4, 0) shows 5.00.
 */
package com.selreto.gold.G2020;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selreto.gold.detector.goldfinder.R;

import java.util.Locale;

/**
 * Digital detector: shows the magnetometer's field strength in digits. Sensor callbacks arrive
 * only between onResume and onPause.
 */
public class Gold_Digital_searching extends AppCompatActivity
        implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView valueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_searching);

        valueText = findViewById(R.id.digital_value);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced across every
        // resume and pause.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The length of the field vector, so (30, 40, 0) gives 50; the float products are
            // widened to double for the square root.
            double magnitude = Math.sqrt(x * x + y * y + z * z);
            // Locale.US keeps the '.' separator in every device locale.
            valueText.setText(String.format(Locale.US, "%.2f", magnitude) + " " + getString(R.string.unit_microtesla));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
