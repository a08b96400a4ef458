/*
 * Runs a spirit-level screen that turns raw sensor values into pitch and roll angles and draws
 * them on a LevelView. onCreate registers sensors through RuleTable and wires the buttons.
 * onResume reloads calibration and display preferences and starts the sensors, and onPause stops
 * them, so readings arrive only while the screen is in the foreground. Each sensor event adds a
 * reading to a five-sample moving average, and updateLevel turns that average into what the view
 * draws. Dialogs are built on demand from numeric ids shared by showDialog, the options menu and
 * onCreateDialog.
 */
package com.prilavik.calendar.leveler.activity;

import app.almanac.RatingPromptManager;

import app.almanac.adapter.ActionClickListener;

import base.BaseActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.prilavik.calendar.R;
import com.prilavik.calendar.leveler.views.LevelView;

import sensor.RuleTable;

import leveler.ButtonClickListener;

import leveler.DialogClickListener;

public class LevelerAct extends BaseActivity implements SensorEventListener {
	
    public final String className = LevelerAct.this.getClass().getSimpleName();
  
	/**
	 * Created in onCreate; the status returned by registerSensors is passed back unchanged to
	 * startSensor and stopSensor.
	 */
	public RuleTable sensorHelper;
	
	public LevelView levelView;
	
	public RelativeLayout rootLayout;

	public ImageButton modeButton;
	
	public ImageButton themeButton;
	
	public ImageButton colorButton;
	
	public float pitch = 0.0f;
	public float roll = 0.0f;
	/**
	 * Calibration offsets, reloaded from preferences on every onResume.
	 */
	public float pitchOffset;
	public float rollOffset;
	/**
	 * Added in updateLevel; they start at zero and no shown code changes them.
	 */
	public float pitchBias = 0.0f;
	public float rollBias = 0.0f;

	public int sensorStatus;
	// Last five pitch (row 0) and roll (row 1) readings
	public final float[][] history = new float[2][5];
	
	public boolean unusedFlag = false;
	public boolean keepScreenOn = false;
	
	public int mode;
	public int colorIndex;
	public String theme;
	
