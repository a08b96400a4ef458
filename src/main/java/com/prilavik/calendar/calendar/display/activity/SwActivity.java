/*
 * Shows a compass screen with five direction presets passed in the intent extra "sw_list". Picking
 * a preset highlights its button, hides all eight direction labels and shows the one matching the
 * preset's direction text. onCreate binds the views, builds a RuleTable over four sensor types and
 * a CompassListener, and selects the first preset. onResume registers the CompassListener's
 * sensors only when its listener list is empty, then adds this activity's callback once. onStop
 * removes the callback and unregisters the sensors once the list is empty again, so the two must
 * stay paired; onPause only stops the rotating images' animations.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.almanac.RatingPromptManager;

import app.ui.adapter.FortuneItem;

import calendar.ui.ActivityHolder;
import calendar.ui.NativeAdActivity;
import calendar.ui.SwModeToggleListener;
import calendar.ui.SwPresetListener;

import compass.CompassListener;

import scale.ScaleListener;

import sensor.RuleTable;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.compass.views.LevelView;
import com.prilavik.calendar.compass.views.RoateImageC;
import com.prilavik.calendar.compass.views.ScaleLayout;

import java.util.ArrayList;

// Displays a compass with a sensor-driven direction indicator
public class SwActivity extends NativeAdActivity implements View.OnClickListener {
    public boolean sensorActive = false;
    public boolean firstSensorRead = true;

    public LevelView levelView;
    public TextView degreeLabel;
    public TextView directionTextSouth;
    public ScaleLayout mScaleLayout;
    public TextView mRingButton;
    public TextView mRingButtonAlt;
    public View mRingPanelLeft;
    public View mRingPanelRight;
    public TextView mDirectionNorth;
    public TextView mDirectionNorthEast;
    public TextView mDirectionEast;
    public TextView mDirectionSouthEast;
    public TextView mDirectionSouth;
    public TextView mDirectionSouthWest;
    public TextView mDirectionWest;
    public TextView mDirectionNorthWest;
    public TextView mSwItemFirst;
    public TextView mSwItemSecond;
    public TextView mSwItemThird;
    public TextView mSwItemFourth;
    public TextView mSwItemFifth;
    public TextView mDegreeText;
    /**
     * showDirection gives the selected button mColorNormal and every other preset button
     * mColorHighlight, so the two roles are the reverse of what the resource names suggest.
     */
    public int mColorNormal;
    public int mColorHighlight;
    public CompassListener mCompassListener;

    public RuleTable sensorHelper;

    public final float[] orientationValues = new float[3];
    /**
     * 36 entries: a run of 24 characters followed by the first 12 of them again, in the same
     * order.
     */
    public final String[] earthlyBranches = new String[]{"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙"};
    public float declinationAngle = -1;

    /**
     * The same instance is added in onResume and removed in onStop, and contains/remove on the
     * listener list match on it, so it must not be replaced between those calls.
     */
    public final ActivityHolder compassCallback = new ActivityHolder(this);

    /**
     * Makes textView the only selected preset button and shows just one direction label for
     * fortuneItem. The preset buttons are reset before the chosen one is styled, so a previous
     * selection never stays highlighted.
     */
    public final void showDirection(TextView textView, FortuneItem fortuneItem) {
        mSwItemFirst.setTextColor(mColorHighlight);
        mSwItemSecond.setTextColor(mColorHighlight);
        mSwItemThird.setTextColor(mColorHighlight);
        mSwItemFourth.setTextColor(mColorHighlight);
        mSwItemFifth.setTextColor(mColorHighlight);
        mSwItemFirst.setBackgroundResource(R.drawable.bg_to_sw_frame_normal);
        mSwItemSecond.setBackgroundResource(R.drawable.bg_to_sw_frame_normal);
        mSwItemThird.setBackgroundResource(R.drawable.bg_to_sw_frame_normal);
        mSwItemFourth.setBackgroundResource(R.drawable.bg_to_sw_frame_normal);
        mSwItemFifth.setBackgroundResource(R.drawable.bg_to_sw_frame_normal);
        textView.setTextColor(mColorNormal);
        textView.setBackgroundResource(R.drawable.bg_to_sw_frame_select);
        // All eight labels are hidden first so that only the label picked below is visible
        // afterwards.
        mDirectionNorth.setVisibility(View.GONE);
        mDirectionNorthEast.setVisibility(View.GONE);
        mDirectionEast.setVisibility(View.GONE);
        mDirectionSouthEast.setVisibility(View.GONE);
        mDirectionSouth.setVisibility(View.GONE);
        mDirectionSouthWest.setVisibility(View.GONE);
        mDirectionWest.setVisibility(View.GONE);
        mDirectionNorthWest.setVisibility(View.GONE);
        String direction = fortuneItem.direction;
        TextView target;
        // Maps the eight direction strings to their labels. A null or empty direction, or any
        // other text, falls back to the north label. For example, "西南" shows mDirectionSouthWest
        // with fortuneItem.label.
        if (!TextUtils.isEmpty(direction)) {
            if ("正北".equals(direction)) {
                target = mDirectionNorth;
            } else if ("东北".equals(direction)) {
                target = mDirectionNorthEast;
            } else if ("正东".equals(direction)) {
                target = mDirectionEast;
            } else if ("东南".equals(direction)) {
                target = mDirectionSouthEast;
            } else if ("正南".equals(direction)) {
                target = mDirectionSouth;
            } else if ("西南".equals(direction)) {
                target = mDirectionSouthWest;
            } else if ("正西".equals(direction)) {
                target = mDirectionWest;
            } else if ("西北".equals(direction)) {
                target = mDirectionNorthWest;
            } else {
                target = mDirectionNorth;
            }
        } else {
            target = mDirectionNorth;
        }
        target.setText(fortuneItem.label);
        target.setVisibility(View.VISIBLE);
        // With title "A" and direction "正北" this reads "A[正北]"; a null direction is concatenated
        // as "A[null]" even though the north label was used.
        mDegreeText.setText(fortuneItem.title + "[" + fortuneItem.direction + "]");
    }

    /**
     * Only the close button is acted on; clicks from any other view id are ignored.
     */
    public void eventTouch(View view) {
        int id = view.getId();
        if (id == R.id.activity_close) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        findViewById(R.id.activity_close).setOnClickListener(this);
        // One RuleTable is built over the system SensorManager and given four sensor types, one
        // array per call.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorHelper = new RuleTable(this, sensorManager);
        sensorHelper.addSensorTypes(new int[]{Sensor.TYPE_ORIENTATION});
        sensorHelper.addSensorTypes(new int[]{Sensor.TYPE_MAGNETIC_FIELD});
        sensorHelper.addSensorTypes(new int[]{Sensor.TYPE_PRESSURE});
        sensorHelper.addSensorTypes(new int[]{Sensor.TYPE_ACCELEROMETER});

        degreeLabel = (TextView) findViewById(R.id.tv_degree);
        directionTextSouth = (TextView) findViewById(R.id.tv_direction);

        // The compass layout is given its dial drawable and mode 1, and scaling and moving are
        // turned off.
        mScaleLayout = (ScaleLayout) findViewById(R.id.sl_compass);
        mScaleLayout.setWp(R.drawable.img_to_sw_pan_up);
        mScaleLayout.setMode(1);
        mScaleLayout.setDefaultTxszDraw(false);
        mScaleLayout.setCanScaleAndMove(false);
        mScaleLayout.setListener(new ScaleListener());

        mRingButton = (TextView) findViewById(R.id.ring_btn);
        // Both ring buttons share the SwModeToggleListener class and differ only by the index
        // passed, 0 or 1.
        mRingButton.setOnClickListener(new SwModeToggleListener(this, 0));
        levelView = (LevelView) findViewById(R.id.level_view);

        mRingButtonAlt = (TextView) findViewById(R.id.ring_btn_alt);
        mRingPanelLeft = findViewById(R.id.ring_btn_panel);
        mRingPanelRight = findViewById(R.id.ring_btn_panel_0);
        mRingButtonAlt.setOnClickListener(new SwModeToggleListener(this, 1));

        mDirectionNorth = (TextView) findViewById(R.id.direction_n);
        mDirectionNorthEast = (TextView) findViewById(R.id.direction_ne);
        mDirectionEast = (TextView) findViewById(R.id.direction_e);
        mDirectionSouthEast = (TextView) findViewById(R.id.direction_se);
        mDirectionSouth = (TextView) findViewById(R.id.direction_s);
        mDirectionSouthWest = (TextView) findViewById(R.id.direction_sw);
        mDirectionWest = (TextView) findViewById(R.id.direction_w);
        mDirectionNorthWest = (TextView) findViewById(R.id.direction_nw);
        mSwItemFirst = (TextView) findViewById(R.id.sw_item_first);
        mSwItemSecond = (TextView) findViewById(R.id.sw_item_second);
        mSwItemThird = (TextView) findViewById(R.id.sw_item_third);
        mSwItemFourth = (TextView) findViewById(R.id.sw_item_fourth);
        mSwItemFifth = (TextView) findViewById(R.id.sw_item_fifth);
        mDegreeText = (TextView) findViewById(R.id.degree_text);

        mColorNormal = getResources().getColor(R.color.sw_item_normal_color);
        mColorHighlight = getResources().getColor(R.color.sw_item_check_color);

        // The CompassListener gets its own SensorManager reference; its sensors are registered in
        // onResume, not here.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        SensorManager sensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mCompassListener = new CompassListener(windowManager, sensorMgr);

        ArrayList<FortuneItem> fortuneItems = getIntent().getParcelableArrayListExtra("sw_list");
        // Presets are wired only when exactly five items arrive. A missing extra or any other
        // count leaves the buttons without text from the intent, without listeners and with no
        // direction shown. Each listener receives its item and its position, 0 to 4.
        if (fortuneItems != null && fortuneItems.size() == 5) {
            FortuneItem item0 = fortuneItems.get(0);
            mSwItemFirst.setText(item0.title);
            mSwItemFirst.setOnClickListener(new SwPresetListener(this, item0, 0));
            FortuneItem item1 = fortuneItems.get(1);
            mSwItemSecond.setText(item1.title);
            mSwItemSecond.setOnClickListener(new SwPresetListener(this, item1, 1));
            FortuneItem item2 = fortuneItems.get(2);
            mSwItemThird.setText(item2.title);
            mSwItemThird.setOnClickListener(new SwPresetListener(this, item2, 2));
            FortuneItem item3 = fortuneItems.get(3);
            mSwItemFourth.setText(item3.title);
            mSwItemFourth.setOnClickListener(new SwPresetListener(this, item3, 3));
            FortuneItem item4 = fortuneItems.get(4);
            mSwItemFifth.setText(item4.title);
            mSwItemFifth.setOnClickListener(new SwPresetListener(this, item4, 4));
            // The first preset starts selected, which also fills mDegreeText.
            showDirection(mSwItemFirst, item0);
        }

        // The instance is obtained before the static default config is read; the getClass result
        // is discarded.
        RatingPromptManager.getInstance(this).getClass();
        loadAd(RatingPromptManager.getDefaultConfig().swAdId, (FrameLayout) findViewById(R.id.ad_view));
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A local copy of the field is null-checked, and each rotating image is checked on its own
        // because either may be null.
        ScaleLayout scaleLayout = mScaleLayout;
        if (scaleLayout != null) {
            RoateImageC left = scaleLayout.leftRotateImage;
            if (left != null) {
                left.clearAnimation();
            }
            RoateImageC right = scaleLayout.rightRotateImage;
            if (right != null) {
                right.clearAnimation();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CompassListener compassListener = mCompassListener;
        if (compassListener != null) {
            ArrayList<ActivityHolder> listeners = compassListener.listeners;
            // Sensors are registered only when no callback is listening yet, so resuming never
            // registers the same listener twice. The period 100000 is in microseconds, so events
            // arrive about every 0.1 s.
            if (listeners.isEmpty()) {
                Sensor sensor = compassListener.primarySensor;
                int magSensor = sensor != null ? 1 : 0;
                SensorManager mgr = compassListener.sensorManager;
                // When the primary sensor exists it is used alone; otherwise both fallback sensors
                // are registered together.
                if (magSensor != 0) {
                    mgr.registerListener(compassListener, sensor, 100000);
                } else {
                    mgr.registerListener(compassListener, compassListener.fallbackSensorFirst, 100000);
                    mgr.registerListener(compassListener, compassListener.fallbackSensorSecond, 100000);
                }
            }
            // The contains check keeps repeated resumes from adding this callback more than once.
            if (!listeners.contains(compassCallback)) {
                listeners.add(compassCallback);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompassListener compassListener = mCompassListener;
        if (compassListener != null) {
            ActivityHolder callback = compassCallback;
            if (callback != null) {
                ArrayList<ActivityHolder> listeners = compassListener.listeners;
                // The callback is removed first so that the empty check below sees whether any
                // other listener remains.
                listeners.remove(callback);
                if (listeners.isEmpty()) {
                    Sensor sensor = compassListener.primarySensor;
                    int magSensor = sensor != null ? 1 : 0;
                    SensorManager mgr = compassListener.sensorManager;
                    // Unregisters with the same primary-or-fallback choice as onResume, so each
                    // registration made there is undone. Sensors stay registered while the
                    // activity is only paused.
                    if (magSensor != 0) {
                        mgr.unregisterListener(compassListener, sensor);
                    } else {
                        mgr.unregisterListener(compassListener, compassListener.fallbackSensorFirst);
                        mgr.unregisterListener(compassListener, compassListener.fallbackSensorSecond);
                    }
                }
            }
        }
    }
}
