/*
 * One class serves unrelated roles that share the untyped fields value, mode, holder and target,
 * so each method casts them to whatever its role stores. The SolarTermDay constructor keeps a
 * sexagenary name and an index for getYearGanZhi. getInstance builds a lazily created manager
 * whose target is an Activity: maybeShowPrompt throttles on a per-app timestamp, consults
 * shouldShowPrompt and then posts a DeferredTask, while requestVersionInfo queues an uncached
 * Volley request. A third role keeps sorted positions in target, periods in holder and running
 * integrals in value: insertPoint fills them, interpolate integrates them and waveValue shapes the
 * result according to mode.
 */
package app.almanac;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import adapter.ExpandableViewHolder;
import app.ui.calendar.ZeriHelper;
import application.MainApplication;

import ads.AdConfig;

import config.TabConfigStrategy;

import app.util.InvalidationLog;
import app.core.DeferredTask;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.SharedPreferencesUtil;

import java.util.Arrays;

public final class RatingPromptManager   {

    /**
     * Set once by getInstance and reused afterwards, so target keeps the Activity from the first
     * call.
     */
    public static RatingPromptManager instance;
    /**
     * The SolarTermDay constructor sets 0 and getInstance sets 1. toString treats 2 as the
     * sampled-curve role.
     */
    public final int type;
    public Object value;
    public int mode;
    public Object holder;
    public Object target;
    /**
     * value gets the day's sexagenary name, and mode gets the index that getYearGanZhi adds to its
     * stem and branch offsets.
     */
    public RatingPromptManager(SolarTermDay day, int index, final String name, final String title)
    {
        type=0;
        value = day.getGanZhi();
        mode = index;
        holder = name;
        target = title;
    }
    public RatingPromptManager(int type) {
        this.type = type;
    }



    /** The same settings under the name the home and calendar screens use. */
    public static AdConfig getConfig() {
        return getDefaultConfig();
    }

    public static AdConfig getDefaultConfig()
    {
        // With no shared instance, each call builds a fresh AdConfig, so its fields then hold
        // AdConfig's own defaults.
        return AdConfig.instance == null ? new AdConfig() : AdConfig.instance;
    }

    /**
     * Later calls return the first manager and ignore their activity argument. Mode 3 and a null
     * holder are its starting state.
     */
    public static RatingPromptManager getInstance(Activity activity) {
        if (instance == null)
        {
            RatingPromptManager manager;
            manager=new RatingPromptManager(1);
            manager.holder = null;
            manager.mode = 3;
            manager. target = activity;
            // The SharedPreferencesUtil is constructed and its reference dropped.
            new SharedPreferencesUtil(activity);
            instance = manager;
        }
        return instance;
    }


    /**
     * Inserts one sample, keeping target sorted and holder aligned with it, then rebuilds value as
     * the cumulative trapezoid integral. Both arrays must already exist with equal lengths. A
     * duplicate position goes in at whatever index binarySearch reports, next to its twin.
     */
    public void insertPoint(double position, float value) {
         int newLength = ((float[])holder).length + 1;

        // On a miss binarySearch returns -(insertion point) - 1, and j = -j - 1 recovers the
        // insertion point; for example, -3 becomes 2.
        int  j = Arrays.binarySearch((double[]) target, position);
        if (j< 0) {
            j = -j - 1;
        }
        target =  Arrays.copyOf((double[])target, newLength);
        holder  =  Arrays.copyOf((float[])holder, newLength);
        this.value  = new double[newLength];
        // The shifts move everything from j one slot right over the new trailing slot. Example:
        // [0, 0.5, 1] with 0.25 copies to [0, 0.5, 1, 0], shifts to [0, 0.5, 0.5, 1], then becomes
        // [0, 0.25, 0.5, 1].
        System.arraycopy(target, j, target, j+1, newLength - j - 1);
        System.arraycopy(holder, j, holder, j+1, newLength - j - 1);
        ((double[]) target)[j] = position;
        ((float[]) holder)[j] = value;
        double[] pos = (double[]) target;
        float[] periods = (float[]) holder;
        double[] area = (double[]) this.value;
        // area[0] stays 0, and each later entry adds the trapezoid between neighbours. For
        // example, positions 0 and 0.5 with periods 2 and 4 add 0.5 * (2 + 4) / 2 = 1.5.
        for (int k = 1; k < newLength; k++) {
            area[k] = area[k - 1] + (pos[k] - pos[k - 1]) * ((double) periods[k - 1] + periods[k]) / 2.0;
        }
    }