    @SuppressWarnings("deprecation")
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leveler);       
        
        sensorHelper = new RuleTable(this, (SensorManager)getSystemService(Context.SENSOR_SERVICE));     
        // A result of 0 opens dialog 100, which reports that no sensor was found.
        sensorStatus = sensorHelper.registerSensors(new int[]{
        	Sensor.TYPE_GRAVITY,
        	Sensor.TYPE_ORIENTATION,
        	Sensor.TYPE_ACCELEROMETER,
        });
        if (sensorStatus == 0) {     
        	 showDialog(100);
        }
    
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        
        levelView = (LevelView) findViewById(R.id.levelView);
		modeButton = (ImageButton) findViewById(R.id.modeButton);
		themeButton = (ImageButton) findViewById(R.id.themeButton);
        colorButton = (ImageButton) findViewById(R.id.colorButton);
        
        // Each button shares one listener class and is told apart by its code: mode is 0, theme is
        // 1 and color is 2.
        modeButton.setOnClickListener(new ButtonClickListener(this, 0));    
        themeButton.setOnClickListener(new ButtonClickListener(this, 1));        
        colorButton.setOnClickListener(new ButtonClickListener(this, 2));
        
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }
    
    @Override
    public final Dialog onCreateDialog(int id) {      
        Dialog dialog;       	
        AlertDialog.Builder builder;
        
        String[] colorChoice = getResources().getStringArray(R.array.colorChoice);
        
        // Ids 2 and 3 match the menu item ids, so a menu choice maps directly to a dialog; any
        // unknown id yields null.
        switch(id) {
        case 100: {       	
        	builder = new AlertDialog.Builder(this);
        	builder.setTitle(R.string.noSensorFound);
        	builder.setMessage(R.string.deviceDoesntSupportSensors);
        	builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 2));
        	dialog = builder.create();
        	break;
        }
        case 2:
        	builder = new AlertDialog.Builder(this);  	
        	builder.setTitle(R.string.color);
        	builder.setItems(colorChoice, new DialogClickListener(this, 0));		
        	dialog = builder.create();
        	break;
        case 3:
        	builder = new AlertDialog.Builder(this);
        	builder.setTitle(R.string.aboutTitle);
        	builder.setMessage(R.string.aboutExplain);
        	builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 1));
        	builder.setNegativeButton(R.string.quit, new ActionClickListener(3));
        	dialog = builder.create();
        	break;
        default:
        	dialog = null;
        }
        return dialog;
    }
	
	@Override
    public final boolean onCreateOptionsMenu(Menu menu) {     
        boolean result = super.onCreateOptionsMenu(menu);    
        // Item ids 2 and 3 are the same ids that onOptionsItemSelected passes to showDialog.
        menu.add(0, 2, 0, R.string.colors).setIcon(R.drawable.ic_menu_colors);
        menu.add(0, 3, 0, R.string.about).setIcon(R.drawable.ic_menu_info);	
        return result;
    }

	@Override
    public final boolean onOptionsItemSelected(final MenuItem item) {	
        // Every branch returns false, including ids 2 and 3 after their dialog is shown.
        switch (item.getItemId()) {
        case 1:
        	return false;
        case 2:
        	showDialog(2);
        	return false;
        case 3:
        	showDialog(3);
        	break;
        }
        return false;
    }
             
	@Override
    public final void onResume() {    
        super.onResume();        			
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		pitchOffset = preferences.getFloat("pref_leveler_cali_pitch", 0.0f);
		rollOffset = preferences.getFloat("pref_leveler_cali_roll", 0.0f);     
		keepScreenOn = preferences.getBoolean("pref_leveler_keep_screen_on", false);
		
		mode = preferences.getInt("pref_leveler_mode", 0);
		colorIndex = preferences.getInt("pref_leveler_color", 0);
		theme = preferences.getString("pref_leveler_theme", "light");
		
		// Values above 1 fall back to 0, so the view receives mode 0 or 1 unless the stored value
		// is negative.
		if(mode > 1) {
			mode = 0;
		}
	
		if(keepScreenOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	
		if(theme.equals("dark")) {
			rootLayout.setBackgroundColor(getResources().getColor(R.color.dark));
		}
		else {
			rootLayout.setBackgroundColor(getResources().getColor(R.color.light));
		}
	
		// Clears the last reading before the sensors restart. With pitchOffset 2.5 and pitchBias
		// 0, the view shows a pitch of 2.5 until the first event arrives.
		updateLevel(0.0f, 0.0f);
		sensorHelper.startSensor(sensorStatus);
		levelView.setMode(mode);
		levelView.setColor(colorIndex);	
		levelView.setTheme(theme);
		levelView.invalidate();
			
		// Tint the color button according to the current level color selection

		switch (colorIndex) {
		// A colorIndex outside 0 to 2 leaves the button's previous filter in place.
		case 0:
			colorButton.setColorFilter(getResources().getColor(R.color.greenLight));
			break;
		case 1:
			colorButton.setColorFilter(getResources().getColor(R.color.blueLight));
			break;
		case 2:
			colorButton.setColorFilter(getResources().getColor(R.color.redLight));
			break;
		}
	}

	@Override
    public final void onStop() {
        super.onStop();
        Log.i(className, "onStop()");
	}
	
	@Override
    public final void onPause() {
        super.onPause();
        // Balances startSensor in onResume, using the same status value.
        sensorHelper.stopSensor(sensorStatus);
        Log.i(className, "onPause()");
    }
    
    @Override 
    public final void onDestroy() {
    	super.onDestroy();
    	Log.i(className, "onDestroy()");
	}

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
    
    @Override
    public final void onSensorChanged(final SensorEvent event) {
    		
		// Pitch and roll angles from the sensor values
		final float pitchAccel = (float)Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
		// Lying flat with values (0, 0, 9.81) gives 0 degrees for both angles. When values[1]
		// equals values[2], pitch is 45 degrees.
		final float rollAccel = (float)Math.toDegrees(Math.atan2(event.values[0], event.values[2]));
			
		// Copying first lets each slot read its neighbour's old value during the shift. Only rows
		// 0 and 1 of this 5x5 array are used.
		float[][] histories = new float[5][5];
		float[] average = new float[2];
	
		for (int i = 0; i < 5; i++) {
			
			histories[0][i] = history[0][i];
			histories[1][i] = history[1][i];
		}
	
		// Shift the history one step to drop the oldest reading
		for (int i = 0; i < 4; i++) {
			
			history[0][i] = histories[0][i + 1];
			history[1][i] = histories[1][i + 1];
		}
			
		// The newest reading goes in slot 4, so slot 0 always holds the oldest of the five.
		history[0][4] = pitchAccel;
		history[1][4] = rollAccel;
			
		for (int i = 0; i < 5; i++) {
			
			average[0] = average[0] + history[0][i];
			average[1] = average[1] + history[1][i];
		}
			
		// History starts at zero, so the average builds up gradually. If the first reading is 10,
		// the average is 2, and it reaches 10 only after five such readings.
		average[0] = average[0]/5;
		average[1] = average[1]/5;		
	
		Log.d(className, "average[0] = " + average[0] + "  average[1] = " + average[1]);	
		updateLevel(average[0], average[1]);
    }
    
    /**
     * Stores the raw angles, then draws bias plus offset minus angle. For example, pitch 3 with
     * offset 1 and bias 0 draws -2. Drawing is skipped while levelView is null.
     */
    public final void updateLevel(float newPitch, float newRoll) {
		
		pitch = newPitch;
		roll = newRoll;
		
		if (levelView != null) {
			levelView.setPitch(pitchBias + pitchOffset - pitch);
			levelView.setRoll(rollBias + rollOffset - roll);
			levelView.invalidate();
		}
	}
}
