/*
 * A Runnable that carries two objects and an integer kind, and whose run() switches on the kind to
 * perform one of many small deferred jobs. These jobs include queueing a work item, activity
 * recreation steps, swipe-dismiss settling, font and result callbacks, toasts, text-field icon
 * updates, interstitial ad loading, binding calendar lists, deleting a like, a 365-day date scan,
 * and building divination results from an Intent. The caller picks the kind and must pass first
 * and second of exactly the types that case casts to, or run() fails with ClassCastException.
 * Several cases post a follow-up TaskRunnable or DeferredTask through InvalidationLog, passing
 * this or its first object so the follow-up can read the same state. Any kind outside 0 to 27 runs
 * the default branch.
 */
package app.core;

import app.util.AppHelpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;
import ads.InterstitialHolder;
import app.async.SimpleTask;
import app.bazi.BaziBuilder;
import almanac.BaziChart;
import app.ui.calendar.CalendarEventAdapter;
import app.ui.calendar.DateItem;
import app.ui.calendar.HolidayInfo;
import app.ui.calendar.LhlFragment;
import app.ui.calendar.ZeriHelper;
import app.callback.ResultCallback;
import app.zeri.ZeriItem;
import androidx.room.SharedSQLiteStatement;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.SwipeDismissAccess;
import errors.ErrorHandler;
import app.font.FontCallback;
import dates.DateFormats;
import app.calendar.ui.CalendarFragment;
import app.likes.DeleteLikeStatement;
import app.likes.LikeDao;
import app.recycler.ListDivider;
import app.liuyao.LyBuilder;
import divination.LyResultData;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import app.meihua.MhBuilder;
import hexagram.MhResultData;
import app.picker.PreviewFragment;
import app.picker.SelectorFragment;
import app.almanac2.ItemAdapter;
import app.almanac2.BaZiResultFragment;
import app.almanac2.PillarLoadTask;
import app.almanac.RatingPromptManager;
import app.qimen.QmppBuilder;
import almanac2.QmppInfo;
import app.recreate.RecreationCallbacks;
import app.recreate.Recreator;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.task.TaskRunnable;
import strings.StringBuilders;
import app.textfield.ClearTextDelegate;
import app.textfield.ClearTextWatcher;
import app.textfield.DropdownDelegate;
import app.textfield.EndIconHolder;
import app.textfield.PasswordDelegate;
import app.textfield.TextFieldListener;
import app.util.InvalidationLog;
import app.ui.ToastCenter;
import app.map.Wrapper;
import app.view.ViewSupport;

import com.ashokvarma.bottomnavigation.behaviour.BottomVerticalScrollBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.luck.picture.lib.magical.MagicalView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import strings.StringHelpers;
import com.prilavik.calendar.lhl.like.AppDatabase;
import com.prilavik.calendar.lhl.like.LikesActivity;
import com.prilavik.calendar.lhl.like.LikesUtil;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;
import com.prilavik.calendar.pp.QmppResultActV;
import com.prilavik.calendar.pp.liuyao.LyResultAct;
import com.prilavik.calendar.pp.mh.MhResultAct;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

//使用一个通用的 Runnable，通过一个 kind 来区分任务
public final class DeferredTask implements Runnable {
    /**
     * Payload whose expected type depends on kind; run() casts it without checking.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run(); an unknown value does not fail but runs the default case, which
     * expects an Intent in second.
     */
    public final int kind;

    /**
     * Stores the two payloads in the given order; dismiss keeps its default of false.
     */
    public DeferredTask(Object obj1, Object obj2,int kind) {
        this.kind = kind;
        this.first = obj1;
        this.second= obj2;
    }

    /**
     * Set only by the kind 6 constructor: the settled view is dismissed when settling ends.
     */
    public boolean dismiss;

    /**
     * Always uses kind 6; case 6 reposts this same instance, and a is whether settling dismisses.
     */
    public DeferredTask(SwipeDismissBehavior obj1, View obj2,boolean a) {
        this.kind = 6;
        this.first = obj1;
        this.second= obj2;
        this.dismiss = a;
    }