    /**
     * The URL is the version.check.url system property, or its default, followed by the package
     * name and versionName. The success and error listeners both receive the zeriHelper.
     */
    public void requestVersionInfo(Context context, String title, String content, ZeriHelper zeriHelper) {
        String str = "";
        if (holder == null) {
            this.holder = new TabConfigStrategy();
        }
        TabConfigStrategy strategy = (TabConfigStrategy) holder ;

        B0.a_2 listener = new B0.a_2(this, zeriHelper, 24, false  );
        ExpandableViewHolder  errorListener = new ExpandableViewHolder(this, zeriHelper,context, title, content);
        strategy.getClass();
        StringBuilder sb = new StringBuilder(System.getProperty("version.check.url", "https://cdn.example/"));
        sb.append(context.getPackageName());
        try {
            PackageInfo pl = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, str stays empty and the URL ends at the package name.
            str = pl.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        RequestQueue queue = InvalidationLog.getRequestQueue(context);
        Request request = new StringRequest( sb.append(str).toString(), listener, errorListener );
        // With caching off, each call fetches a fresh response.
        request.setShouldCache(false);
        queue.add(request);
    }

    public String getYearGanZhi()
    {
        // value must hold a non-empty String, as the SolarTermDay constructor provides.
        String str = (String) ((String) value).substring(0,  1   );
        int i = 0;
        // Stems five apart share an offset. A first character matching none of them leaves i at 0,
        // the same as 戊 or 癸.
        if (("甲".equals(str)) || ("己".equals(str))) {
            i = 2;
        } else if (("乙".equals(str)) || ("庚".equals(str))) {
            i = 4;
        } else if (("丙".equals(str)) || ("辛".equals(str))) {
            i = 6;
        } else if (("丁".equals(str)) || ("壬".equals(str)))
        {
            i = 8;
        } else {
            if (("戊".equals(str)) || ("癸".equals(str))) {
                i = 0;
            }
        }
        // Example: a name starting with 甲 and mode 0 gives i = 2, so the result reads GAN[3] and
        // ZHI[3].
        return strings.StringBuilders.concat(com.nlf.calendar.util.LunarUtil.GAN[((i + mode) % 10 + 1)], com.nlf.calendar.util.LunarUtil.ZHI[((mode + 2) % 12 + 1)]);
    }

    // Integral of the linearly interpolated period from 0 up to value.
    public double interpolate( double value) {
        double res = 0.0;
        // Clamping keeps value in [0, 1], so the stored positions must reach 1 for the miss branch
        // to find a right neighbour.
        if (value < 0.0){
          value = 0.0;
        } else  if (value > 1.0){
            value = 1.0;
        }

        double[] temp = ((double[]) target) ;
        int i =  Arrays.binarySearch(temp, value);

        // An exact hit past the first entry returns the integral stored for that entry, and a hit
        // on the first entry returns 0.0.
        // A miss needs an insertion point of at least 1, so target[0] must not exceed 0.
        if (i > 0) {
            res = ((double[]) this.value)[i];
        } else if (i != 0) {
            int j = -i - 1;
            float[] periods = (float[]) holder;
            // The line through the two neighbouring samples is integrated from temp[j-1] to value
            // and added to the stored integral at j-1. Example: positions 0 and 1, periods 2 and
            // 4, value 0.5 give slope 2, then 0.25 + 1.0 + 0 = 1.25.
            double slope = (periods[j] - periods[j - 1]) / (temp[j] - temp[j - 1]);
            res = (value * value - temp[j - 1] * temp[j - 1]) * slope / 2.0
                    + ((value - temp[j - 1]) * (periods[j - 1] - slope * temp[j - 1]) + ((double[]) this.value)[j - 1]);
        }
        return res;
    }


    public double waveValue(double start, double relative) {
        double angle = interpolate(start) + relative;
        double wave;
        // mode picks the shape. For non-negative angles each case repeats once per unit of angle,
        // since Java's % keeps the dividend's sign.
        switch (this.mode)
        {
            case 1:
                // +1 on the first half of each cycle, -1 on the second, and 0 exactly at the half.
                return Math.signum(0.5D - angle % 1.0D);
            case 2:
                // After 1 - wave this is a triangle: 0 at angle 0, 1 at 0.25 and -1 at 0.75.
                wave = Math.abs((angle * 4.0D + 1.0D) % 4.0D - 2.0D);
                break;
            case 3:
                // A sawtooth rising from -1 towards 1; angle 0.25 gives 1.5 % 2 - 1 = 0.5.
                return (angle * 2.0D + 1.0D) % 2.0D - 1.0D;
            case 4:
                // After 1 - wave this is a falling ramp; angle 0.25 gives 1 - 1.5 = -0.5.
                wave = (angle * 2.0D + 1.0D) % 2.0D;
                break;
            case 5:
                return Math.cos(angle * 6.283185307179586D);
            case 6:
            {
                // r sweeps between -1 and 1, so 1 - r*r is 0 at angles 0 and 0.5 and peaks at 1 at
                // 0.25 and 0.75.
                double r = 1.0D - Math.abs(angle * 4.0D % 4.0D - 2.0D);
                wave = r * r;
                break;
            }
            case 7:
                throw null;
            default:
                // Every other mode gives one sine cycle per unit of angle.
                return Math.sin(6.283185307179586D * angle);
        }
        return 1.0D - wave;
    }


    /**
     * Returns true at once when b is set and the default config's first flag is off. Otherwise
     * both tests must pass: more than intervalTime milliseconds since firstInitTime, and useCount
     * above intervalCount. A missing firstInitTime reads as 0. With intervalCount 5, a count of 6
     * passes and 5 fails. target must be an Activity.
     */
    public boolean shouldShowPrompt(boolean b) { if ((b) && (!getDefaultConfig().baiduNative)) {
        return true;
    }
        SharePrefInstance prefInstance = SharePrefInstance.getInstance((Activity) target);

        long lastTime = prefInstance.prefUtil.preferences != null ? prefInstance.prefUtil.preferences.getLong("firstInitTime", 0L) : 0L;

        int count = SharePrefInstance.getInstance((Activity) target).prefUtil.getInt(0, "useCount");

        long curTime = System.currentTimeMillis();
        long curCounter = getDefaultConfig().intervalTime;
        int defCounter = getDefaultConfig().intervalCount;
        return (curTime > lastTime + curCounter) && (count > defCounter);
    }

    public void maybeShowPrompt(Activity activity) {
        long now = System.currentTimeMillis();
        MainApplication appData = (MainApplication) activity.getApplication();
        int interval = getDefaultConfig().cpInterval;

        // Runs when no prompt time is stored or at least cpInterval seconds have passed. The time
        // is stamped before shouldShowPrompt, so a refused check still restarts the wait.
        if ((appData).lastPromptTime == 0L || (now - (appData).lastPromptTime >= interval * 1000))
        {
            (appData).lastPromptTime = now;
            String time = now + "";
            Integer.parseInt(time.substring(time.length() - 1, time.length()));

            if (!shouldShowPrompt(true)) {
                return;
            }

            InvalidationLog.post(new DeferredTask(this, activity, 18));
        }
    }
    @Override
    public String toString() {
        // Only type 2 prints the sample arrays; other types fall back to Object.toString.
        switch (type) {
            default:
                return super.toString();
            case 2:
                return "pos =" + Arrays.toString((double[]) target) + " period=" + Arrays.toString((float[]) holder);
        }

    }
}
