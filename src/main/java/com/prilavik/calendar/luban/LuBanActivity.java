/*
 * Runs a full-screen ruler screen with two modes, 2 and 3, and a cm or mm unit. onCreate starts in
 * mode 3 and cm, loads the mode's ruler and flag images through loadMarkers, and attaches touch
 * listeners to the mode arrows, the preview, the scroll area, the unit radios and five slider
 * tracks. updateRuler turns a horizontal offset into a scale value and writes it to the centre
 * label, the four neighbour labels and the input box. It also splits the value by pixelsPerUnit
 * and passes the remainder, or an explicit override, to e_2 for the result strings and the HTML
 * preview. onRequestPermissionsResult handles two storage-permission request codes with a
 * rationale dialog or a toast.
 */
package com.prilavik.calendar.luban;

import com.prilavik.calendar.R;

import gestures.RulerGestureListener;

import dialogs.DialogClickListener;

import base.BaseActivity;

import views.RulerRunnable;

import app.ui.calendar.ZeriHelper;

import app.almanac.RatingPromptManager;

import display.DisplayCutoutHelper;

import app.luban.listeners.ButtonTouchListener;
import app.luban.listeners.RulerScrollTouchListener;
import app.luban.listeners.InputEditorActionListener;
import app.luban.listeners.StoragePermissionDialogListener;
import app.luban.listeners.UnitSwitchClickListener;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.l_2;

import com.bumptech.glide.e_2;

import java.util.Locale;

public class LuBanActivity extends BaseActivity{
    /**
     * Static, so it is shared by every instance; it starts at 0 and is not assigned in this class.
     * It must be set before updateRuler runs, since at 0 the scale formula divides by zero and
     * every segment width is 0.
     */
    public static int rulerWidth = 0;
    /**
     * Selects both the image set in loadMarkers and the tick division and e_2 calls in
     * updateRuler; only 2 and 3 have their own branches.
     */
    public int mode;

    public TextView centerLabel;//中心
    public TextView minusOneLabel;//左１つ
    public TextView plusOneLabel;//右１つ
    public TextView minusTwoLabel;//左２つ
    public TextView plusTwoLabel;//右２つ
    public TextView previewText;//测量结果

    /**
     * Whole number of ruler widths added to the fractional scroll position in updateRuler before
     * scaling.
     */
    public int offset;
    /**
     * Serves both as the factor that turns ruler widths into scale units and as the span whose
     * remainder updateRuler passes to e_2.
     */
    public float pixelsPerUnit;
    public int paddingLeft;
    public int paddingRight;



    public RelativeLayout sliderTrackA;
    public RelativeLayout sliderTrackB;
    public RelativeLayout sliderTrackC;
    public RelativeLayout sliderTrackD;
    public RelativeLayout sliderTrackE;

    public ImageView leftArrow;
    public ImageView rightArrow;//left right按钮
    public ImageView flagImage;
    public ImageView hintImage;

    public ImageView topImage;
    public ImageView middleImage;
    public ImageView bottomImage;

    public float pixelOffset;
    public HorizontalScrollView scroller;
    /**
     * Compared by exact string in updateRuler; only "cm" and "mm" produce any label updates.
     */
    public String unitMode;
    public EditText valueInput;
    public View touchArea;//触摸区域，用户刻度尺移动所用
    public RadioButton cmRadio;//cm单选框
    public RadioButton mmRadio;//mm单选框
    /**
     * inputCm is filled from the input box when mode is 2 and inputMm when mode is 3, whatever
     * unitMode is at the time.
     */
    public String inputCm, resultText, resultLabel, inputMm;
    /**
     * 当前value
     */
    public float currentValue;

    /**
     * Locale.US fixes the decimal separator as '.', which roundToTenth needs when it parses the
     * text back; for example, formatNumber(1, 87.3f) gives "87.3" and formatNumber(0, 873.4f)
     * gives "873".
     */
    public static String formatNumber(int decimalPlaces, float value) {
        return String.format(Locale.US, "%." + decimalPlaces + "f", value);
    }

