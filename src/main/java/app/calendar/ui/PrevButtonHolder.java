/*
 * Handles clicks on DayDetailFragment's controls, with kind, chosen at construction, selecting the
 * action. Kinds 0, 2 and 3 rebind the fragment through bindDate to today, the previous day or the
 * next day. Kind 1 opens its date-time picker on the shown date and time. Kinds 4, 6 and the
 * default start other activities with data from the fragment. Kind 5 renders the fragment's view
 * into a bitmap, adds a 400-pixel footer with an icon, a QR image and text, saves the result as a
 * PNG and opens a share chooser for it.
 */
package app.calendar.ui;

import com.prilavik.calendar.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.prilavik.calendar.calendar.display.activity.SwActivity;
import com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity;
import com.prilavik.calendar.wnl.ShiChenJXActivity;

import dates.DateFormats;
import errors.ErrorHandler;
import share.ScaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PrevButtonHolder implements View.OnClickListener {
    public final int kind;
    public final DayDetailFragment fragment;

    public PrevButtonHolder(DayDetailFragment dayDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = dayDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DayDetailFragment dayDetailFragment = this.fragment;
                // Jumps back to the fragment's stored today value. bindDate is the same entry
                // point that the day-stepping kinds use.
                dayDetailFragment.bindDate(dayDetailFragment.today);
                return;
            case 1:
                DayDetailFragment dayDetailFragment2 = this.fragment;
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Joins year, month, day, hour and minute as "year-month-day hour:minute" and
                    // parses the result with the shared dateTimeFormat, so the picker opens at the
                    // shown moment. A parse failure skips the picker and reports through
                    // ErrorHandler.
                    calendar.setTime(((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).parse(dayDetailFragment2.year + "-" + dayDetailFragment2.month + "-" + dayDetailFragment2.day + " " + dayDetailFragment2.hour + ":" + dayDetailFragment2.minute));
                    dayDetailFragment2.calendarView.setCalendar(calendar);
                    dayDetailFragment2.calendarView.show();
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    ErrorHandler.report(dayDetailFragment2.getContext());
                    return;
                }
            case 2:
                DayDetailFragment dayDetailFragment3 = this.fragment;
                // Solar.next(-1) moves the shown lunar's solar date back one day, and toYmdHms
                // renders it as text for bindDate. Kind 3 does the same with +1.
                dayDetailFragment3.bindDate(dayDetailFragment3.lunar.getSolar().next(-1).toYmdHms());
                return;
            case 3:
                DayDetailFragment dayDetailFragment4 = this.fragment;
                dayDetailFragment4.bindDate(dayDetailFragment4.lunar.getSolar().next(1).toYmdHms());
                return;
            case 4:
                DayDetailFragment dayDetailFragment5 = this.fragment;
                dayDetailFragment5.startActivity(new Intent(dayDetailFragment5.context, (Class<?>) ZeriCategoryActivity.class));
                return;
            case 5:
                // Capture the page, add a footer with the app name and icons, then share it
                androidx.fragment.app.Fragment qVar = this.fragment;
                Bitmap bitmap;
                View view2 = qVar.getView();
                // Scroll containers are sized by summing their children's heights, so the capture
                // covers content scrolled out of sight. Any other view is captured at its
                // on-screen size.
                if (view2 != null && (view2 instanceof ScrollView || view2 instanceof NestedScrollView)) {
                    if (view2 instanceof ScrollView) {
                        ScrollView scrollView = (ScrollView) view2;
                        int totalHeight = 0;
                        for (int i = 0; i < scrollView.getChildCount(); i++) {
                            totalHeight += scrollView.getChildAt(i).getHeight();
                        }
                        bitmap = Bitmap.createBitmap(scrollView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // -1 is opaque white as an ARGB int. It gives the capture a white
                        // background wherever the views draw nothing.
                        canvas.drawColor(-1);
                        scrollView.draw(canvas);
                        scrollView.getChildAt(0).draw(canvas);
                    } else if (view2 instanceof NestedScrollView) {
                        NestedScrollView nestedScrollView = (NestedScrollView) view2;
                        int totalHeight = 0;
                        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
                            totalHeight += nestedScrollView.getChildAt(i).getHeight();
                        }
                        bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmap);
                        canvas2.drawColor(-1);
                        nestedScrollView.draw(canvas2);
                        nestedScrollView.getChildAt(0).draw(canvas2);
                    } else {
                        throw new IllegalArgumentException("View must be a ScrollView or NestedScrollView");
                    }
                } else if (view2 == null) {
                    // With no view there is no bitmap, and every later step, including the share,
                    // is skipped.
                    bitmap = null;
                } else {
                    bitmap = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
                    view2.draw(new Canvas(bitmap));
                }
                Bitmap decodeResource = BitmapFactory.decodeResource(qVar.getResources(), R.drawable.share_app_icon);
                Bitmap decodeResource2 = BitmapFactory.decodeResource(qVar.getResources(), R.drawable.share_qr_code);
                String k = qVar.getString(R.string.app_name);
                if (bitmap != null) {
                    // The footer adds 400 pixels below the capture. For example, a 1000-pixel-tall
                    // capture becomes 1400 pixels, and the footer rectangle covers rows 1000 to
                    // 1400.
                    int fullHeight = bitmap.getHeight() + 400;
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), fullHeight, bitmap.getConfig());
                    Canvas canvas3 = new Canvas(createBitmap);
                    canvas3.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
                    Paint paint = new Paint();
                    paint.setColor(qVar.requireContext().getColor(R.color.share_footer_bg));
                    canvas3.drawRect(0.0f, bitmap.getHeight(), createBitmap.getWidth(), fullHeight, paint);
                    int width2 = decodeResource.getWidth();
                    int height4 = decodeResource.getHeight();
                    int height5 = bitmap.getHeight();
                    // The icon sits 20 pixels from the left and is centred vertically in the
                    // footer. A 200-pixel icon under a 1000-pixel capture gets its top at 1000 +
                    // (400 - 200) / 2 = 1100.
                    canvas3.drawBitmap(decodeResource, 20, ((400 - height4) / 2) + height5, (Paint) null);
                    int width3 = decodeResource2.getWidth();
                    int height6 = decodeResource2.getHeight();
                    // The QR image mirrors the icon: its right edge stays 20 pixels from the
                    // image's right edge, so x = width - qrWidth - 20.
                    canvas3.drawBitmap(decodeResource2, (bitmap.getWidth() - width3) - 20, ((400 - height6) / 2) + bitmap.getHeight(), (Paint) null);
                    Paint paint2 = new Paint();
                    paint2.setColor(-1);
                    paint2.setTextSize(60.0f);
                    paint2.setTextAlign(Paint.Align.LEFT);
                    paint2.setFakeBoldText(true);
                    // Text starts at iconWidth + 40, which is 20 pixels right of the icon that
                    // begins at x 20. The three lines sit on baselines 120, 200 and 280 pixels
                    // into the footer.
                    canvas3.drawText(k, width2 + 40, bitmap.getHeight() + 120, paint2);
                    paint2.setTextSize(40.0f);
                    paint2.setFakeBoldText(false);
                    canvas3.drawText("Android应用市场搜索下载", width2 + 40, bitmap.getHeight() + 200, paint2);
                    paint2.setTextSize(40.0f);
                    canvas3.drawText("或者使用浏览器扫描二维码", width2 + 40, bitmap.getHeight() + 280, paint2);
                    qVar.getContext();
                    if (ScaleListener.instance == null) {
                        ScaleListener.instance = new ScaleListener();
                    }
                    Context context = qVar.getContext();
                    // Save the composed image and open the share chooser
                    try {
                        // Writes to the app's external pictures directory under a fixed name, so
                        // each share replaces the previous file.
                        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        File file = new File(externalFilesDir, "shared_image.png");
                        FileOutputStream stream = new FileOutputStream(file);
                        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        // FileProvider issues a content URI only for an authority declared by a
                        // provider and a path that provider covers. The authority here is the
                        // package name plus ".provider".
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the content URI.
                        shareIntent.addFlags(1);
                        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6:
                DayDetailFragment dayDetailFragment6 = this.fragment;
                Intent intent = new Intent(dayDetailFragment6.context, (Class<?>) SwActivity.class);
                intent.putParcelableArrayListExtra("sw_list", BaseFragment.buildFortuneItems(dayDetailFragment6.lunar));
                dayDetailFragment6.context.startActivity(intent);
                return;
            default:
                DayDetailFragment dayDetailFragment7 = this.fragment;
                // ShiChenJXActivity gets the shown date and time as one "year-month-day
                // hour:minute" string under "intent_key_shichen_yj_date".
                String str = dayDetailFragment7.year + "-" + dayDetailFragment7.month + "-" + dayDetailFragment7.day + " " + dayDetailFragment7.hour + ":" + dayDetailFragment7.minute;
                Intent intent2 = new Intent(dayDetailFragment7.getActivity(), (Class<?>) ShiChenJXActivity.class);
                intent2.putExtra("intent_key_shichen_yj_date", str);
                dayDetailFragment7.startActivity(intent2);

                return;
        }
    }
}