    /**
     * Unlike the three-argument constructor, this swaps the payloads: obj2 becomes first and obj1
     * becomes second. The boolean is not read, and dismiss stays false.
     */
    public DeferredTask(Object obj1, Object obj2, int kind,boolean b) {
        this.kind = kind;
        this.first = obj2;
        this.second = obj1;
    }

    @Override
    public final void run() {
        switch (kind) {
            // first is the queue owner and second is the item to append.
            case 0:
                WorkQueue appLangTask = (WorkQueue) this.first;
                WorkItem next = (WorkItem) this.second;

                try {
                    appLangTask.queue.put(next);
                } catch (InterruptedException e) {
                    // If the blocking put is interrupted, the item is not queued, and the thread's
                    // interrupt status is set again instead of being lost.
                    Thread.currentThread().interrupt();
                }
                return;
            // The callbacks object in second records first as its current activity.
            case 1:
                ((RecreationCallbacks) second).currentActivity = first;
                return;
            // Detaches the callbacks in first from the Application in second, so they receive no
            // further lifecycle events.
            case 2:
                ((Application) second).unregisterActivityLifecycleCallbacks((RecreationCallbacks) first);
                return;
            // Stops the activity in first through a reflective method called on second. The
            // variant that takes a reason string is used when it was found; otherwise the shorter
            // stop method is used. Both are called with FALSE as the third argument.
            case 3:
                try {
                    Method stopMethod = Recreator.stopWithReason;
                    if(stopMethod != null) {
                        stopMethod.invoke(this.second, this.first, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        Recreator.stop.invoke(this.second, this.first, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // an exception thrown by the activity's own onStop is not swallowed
                    if(e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Other failures, such as reflection or access errors, are only logged, so the
                    // caller carries on.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            // Copies the view's current height into the behaviour's d field; a view that has not
            // been laid out yet reports 0.
            case 4: {
                BottomVerticalScrollBehavior robject = (BottomVerticalScrollBehavior) this.first;
                View view = (View) this.second;
                int height = view.getHeight();
                robject.d = height;
                return;
            }
            case 5: {
                // Hands a loaded typeface straight to the font callback.
                FontCallback i = (FontCallback) this.first;
                Typeface typeface = (Typeface) this.second;
                i.onFontRetrieved(typeface);
                return;
            }
            // Runs again on each animation frame while the helper keeps settling, and stops once
            // it is null or continueSettling returns false; a dismissing settle then tells the
            // behaviour's listener.
            case 6: {
                ViewDragHelper dragHelper = SwipeDismissAccess.helperOf((SwipeDismissBehavior) this.first);
                if(dragHelper != null && dragHelper.continueSettling(true)) {
                    WeakHashMap tags = ViewSupport.propertyAnimators;
                    // keep settling on the next animation frame
                    ((View) this.second).postOnAnimation(this);
                } else if (dismiss && ((SwipeDismissBehavior) this.first).getListener() != null) {
                    ((SwipeDismissBehavior) this.first).getListener().onDismiss((View) this.second);
                }
                return;
            }
            // Success path: the result in second is delivered before onDone, so onDone always
            // comes last.
            case 7: {
                SimpleTask task = (SimpleTask) this.first;
                task.onSuccess(this.second);
                task.onDone();
                return;
            }
            // Failure path: second must be the Throwable; it is logged, and onDone still runs, so
            // completion is signalled on both paths.
            case 8: {
                SimpleTask task = (SimpleTask) this.first;
                String str= "ThreadUtils";
                Log.e(str, "onFail: ", (Throwable) this.second);
                task.onDone();
                return;
            }
            case 9: {
                // The returned instance is not used here.
                ToastCenter.getInstance();
                // The toast is built with the application context taken from second, not with
                // second itself.
                Context appContext = ((Context) this.second).getApplicationContext();
                var reStr = ( String ) this.first;
                Toast.makeText(appContext, reStr, Toast.LENGTH_SHORT).show();
                // Remembers the text just shown in a shared static field.
                AppHelpers.lastToastText = reStr;
                return;
            }
            // second wraps the callback in its target field; when that target is null, the
            // typeface is silently dropped.
            case 10: {
                var reFont = (FontCallback) ((Wrapper) this.second).target;
                if (reFont!=null){
                    reFont.onFontRetrieved((Typeface) this.first);
                }
                return;
            }
            // Passes first to the ResultCallback held in second.
            case 11:
                ((ResultCallback) this.second).deliver(this.first);
                return;
            // second is a list of HolidayInfo whose date splits on '-' into at least three parts.
            // Parts p0, p1 and p2 give displayDate p1 月 p2 日. A date with fewer parts throws
            // ArrayIndexOutOfBoundsException.
            case 12: {
                ArrayList list = (ArrayList) this.second;
                String year = null;

                for(HolidayInfo info : (ArrayList<HolidayInfo>) list) {
                    String[] parts = info.date.split("-");
                    if(year == null) {
                        year = parts[0];
                    }

                    info.displayDate = StringHelpers.appendAndFinish(new StringBuilder().append(parts[1]).append("月"), parts[2], "日");
                }

                // After formatting, the fragment in first shows its count, gets a new type-2
                // adapter over the same list, and the list view is set up and made visible.
                LhlFragment calendar = (LhlFragment)this.first;
                calendar.countView.setText(String.valueOf(calendar.count));
                calendar.ensureContext();
                CalendarEventAdapter adapter = new CalendarEventAdapter(2);
                adapter.items = list;
                calendar.adapter = adapter;
                // The click listener is built with this task, so it is given access to both
                // payloads.
                adapter.listener = new Wrapper(27, this);

                RecyclerView recyclerView = calendar.recyclerView;
                calendar.ensureContext();
                // A vertical, non-reversed linear layout.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                var divider = new ListDivider(calendar.recyclerView.getContext());
                // A divider is added on every run, so running this kind twice on the same fragment
                // stacks decorations.
                calendar.recyclerView.addItemDecoration(divider);
                calendar.recyclerView.setAdapter(calendar.adapter);
                View listView = calendar.recyclerView;
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Detaches the clear-text watcher from the field in second, then forces the clear icon
            // visible.
            case 13: {
                EndIconHolder holder = (EndIconHolder) this.first;
                var fieldCrusor = ( EditText ) this.second;

                ClearTextWatcher watcher = ((ClearTextDelegate) holder.delegate).textWatcher;
                fieldCrusor.removeTextChangedListener(watcher);
                ((ClearTextDelegate) holder.delegate).setIconVisible(true);
                return;
            }
            case 14: {
                // Reads the popup state once, so the icon and the stored popupShowing flag are set
                // from the same value.
                var reboolean = ( ( AutoCompleteTextView ) this.second).isPopupShowing();
                TextFieldListener listener = (TextFieldListener) this.first;
                ((DropdownDelegate) listener.delegate).updateDropdownIcon(reboolean);
                ((DropdownDelegate) listener.delegate).popupShowing = reboolean;

                return;
            }
            // Detaches the dropdown delegate's watcher from the AutoCompleteTextView.
            case 15: {
                TextFieldListener watcher = ((DropdownDelegate) ((EndIconHolder) this.first).delegate).textWatcher;
                (( AutoCompleteTextView ) this.second).removeTextChangedListener(watcher);
                return;
            }
            // Detaches the password delegate's watcher from the EditText.
            case 16: {
                TextFieldListener watcher = ((PasswordDelegate) ((EndIconHolder) this.first).delegate).textWatcher;
                (( EditText )this.second).removeTextChangedListener(watcher);
                return;
            }
            // second is the ad holder, and first is the kind 18 task, whose second is the
            // activity. The ad is created again when the activity changed, or when none exists
            // yet, and loading then starts. For example, on the first call the activity matches
            // the one set in case 18 but interstitialAd is null, so the second block creates it.
            case 17: {
                com.bumptech.glide.e_2 loader = ( com.bumptech.glide.e_2 ) this.second;
                if (loader != null){
                    Activity activity = (Activity) ((DeferredTask) this.first).second;
                    InterstitialHolder holder = (InterstitialHolder) loader;
                    Log.d("111", " preloadIntersitialAd>>>>2");
                    if (activity != holder.activity) {
                        holder.activity = activity;
                        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, holder.posId, holder.callback);
                        ad.setVideoOption(new VideoOption.Builder().build());
                        ad.setMaxVideoDuration(0);
                        holder.interstitialAd = ad;
                    }
                    if (holder.interstitialAd == null) {
                        Activity current = holder.activity;
                        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(current, holder.posId, holder.callback);
                        ad.setVideoOption(new VideoOption.Builder().build());
                        ad.setMaxVideoDuration(0);
                        holder.interstitialAd = ad;
                    }
                    // At this point interstitialAd is non-null, since one of the two blocks above
                    // has set it.
                    holder.interstitialAd.loadAD();
                }
                return;
            }
            // Does nothing unless the default config enables interstitials. The holder is created
            // once and cached in manager.value. Each run then posts a kind 17 task that loads the
            // ad.
            case 18: {
                RatingPromptManager manager = ( RatingPromptManager ) this.first;
                if (RatingPromptManager.getDefaultConfig().showInterstitial){
                    AdConfig config = RatingPromptManager.getDefaultConfig();
                    InterstitialHolder holder = (InterstitialHolder) (manager.value);
                    if (holder==null){
                        ZeriHelper listener = new ZeriHelper(9);
                        String adId;
                        // An empty or null hwNativeCp falls back to gdtCp as the ad position id.
                        if (TextUtils.isEmpty(config.hwNativeCp)){
                            adId = config.gdtCp;
                        }else {
                            adId = config.hwNativeCp;
                        }
                        holder = new InterstitialHolder();
                        // The holder keeps the activity from this task's second; case 17 compares
                        // against it.
                        holder.activity = ( Activity ) this.second;
                        holder.callback = listener;
                        holder.posId = adId;
                        manager.value = holder;
                        // The listener and the holder reference each other, so the callback can
                        // reach the holder.
                        listener.target = holder;
                    }
                    // Passes this task as first, so case 17 can read the activity from
                    // this.second.
                    InvalidationLog.post(new DeferredTask(this, holder, 17));
                }
                return;
            }
            // Clears the layout, then adds items in pairs. Six or more items give three pairs from
            // the first six, and four or five give two pairs. Two or three give one pair, while
            // zero or one add nothing. Items past the sixth and an unpaired last item are not
            // shown.
            case 19: {
                var calendar = (CalendarFragment) this.first;
                LinearLayout ziweiLayout = calendar.ziweiLayout;
                ziweiLayout.removeAllViews();
                var obj = (( ArrayList<DateItem> ) this.second);
                if(obj.size() > 5) {
                    calendar.addHolidayPair(obj.get(0), obj.get(1),  ziweiLayout);
                    calendar.addHolidayPair(obj.get(2), obj.get(3),  ziweiLayout);
                    calendar.addHolidayPair(obj.get(4), obj.get(5),  ziweiLayout);
                } else {
                    if(obj.size() <= 3) {
                        if(obj.size() > 1) {
                            calendar.addHolidayPair(obj.get(0), obj.get(1),  ziweiLayout);
                        }
                        return;
                    }

                    calendar.addHolidayPair(obj.get(0), obj.get(1), ziweiLayout);
                    calendar.addHolidayPair(obj.get(2), obj.get(3),  ziweiLayout);
                }
                return;
            }
            // The bound statement is released, and the transaction ends, even if the update throws.
            case 20: {
                // first holds the LikesActivity in its b field; second is the item to remove from
                // the likes table.
                androidx.fragment.app.l_2 owner = (androidx.fragment.app.l_2) this.first;
                LikeDao dao = (LikeDao) ((LikesActivity) owner.b).database.getLikesDao();
                ZeriItem item = (ZeriItem) this.second;
                AppDatabase db = (AppDatabase) dao.database;
                // Room throws if this runs on the main thread, so this kind must be run on a
                // background thread.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    SharedSQLiteStatement statement = (DeleteLikeStatement) dao.deleteStatement;
                    // The statement is shared by the DAO, so it is acquired for this use and
                    // handed back in the finally block below.
                    SupportSQLiteStatement bound = statement.acquire();
                    try {
                        // Binds the item id to the statement's only placeholder.
                        bound.bindLong(1, item.id);
                        bound.executeUpdateDelete();
                    } finally {
                        statement.release(bound);
                    }
                    // Marked successful only after the delete returns; if it throws,
                    // endTransaction rolls the work back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                ((LikesActivity) owner.b).likedItems.add(item.dateKey);
                return;
            }
            case 21: {
                // This scan fills its own list; a newer scan started meanwhile replaces it.
                ArrayList found = ((ZeriDetailActivity)this.first).items= new ArrayList<>();

                String aaa="";
                // Checks the 365 days starting at the Solar date in second; day i is the start
                // date plus i days.
                for(int i =0;i< 365;i++){
                    var calendare=(( Solar ) this.second).next(i);
                    var lcal=calendare.getLunar();
                    var item=new ZeriItem();
                    // The auspicious flag chooses the day's 宜 list or its 忌 list.
                    List arr=(((ZeriDetailActivity)this.first).auspicious) ? LunarUtil.getDayYi( lcal.getMonthInGanZhi(), lcal.getDayInGanZhi() ) : LunarUtil.getDayJi(lcal.getMonthInGanZhi(), lcal.getDayInGanZhi());

                    // A day matches when the target name contains any entry of that day's list.
                    // The first match fills the item and breaks, so each day adds at most one
                    // item.
                    String targetItemName= ( ( ZeriDetailActivity ) this.first ).itemName;

                    // An empty list for the day leaves the day unmatched.
                    if (!arr.isEmpty()){
                        for (var chinese:arr){
                            if ( targetItemName.contains((( String ) chinese))){
                                item.year= calendare.getYear();
                                item.month= calendare.getMonth();
                                item.day=(calendare).getDay();
                                item.lunarYear= (lcal).getYearInGanZhi();
                                item.lunarMonth= lcal.getMonthInChinese();
                                item.lunarDay=(lcal).getDayInChinese();
                                item.title="周"+calendare.getWeekInChinese();
                                item.yearGanZhi=(lcal).getYearInGanZhi();
                                item.monthGanZhi=(lcal).getMonthInGanZhi();
                                item.dayGanZhi= (lcal).getDayInGanZhi();
                                item.zodiac= (lcal).getYearShengXiao();
                                item.valueGod= lcal.getDayTianShen();
                                // The offset is (day branch - month branch) mod 12. For example, 2
                                // - 5 = -3 becomes 9 and picks ZHI_XING[10]. ZHI_XING is one-based,
                                // 建 at 1.
                                int offset = lcal.getDayZhiIndex() - lcal.getMonthZhiIndex();
                                if (offset < 0) {
                                    offset += 12;
                                }
                                item.twelveGod = StringHelpers.appendAndFinish(new StringBuilder(), LunarUtil.ZHI_XING[offset + 1], "日");
                                // The mansion name, one of seven one-character group labels or an
                                // empty string when the name is not listed, the luck text from
                                // XIU_LUCK, and 宿星 are joined into starMansion.
                                aaa=lcal.getXiu();
                                item.starMansion = StringHelpers.appendAndFinish(StringBuilders.of(aaa).append(
                                        ("角".equals(aaa) || "井".equals(aaa) || "奎".equals(aaa) || "斗".equals(aaa) ? "木" :
                                                ("亢".equals(aaa) || "鬼".equals(aaa) || "娄".equals(aaa) || "牛".equals(aaa) ? "金" :
                                                        ("氐".equals(aaa) || "柳".equals(aaa) || "胃".equals(aaa) || "女".equals(aaa) ? "土" : ("房".equals(aaa) || "星".equals(aaa) || "昴".equals(aaa) || "虚".equals(aaa) ? "日" :
                                                                ("心".equals(aaa) || "张".equals(aaa) || "毕".equals(aaa) || "危".equals(aaa) ? "月" : ("尾".equals(aaa) || "翼".equals(aaa) || "觜".equals(aaa) || "室".equals(aaa) ? "火" : ("箕".equals(aaa) || "轸".equals(aaa) || "参".equals(aaa) || "壁".equals(aaa) ? "水" : "")))))))),
                                        (String) LunarUtil.XIU_LUCK.get(lcal.getXiu()), "宿星");
                                // Difference between this day and the screen's starting date, as
                                // computed by Solar.subtract.
                                item.extraDays =(calendare.subtract(((ZeriDetailActivity)this.first).initialLunar));
                                // In the Solar class, getWeek gives 0 for Sunday and 6 for
                                // Saturday, which is how weekend is derived below.
                                var day=  calendare.getWeek();
                                // The ymd string of the date is the key used to match likes.
                                item.dateKey=calendare.toYmd();
                                LikesUtil util = ((ZeriDetailActivity)this.first).likesUtil;
                                // Reads every saved like from the database for each matching day,
                                // then marks the item liked if any like has the same date key.
                                ArrayList saved = ((LikeDao) util.database.getLikesDao()).getAll();
                                boolean liked = false;
                                for (Object like : saved) {
                                    if (((ZeriItem) like).dateKey.equals(item.dateKey)) {
                                        liked = true;
                                        break;
                                    }
                                }
                                item.liked= liked;
                                item.weekend= (day ==0 || day ==6);

                                // Once loaded is set, only weekend days are kept; before that,
                                // every matching day is kept.
                                if ( (( ZeriDetailActivity ) this.first).loaded) {
                                    if(item.weekend) {
                                        found.add(item);
                                    }
                                } else {
                                    found.add(item);
                                }
                                break;
                            }
                        }
                    }

                }
                // Posted only after the whole scan, so the follow-up task sees the complete list,
                // and only while that list is still the screen's.
                if (found == ((ZeriDetailActivity)this.first).items) {
                    InvalidationLog.post(new TaskRunnable(2, this));
                }
                return;
            }
            case 22: {
                // Hands the list loaded in second to the selector fragment.
                SelectorFragment calendarFragment = (SelectorFragment) this.first;
                ArrayList msgList = (ArrayList) this.second;
                calendarFragment.onDataLoaded(msgList);
                return;
            }
            case 23: {
                // second must be an int array with at least two values, passed in order to the
                // preview view.
                MagicalView view = ((PreviewFragment) this.first).magicalView;
                int[] pos = (int[]) this.second;
                view.k(pos[0], pos[1]);
                return;
            }
            // Fills the result activity from Intent extras. The date text is parsed with the
            // shared date-time format, and a parse failure falls back to the current time and is
            // reported to ErrorHandler. Sex 0 shows 女 and any other value shows 男, but the
            // builders receive 1 for any value other than 0 or 1.
            case 24: {
                Intent intent = (Intent) this.second;
                intent.getStringExtra("intent_string_name");
                QmppResultActV activity = (QmppResultActV) this.first;
                String dateText = intent.getStringExtra("intent_string_date");
                int sex = intent.getIntExtra("intent_int_sex",0);
                activity.sex = (sex==0)?"女":"男";
                activity.ppMethod = intent.getIntExtra("intent_int_paipan_type",0);
                activity.ppType = intent.getIntExtra("intent_int_qimen_type",0);

                BaziBuilder baziBuilder = new BaziBuilder();
                Date date;
                try {
                    SimpleDateFormat format = (SimpleDateFormat) DateFormats.getInstance().dateTimeFormat;
                    date = format.parse(dateText);
                } catch (ParseException e) {
                    date = new Date();
                    ErrorHandler.onDateError(activity);
                }
                baziBuilder.birthDate = (date==null)?new Date():date;
                baziBuilder.gender = (sex!=0 && sex!=1)?1:sex;
                activity.resultData = new BaziChart(baziBuilder);
                QmppBuilder qmppBuilder = new QmppBuilder();
                // Defaults for the chart builder; title and type are replaced below when ppType is
                // known.
                qmppBuilder.sex=1;
                qmppBuilder.date=new Date();
                qmppBuilder.type=3;
                qmppBuilder.mode=1;
                qmppBuilder.scheme=1;
                qmppBuilder.variant=1;
                qmppBuilder.title="时家奇门（转盘拆补法）";

                qmppBuilder.date=(date==null)?new Date():date;
                qmppBuilder.sex=(sex!=0 && sex!=1)?1:sex;
                // ppType 0 to 3 selects the year, month, day or hour chart title and is used as
                // the type. Any other value keeps type 3 and the hour-chart title set above.
                if (activity.ppType==0 || activity.ppType==1||activity.ppType==2||activity.ppType==3){
                    if (activity.ppType==0){
                        qmppBuilder.title="年家奇门（转盘拆补法）";
                    }
                    if (activity.ppType==1){
                        qmppBuilder.title="月家奇门（转盘拆补法）";
                    }
                    if (activity.ppType==2){
                        qmppBuilder.title="日家奇门（转盘拆补法）";
                    }
                    if (activity.ppType==3){
                        qmppBuilder.title="时家奇门（转盘拆补法）";
                    }
                    qmppBuilder.type=activity.ppType;
                }else{
                    qmppBuilder.type=3;
                }
                activity.calendarData=new QmppInfo(qmppBuilder);
                // Posted after both results are stored on the activity, so the follow-up task can
                // read them.
                InvalidationLog.post(new TaskRunnable(7,activity));
                return;
            }
            case 25: {
                // first is the loader task, and the fragment is reached through it. The list in
                // second becomes the fortuneList adapter, and the adapter's listener is built with
                // this task.
                BaZiResultFragment fragment = ((PillarLoadTask)this.first).fragment;
                FragmentActivity activity = fragment.getActivity();
                List list = (List) this.second;
                fragment.adapter = new ItemAdapter(activity, list, -1);
                fragment.fortuneList.setAdapter(fragment.adapter);
                (fragment.adapter).listener=new ZeriHelper((27),this);
                return;
            }
            case 26: {
                // Same as the previous case, but the adapter is stored as fortuneAdapter, shown in
                // extraList, and given a different listener.
                BaZiResultFragment fragment = ((PillarLoadTask)this.first).fragment;
                FragmentActivity activity = fragment.getActivity();
                List list = (List) this.second;
                fragment.fortuneAdapter = new ItemAdapter(activity, list, -1);
                (fragment.extraList).setAdapter(fragment.fortuneAdapter);
                (fragment.fortuneAdapter).listener=new androidx.fragment.app.l_2((18),this);
                return;
            }

            // Builds the six-line result the same way: the date is parsed with a fallback to now,
            // and the builder gets 1 for any sex value other than 0 or 1.
            case 27: {
                Intent intent=( Intent) this.second;
                String dateText=intent.getStringExtra("intent_string_date");
                int sex=intent.getIntExtra("intent_int_sex",0);
                String sexText=sex==0?"女":"男";
                LyResultAct act=(LyResultAct)this.first;
                act.sex=sexText;
                LyBuilder builder=new LyBuilder();
                Date date;
                try {
                    SimpleDateFormat format=(SimpleDateFormat)DateFormats.getInstance().dateTimeFormat;
                    date=format.parse(dateText);
                } catch (ParseException e) {
                    date=new Date();
                    ErrorHandler.onDateError(act);
                }
                builder.date= (date == null) ? new Date() : date;
                builder.sex= (sex==0||sex==1)?sex:1;
                act.resultData=new LyResultData(builder);
                // The follow-up gets this task, so it reaches the activity through first.
                InvalidationLog.post(new TaskRunnable(12,this));
                return;
            }
            // Every unlisted kind ends here and builds the plum-blossom result; second must be an
            // Intent and first an MhResultAct.
            default: {
                Intent intent = (Intent) this.second;
                String dateText = intent.getStringExtra("intent_string_date");
                int sex = intent.getIntExtra("intent_int_sex", 0);
                String sexText = (sex==0)? "女":"男";
                MhResultAct act = (MhResultAct) this.first;
                // The sex text is stored in the question field.
                act.question = sexText;
                MhBuilder mhBuilder = new MhBuilder();
                Date date;
                try {
                    SimpleDateFormat format=(SimpleDateFormat)DateFormats.getInstance().dateTimeFormat;
                    date=format.parse(dateText);
                } catch (ParseException e) {
                    date=new Date();
                    ErrorHandler.onDateError(act);
                }
                mhBuilder.date = (date == null) ? new Date() : date;
                mhBuilder.sex = (sex==0||sex==1) ? sex:1;
                act.result=new MhResultData(mhBuilder);
                // Posted only after act.result is set, with this task as payload for the
                // follow-up.
                InvalidationLog.post(new TaskRunnable(13,this));
                return;
            }
        }
    }
}