    /**
     * Rounds through the text form, so for example 9.699997f becomes "9.7" and then 9.7f.
     */
    public static float roundToTenth(float value) {
        return Float.parseFloat(String.format(Locale.US, "%.1f", value));
    }

    public LuBanActivity() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the layout is inflated into the
        // full-screen window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_luban);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Display cutouts were added in API 28, so the helper and setAttributes run only from that
        // level on.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.setCutoutMode(params);
            getWindow().setAttributes(params);
        }
        // 初始化手势检测器，RulerGestureListener 是自定义的手势监听类
        new RulerGestureListener(3, this);
        new GestureDetector(this, new RulerGestureListener(3, this));
        // 初始化控件：左右按钮、各个显示位置的文本框
        leftArrow = (ImageView) findViewById(R.id.luban_mode_dinglan);
        rightArrow = (ImageView) findViewById(R.id.luban_mode_luban);
        // 设置按钮的触摸事件处理器
        leftArrow.setOnTouchListener(new ButtonTouchListener(this,0));
        rightArrow.setOnTouchListener(new ButtonTouchListener(this,1));
        // 初始化中央标签和左右标签
        centerLabel = (TextView) findViewById(R.id.luban_label_center); // 中央
        minusOneLabel = (TextView) findViewById(R.id.luban_label_minus1); // 负一
        plusOneLabel = (TextView) findViewById(R.id.luban_label_plus1); // 正一
        minusTwoLabel = (TextView) findViewById(R.id.luban_label_minus2); // 负二
        plusTwoLabel = (TextView) findViewById(R.id.luban_label_plus2); // 正二
        // 初始化预览和结果文本框
        previewText = (TextView) findViewById(R.id.luban_preview); // 预览文本
        TextView resultTextView = (TextView) findViewById(R.id.luban_result);
        // 为预览按钮设置触摸事件处理器
        previewText.setOnTouchListener(new ButtonTouchListener(this,2));
        RelativeLayout sliderContainer = (RelativeLayout) findViewById(R.id.luban_slider);
        topImage = (ImageView) findViewById(R.id.luban_image_top);
        middleImage = (ImageView) findViewById(R.id.luban_image_middle);
        bottomImage = (ImageView) findViewById(R.id.luban_image_bottom);
        flagImage = (ImageView) findViewById(R.id.luban_flag);
        touchArea = findViewById(R.id.luban_touch);//触摸区域
        // mode must be set before loadMarkers below, which chooses its images by mode; the left
        // arrow's "on" background matches this start in mode 3, whose images are the dinglan
        // drawables.
        mode = 3;
        pixelsPerUnit = 38.8F;
        // 设置左箭头的背景资源
        leftArrow.setBackgroundResource(R.drawable.luban_mode_dinglan_on);
        // 使用异步任务加载图片，并设置完成后的回调
        loadMarkers();
        // 布局完成后执行 RulerRunnable
        topImage.post(new RulerRunnable(1));
        // 设置触摸区域的滚动监听器
        touchArea.setOnTouchListener(new RulerScrollTouchListener(this));
        // 初始化水平滚动视图
        scroller = (HorizontalScrollView) findViewById(R.id.luban_scroller);
        // 初始化输入框，并设置编辑器动作监听器（如点击回车时）
        valueInput = (EditText) findViewById(R.id.luban_input);
        valueInput.setOnEditorActionListener(new InputEditorActionListener(this));
        hintImage = (ImageView) findViewById(R.id.luban_hint);
        // 单位切换单选按钮初始化
        cmRadio = (RadioButton) findViewById(R.id.luban_cm);
        mmRadio = (RadioButton) findViewById(R.id.luban_mm);
        // These three settings must agree, since updateRuler reads unitMode and not the radio
        // state.
        cmRadio.setChecked(true);
        mmRadio.setChecked(false);
        unitMode = "cm";
        cmRadio.setOnClickListener(new UnitSwitchClickListener(this,0));
        mmRadio.setOnClickListener(new UnitSwitchClickListener(this,1));
        // 初始化滑块图标
        sliderTrackA = (RelativeLayout) findViewById(R.id.luban_track_a);
        sliderTrackB = (RelativeLayout) findViewById(R.id.luban_track_b);
        sliderTrackC = (RelativeLayout) findViewById(R.id.luban_track_c);
        sliderTrackD = (RelativeLayout) findViewById(R.id.luban_track_d);
        sliderTrackE = (RelativeLayout) findViewById(R.id.luban_track_e);
        // 滑块触摸事件
        sliderTrackA.setOnTouchListener(new handlers.DragTouchListener(2));
        sliderTrackB.setOnTouchListener(new handlers.DragTouchListener(3));
        sliderTrackC.setOnTouchListener(new handlers.DragTouchListener(4));
        sliderTrackD.setOnTouchListener(new handlers.DragTouchListener(5));
        sliderTrackE.setOnTouchListener(new handlers.DragTouchListener(6));
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }

    /**
     * Starts four image loads for the current mode, and only the top ruler image carries a
     * completion callback. Mode 2 passes 2000 to every load; mode 3 passes 1214 for the three
     * ruler images and 1200 for the flag. Any other mode loads nothing, so the images keep
     * whatever they showed before.
     */
    public final void loadMarkers(){
        if (mode == 2) {
            new imaging.ImageLoadTask(topImage, this, 2000, new l_2(11, this)).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_luban)});
            new imaging.ImageLoadTask(flagImage, this, 2000, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_flag_luban)});
            new imaging.ImageLoadTask(middleImage, this, 2000, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_luban)});
            new imaging.ImageLoadTask(bottomImage, this, 2000, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_luban)});
        } else if (mode == 3) {
            new imaging.ImageLoadTask(topImage, this, 1214, new ZeriHelper(20, this)).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_dinglan)});
            new imaging.ImageLoadTask(flagImage, this, 1200, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_flag_dinglan)});
            new imaging.ImageLoadTask(middleImage, this, 1214, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_dinglan)});
            new imaging.ImageLoadTask(bottomImage, this, 1214, null).execute(new Integer[]{Integer.valueOf(R.drawable.luban_ruler_dinglan)});
        }
    }

    /**
     * 刻度尺映射滚动
     */
    public final void updateRuler(float offsetX 	,String inputValue,float inputValueF){
        String formattedValue;
        if (unitMode.equals("cm")) {
            // The fractional position offsetX / rulerWidth plus the whole offset, scaled by
            // pixelsPerUnit. For example, rulerWidth 1000, offsetX 250, offset 2 and pixelsPerUnit
            // 38.8 give (0.25 + 2) × 38.8 = 87.3.
            float currentScale = (offsetX / (rulerWidth * 1.0F) + offset) * pixelsPerUnit;
            centerLabel.setText(formatNumber(1, currentScale) + " " + getResources().getString(R.string.luban_unit_cm));
            String displayValue;
            // A non-empty inputValue wins over the scrolled value, so typed text is kept in the
            // box instead of being replaced by the computed number.
            if (inputValue.length() > 0) {
                displayValue = inputValue.concat("");
            } else {
                displayValue = formatNumber(1, currentScale);
            }

            valueInput.setText(displayValue);
            int divideCount, segmentWidth;
            // Mode 2 splits one pixelsPerUnit span into 8 ticks and mode 3 into 10; other modes
            // use one tick the full width of the ruler.
            if (mode == 2) {
                divideCount = 8;
                segmentWidth = rulerWidth / 8;
            } else if (mode == 3) {
                divideCount = 10;
                segmentWidth = rulerWidth / 10;
            } else {
                divideCount = 1;
                segmentWidth = rulerWidth;
            }

            // With pixelsPerUnit 38.8 in mode 3 the tick is 3.88, so from 87.3 the neighbours read
            // 91.2, 95.1, 83.4 and 79.5.
            float tick = pixelsPerUnit / divideCount;
            String rightNearText = formatNumber(1, currentScale + tick) + " " + getResources().getString(R.string.luban_unit_cm);
            plusOneLabel.setText(rightNearText);
            String rightFarText = formatNumber(1, currentScale + 2.0F * tick) + " " + getResources().getString(R.string.luban_unit_cm);
            plusTwoLabel.setText(rightFarText);
            float scaleNearLeft = currentScale - tick;
            // Negative neighbours are hidden with INVISIBLE rather than GONE, so the label stays
            // laid out and its width still feeds the outer label's margin below.
            if (scaleNearLeft < 0.0F) {
                minusOneLabel.setVisibility(View.INVISIBLE);
            } else {
                minusOneLabel.setVisibility(View.VISIBLE);
                String leftNearText = formatNumber(1, scaleNearLeft) + " " + getResources().getString(R.string.luban_unit_cm);
                minusOneLabel.setText(leftNearText);
            }

            float scaleFarLeft = currentScale - 2.0F * tick;
            if (scaleFarLeft < 0.0F) {
                minusTwoLabel.setVisibility(View.INVISIBLE);
            } else {
                minusTwoLabel.setVisibility(View.VISIBLE);
                String leftFarText = formatNumber(1, scaleFarLeft) + " " + getResources().getString(R.string.luban_unit_cm);
                minusTwoLabel.setText(leftFarText);
            }

            RelativeLayout.LayoutParams rightNearParams = (RelativeLayout.LayoutParams) plusOneLabel.getLayoutParams();
            // Each margin is one segment minus half the widths of the two adjacent labels, which
            // puts neighbouring label centres one segmentWidth apart. Before the first layout
            // getWidth returns 0, and the margin is then just segmentWidth.
            rightNearParams.leftMargin = segmentWidth - centerLabel.getWidth() / 2 - plusOneLabel.getWidth() / 2;
            plusOneLabel.setLayoutParams(rightNearParams);
            RelativeLayout.LayoutParams rightFarParams = (RelativeLayout.LayoutParams) plusTwoLabel.getLayoutParams();
            rightFarParams.leftMargin = segmentWidth - plusOneLabel.getWidth() / 2 - plusTwoLabel.getWidth() / 2;
            plusTwoLabel.setLayoutParams(rightFarParams);
            RelativeLayout.LayoutParams leftNearParams = (RelativeLayout.LayoutParams) minusOneLabel.getLayoutParams();
            leftNearParams.rightMargin = segmentWidth - centerLabel.getWidth() / 2 - minusOneLabel.getWidth() / 2;
            minusOneLabel.setLayoutParams(leftNearParams);
            RelativeLayout.LayoutParams leftFarParams = (RelativeLayout.LayoutParams) minusTwoLabel.getLayoutParams();
            leftFarParams.rightMargin = segmentWidth - minusOneLabel.getWidth() / 2 - minusTwoLabel.getWidth() / 2;
            minusTwoLabel.setLayoutParams(leftFarParams);
            currentValue = currentScale;
            // Splits the value into whole spans of pixelsPerUnit and a remainder; for 87.3 with
            // 38.8, whole is 2 and the remainder 87.3 − 77.6 rounds to 9.7.
            int whole = (int) (currentScale / pixelsPerUnit);
            float remainder = currentScale - whole * pixelsPerUnit;
            float roundedRemainder = roundToTenth(remainder);
            // Any inputValueF above -1 replaces the computed remainder, so passing -1 or less
            // means "use the scrolled position".
            if (inputValueF > -1.0F) {
                roundedRemainder = inputValueF;
            }

            // Only modes 2 and 3 assign resultText and resultLabel; in any other mode they keep
            // their previous values.
            if (mode == 2) {
                resultText = e_2.d(roundedRemainder);
                resultLabel = e_2.e(roundedRemainder);
            } else if (mode == 3) {
                resultText = e_2.f(roundedRemainder);
                resultLabel = e_2.g(roundedRemainder);
            }

            String detailText;
            // The preview describes the typed value when there is one, and otherwise the text
            // already placed in the centre label.
            if (inputValue.length() > 0) {
                detailText = strings.StringBuilders
                        .join(inputValue, " ")
                        .append(getResources().getString(R.string.luban_unit_cm)).toString();
                previewText.setText(Html.fromHtml(e_2.n(mode, detailText, roundedRemainder), Html.FROM_HTML_MODE_LEGACY));
            } else {
                detailText = centerLabel.getText().toString();
                previewText.setText(Html.fromHtml(e_2.n(mode, detailText, roundedRemainder), Html.FROM_HTML_MODE_LEGACY));
            }
        } else if (unitMode.equals("mm")) {
            // Same scale formula as the cm branch; the value is multiplied by 10 only for display,
            // so 87.3 shows as "873 毫米".
            float currentScaleMm = (offsetX / (rulerWidth * 1.0F) + offset) * pixelsPerUnit;
            formattedValue = formatNumber(0, currentScaleMm * 10.0F);
            centerLabel.setText(formattedValue + " 毫米");
            if (inputValue.length() > 0) {
                valueInput.setText(inputValue.concat(""));
            } else {
                valueInput.setText(formatNumber(0, currentScaleMm * 10.0F));
            }

            int divideCountMm;
            if (mode == 2) {
                divideCountMm = 8;
            } else if (mode == 3) {
                divideCountMm = 10;
            } else {
                divideCountMm = 1;
            }

            // Here segmentWidthMm is computed after choosing the divisor, which gives the same
            // widths as the cm branch: rulerWidth / 8, / 10 or / 1.
            int segmentWidthMm = rulerWidth / divideCountMm;
            float tickMm = pixelsPerUnit / divideCountMm;
            plusOneLabel.setText(formatNumber(0, (currentScaleMm + tickMm) * 10.0F) + " 毫米");
            plusTwoLabel.setText(formatNumber(0, (currentScaleMm + 2.0F * tickMm) * 10.0F) + " 毫米");
            float scaleNearLeftMm = currentScaleMm - tickMm;
            if (scaleNearLeftMm < 0.0F) {
                minusOneLabel.setVisibility(View.INVISIBLE);
            } else {
                minusOneLabel.setVisibility(View.VISIBLE);
                minusOneLabel.setText(formatNumber(0, scaleNearLeftMm * 10.0F) + " 毫米");
            }

            float scaleFarLeftMm = currentScaleMm - 2.0F * tickMm;
            if (scaleFarLeftMm < 0.0F) {
                minusTwoLabel.setVisibility(View.INVISIBLE);
            } else {
                minusTwoLabel.setVisibility(View.VISIBLE);
                minusTwoLabel.setText(formatNumber(0, scaleFarLeftMm * 10.0F) + " 毫米");
            }

            RelativeLayout.LayoutParams rightNearParamsMm = (RelativeLayout.LayoutParams) plusOneLabel.getLayoutParams();
            rightNearParamsMm.leftMargin = segmentWidthMm - centerLabel.getWidth() / 2 - plusOneLabel.getWidth() / 2;
            plusOneLabel.setLayoutParams(rightNearParamsMm);
            RelativeLayout.LayoutParams rightFarParamsMm = (RelativeLayout.LayoutParams) plusTwoLabel.getLayoutParams();
            rightFarParamsMm.leftMargin = segmentWidthMm - plusOneLabel.getWidth() / 2 - plusTwoLabel.getWidth() / 2;
            plusTwoLabel.setLayoutParams(rightFarParamsMm);
            RelativeLayout.LayoutParams leftNearParamsMm = (RelativeLayout.LayoutParams) minusOneLabel.getLayoutParams();
            leftNearParamsMm.rightMargin = segmentWidthMm - centerLabel.getWidth() / 2 - minusOneLabel.getWidth() / 2;
            minusOneLabel.setLayoutParams(leftNearParamsMm);
            RelativeLayout.LayoutParams leftFarParamsMm = (RelativeLayout.LayoutParams) minusTwoLabel.getLayoutParams();
            leftFarParamsMm.rightMargin = segmentWidthMm - minusOneLabel.getWidth() / 2 - minusTwoLabel.getWidth() / 2;
            minusTwoLabel.setLayoutParams(leftFarParamsMm);
            // The remainder is taken from the unscaled value, so for the same offset both units
            // pass e_2 the same remainder.
            currentValue = currentScaleMm;
            int wholeMm = (int) (currentScaleMm / pixelsPerUnit);
            float remainderMm = currentScaleMm - wholeMm * pixelsPerUnit;
            float roundedRemainderMm = roundToTenth(remainderMm);
            if (inputValueF > -1.0F) {
                roundedRemainderMm = inputValueF;
            }

            if (mode == 2) {
                resultText = e_2.d(roundedRemainderMm);
                resultLabel = e_2.e(roundedRemainderMm);
            } else if (mode == 3) {
                resultText = e_2.f(roundedRemainderMm);
                resultLabel = e_2.g(roundedRemainderMm);
            }

            if (inputValue.length() > 0) {
                String detailTextMm = inputValue.concat(" 毫米");
                previewText.setText(Html.fromHtml(e_2.n(mode, detailTextMm,roundedRemainderMm), Html.FROM_HTML_MODE_LEGACY));
            } else {
                String detailTextMm = centerLabel.getText().toString();
                previewText.setText(Html.fromHtml(e_2.n(mode,detailTextMm,roundedRemainderMm), Html.FROM_HTML_MODE_LEGACY));
            }
        }

        // The value saved depends on mode, not on unitMode, and is read back from the box after
        // either branch has written to it.
        if (mode == 2) {
            inputCm = valueInput.getText().toString();
        } else if (mode == 3) {
            inputMm = valueInput.getText().toString();
        }

        // Moves the caret to the end of the text just written, so further typing appends rather
        // than inserting at the start.
        valueInput.setSelection(valueInput.getText().length());
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1111) {
            if (requestCode == 2222) {
                // An empty grantResults array, which the platform delivers when a request is
                // interrupted, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    if (this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        TextView textView = new TextView(this);
                        textView.setText(this.getResources().getString(R.string.luban_permission_title));
                        textView.setBackgroundColor(-1);
                        textView.setPadding(10, 10, 10, 10);
                        textView.setGravity(17);
                        textView.setTextColor(Color.rgb(38, 166, 154));
                        textView.setTextSize(20);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The two request codes differ only in the index given to the positive
                        // listener (0 here, 1 for 1111) and to the negative listener (4 here, 5
                        // for 1111).
                        builder.setPositiveButton("是", new StoragePermissionDialogListener(this, 0));
                        builder.setNegativeButton("不", new DialogClickListener(4));
                        builder.setCustomTitle(textView);
                        builder.setMessage(this.getResources().getString(R.string.luban_permission_message));
                        builder.create().show();
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(this, this.getResources().getString(R.string.luban_permission_denied), 0).show();
                    }
                }
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            if (this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                TextView textView = new TextView(this);
                textView.setText(this.getResources().getString(R.string.luban_permission_title));
                textView.setBackgroundColor(-1);
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(17);
                textView.setTextColor(Color.rgb(38, 166, 154));
                textView.setTextSize(20);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Same dialog as the 2222 branch, but with listener indexes 1 and 5.
                builder.setPositiveButton("是", new StoragePermissionDialogListener(this, 1));
                builder.setNegativeButton("不", new DialogClickListener(5));
                builder.setCustomTitle(textView);
                builder.setMessage(this.getResources().getString(R.string.luban_permission_message));
                builder.create().show();
            } else {
                Toast.makeText(this, this.getResources().getString(R.string.luban_permission_denied), 0).show();
            }
        }
    }
}
