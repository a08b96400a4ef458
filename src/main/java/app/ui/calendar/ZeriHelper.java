package app.ui.calendar;

import dates.DateFormats;
import androidx.room.RoomOpenHelper.ValidationResult;

import accessibility.ViewCommand;

import ads.InterstitialHolder;

import app.almanac2.BaZiResultFragment;
import app.almanac2.OnItemSelectListener;
import app.almanac2.PillarItem;
import app.almanac2.PillarLoadTask;
import app.core.DeferredTask;
import app.data.PillarInfo;
import app.util.InvalidationLog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.E_2;
import androidx.fragment.app.H_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import calc.BaziCalculator;

import chars.CharRules;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekBar;
import com.haibin.calendarview.WeekViewPager;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.prilavik.calendar.R;
import com.prilavik.calendar.luban.LuBanActivity;
import com.prilavik.calendar.name.TestNameAct;

import calendarcore.QuizPage;
import calendar.CalendarDay;

import detail.CheckChangeListener;
import app.calendar.ui.DayDetailFragment;
import detail.DialogClickListener;

import dialog.DismissCallback;

import fragments.FragmentRegistry;


import listeners.Callback;

import net.ErrorListener;
import app.core.Payload;
import app.core.ResponseListener;

import android.os.CancellationSignal;

import pager.PagerAccessibility;

import pickerlistener.OnDismissListener;
import pickerlistener.OnSelectListener;

import popup.PopupController;

import recycler.BoundsCallback;

import app.task.TaskRunnable;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.ForeignKeyWithSequence;
import androidx.room.util.TableInfo.Index;

import scroll.ScrollCallback;

import segment.Segmenter;

import androidx.sqlite.db.SupportSQLiteDatabase;

import strings.StringChecks;


import trie.TrieDictionary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * One object serves as the listener for many interfaces; a method called on an instance whose
 * target is of a different type fails with a ClassCastException at its first cast, so the
 * constructor and the registration site must agree on the target type.
 */
public final class ZeriHelper implements ActivityResultCallback, ViewCommand, UnifiedInterstitialADListener,
        OnDismissListener, OnSelectListener, BoundsCallback, ScrollCallback, DismissCallback, ResponseListener,
        ErrorListener, CancellationSignal.OnCancelListener, Segmenter, OnItemSelectListener {
    /**
     * Within this class only onItemSelected branches on this value, choosing the case-26 path or
     * the default path.
     */
    public final int kind;
    /**
     * Public and mutable so factories such as forContext can assign it after construction; it is
     * cast to a concrete type inside each method.
     */
    public Object target;

    /**
     * Leaves target null, so any method that dereferences it without a null check throws until the
     * field is assigned.
     */
    public ZeriHelper(int kind) {
        this.kind = kind;
    }

    public ZeriHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses kind 7 with an empty HashMap; none of this class's methods cast target to a Map.
     */
    public ZeriHelper() {
        kind = 7;
        target = new HashMap<>();
    }

    /**
     * Supplies the Context target that getDefaultWidth and getDeviceType cast to.
     */
    public static ZeriHelper forContext(Context context) {
        ZeriHelper helper = new ZeriHelper(15);
        helper.target = context;
        return helper;
    }

    // Compares the ZeriModel table found in the database with the schema the code expects.
    public static ValidationResult validateZeriModel(SupportSQLiteDatabase db) {
        // Expected schema: 19 columns, with only id marked as primary key (position 1). id, the
        // solar fields, daysFromA2B, isWeekend and isLike are non-null INTEGERs, and every other
        // column is nullable TEXT. The final argument 1 marks these Column objects as built from
        // the entity, while rows read from the database use 2.
        HashMap _columnsZeriModel = new HashMap<>(19);
        _columnsZeriModel.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsZeriModel.put("solarYear", new Column("solarYear", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("solarMonth", new Column("solarMonth", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("solarDay", new Column("solarDay", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("lunarYear", new Column("lunarYear", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("lunarMonth", new Column("lunarMonth", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("lunarDay", new Column("lunarDay", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("weekInChinese", new Column("weekInChinese", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("gzYear", new Column("gzYear", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("gzMonth", new Column("gzMonth", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("gzDay", new Column("gzDay", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("gzShengXiao", new Column("gzShengXiao", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("zhiShen", new Column("zhiShen", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("shierShen", new Column("shierShen", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("xingXiu", new Column("xingXiu", "TEXT", false, 0, null, 1));
        _columnsZeriModel.put("daysFromA2B", new Column("daysFromA2B", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("isWeekend", new Column("isWeekend", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("isLike", new Column("isLike", "INTEGER", true, 0, null, 1));
        _columnsZeriModel.put("dateStr", new Column("dateStr", "TEXT", false, 0, null, 1));
        // The entity declares no foreign keys and no indices, so both expected sets are empty.
        HashSet _foreignKeysZeriModel = new HashSet<>(0);
        HashSet _indicesZeriModel = new HashSet<>(0);
        TableInfo _infoZeriModel = new TableInfo("ZeriModel", _columnsZeriModel, _foreignKeysZeriModel, _indicesZeriModel);

        // table_info yields one row per existing column, giving its name, declared type, notnull
        // flag, pk position and default value.
        Cursor _cursorZeriModel = db.query("PRAGMA table_info(`ZeriModel`)");
        Map _columnsZeriModel2;
        try {
            // A cursor with no columns means the table is absent; an empty column map then makes
            // the final comparison fail and report an empty Found section.
            if (_cursorZeriModel.getColumnCount() > 0) {
                int _cursorIndexOfNameZeriModel = _cursorZeriModel.getColumnIndex("name");
                int _cursorIndexOfTypeZeriModel = _cursorZeriModel.getColumnIndex("type");
                int _cursorIndexOfNotNullZeriModel = _cursorZeriModel.getColumnIndex("notnull");
                int _cursorIndexOfPkZeriModel = _cursorZeriModel.getColumnIndex("pk");
                int _cursorIndexOfDfltValueZeriModel = _cursorZeriModel.getColumnIndex("dflt_value");
                MapBuilder _columnsZeriModel3 = new MapBuilder();
                while (_cursorZeriModel.moveToNext()) {
                    String _curName = _cursorZeriModel.getString(_cursorIndexOfNameZeriModel);
                    String _curType = _cursorZeriModel.getString(_cursorIndexOfTypeZeriModel);
                    boolean _curNotNull = _cursorZeriModel.getInt(_cursorIndexOfNotNullZeriModel) != 0;
                    int _curPk = _cursorZeriModel.getInt(_cursorIndexOfPkZeriModel);
                    String _curDfltValue = _cursorZeriModel.getString(_cursorIndexOfDfltValueZeriModel);
                    Intrinsics.checkNotNullExpressionValue(_curName, "name");
                    Intrinsics.checkNotNullExpressionValue(_curType, "type");
                    // Keyed by column name, so column order in the database does not affect
                    // equality with the expected map.
                    _columnsZeriModel3.put(_curName, new Column(_curName, _curType, _curNotNull, _curPk, _curDfltValue, 2));
                }
                _columnsZeriModel3.build();
                _columnsZeriModel2 = _columnsZeriModel3;
            } else {
                _columnsZeriModel2 = MapsKt.emptyMap();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(_cursorZeriModel, e);
            }
        }
        CloseableKt.closeFinally(_cursorZeriModel, null);

        // foreign_key_list returns one row per referencing column, so a composite key spans
        // several rows that share an id and have increasing seq values.
        Cursor _cursorZeriModel4 = db.query("PRAGMA foreign_key_list(`ZeriModel`)");
        SetBuilder _foreignKeysZeriModel2;
        try {
            int _cursorIndexOfIdZeriModel = _cursorZeriModel4.getColumnIndex("id");
            int _cursorIndexOfSeqZeriModel = _cursorZeriModel4.getColumnIndex("seq");
            int _cursorIndexOfTableZeriModel = _cursorZeriModel4.getColumnIndex("table");
            int _cursorIndexOfOnDeleteZeriModel = _cursorZeriModel4.getColumnIndex("on_delete");
            int _cursorIndexOfOnUpdateZeriModel = _cursorZeriModel4.getColumnIndex("on_update");
            int _cursorIndexOfIdZeriModel2 = _cursorZeriModel4.getColumnIndex("id");
            int _cursorIndexOfSeqZeriModel2 = _cursorZeriModel4.getColumnIndex("seq");
            int _cursorIndexOfFromZeriModel = _cursorZeriModel4.getColumnIndex("from");
            int _cursorIndexOfToZeriModel = _cursorZeriModel4.getColumnIndex("to");
            // First pass: every row becomes a ForeignKeyWithSequence so rows can later be grouped
            // by id.
            ListBuilder entries = new ListBuilder();
            while (_cursorZeriModel4.moveToNext()) {
                int _curId = _cursorZeriModel4.getInt(_cursorIndexOfIdZeriModel2);
                int _curSeq = _cursorZeriModel4.getInt(_cursorIndexOfSeqZeriModel2);
                String _curFrom = _cursorZeriModel4.getString(_cursorIndexOfFromZeriModel);
                Intrinsics.checkNotNullExpressionValue(_curFrom, "cursor.getString(fromColumnIndex)");
                String _curTo = _cursorZeriModel4.getString(_cursorIndexOfToZeriModel);
                Intrinsics.checkNotNullExpressionValue(_curTo, "cursor.getString(toColumnIndex)");
                entries.add(new ForeignKeyWithSequence(_curId, _curSeq, _curFrom, _curTo));
            }
            entries.build();
            // Entries are sorted before they are grouped per foreign key.
            Iterable list;
            if (entries.size() <= 1) {
                list = CollectionsKt.toList(entries);
            } else {
                // Copying into a Comparable array relies on the entries being Comparable; the
                // natural ordering fixes the order in which from/to columns are appended for each
                // key.
                Object[] sorted = entries.toArray(new Comparable[0]);
                if (sorted.length > 1) {
                    Arrays.sort(sorted);
                }
                list = Arrays.asList(sorted);
                Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
            }
            // Rewinds before the first row so the second pass's moveToNext revisits every row from
            // the start.
            _cursorZeriModel4.moveToPosition(-1);
            _foreignKeysZeriModel2 = new SetBuilder();
            while (_cursorZeriModel4.moveToNext()) {
                // Only a key's seq 0 row creates a ForeignKey, so each id yields one entry. For
                // example, rows (id 0, seq 0) and (id 0, seq 1) produce a single key whose column
                // lists hold both from values and both to values.
                if (_cursorZeriModel4.getInt(_cursorIndexOfSeqZeriModel) != 0) {
                    continue;
                }
                int _tmpId = _cursorZeriModel4.getInt(_cursorIndexOfIdZeriModel);
                ArrayList columnsList = new ArrayList<>();
                ArrayList referenceColumnsList = new ArrayList<>();
                ArrayList collection = new ArrayList<>();
                // Gathers this key's rows from the sorted list, which is scanned once for every
                // key.
                for (Object element : list) {
                    if (((ForeignKeyWithSequence) element).getId() == _tmpId) {
                        collection.add(element);
                    }
                }
                for (Object element : collection) {
                    ForeignKeyWithSequence entry = (ForeignKeyWithSequence) element;
                    columnsList.add(entry.getFrom());
                    referenceColumnsList.add(entry.getTo());
                }
                // table, on_delete and on_update are taken from the seq 0 row only.
                String _curTable = _cursorZeriModel4.getString(_cursorIndexOfTableZeriModel);
                Intrinsics.checkNotNullExpressionValue(_curTable, "cursor.getString(tableColumnIndex)");
                String _curOnDelete = _cursorZeriModel4.getString(_cursorIndexOfOnDeleteZeriModel);
                Intrinsics.checkNotNullExpressionValue(_curOnDelete, "cursor.getString(onDeleteColumnIndex)");
                String _curOnUpdate = _cursorZeriModel4.getString(_cursorIndexOfOnUpdateZeriModel);
                Intrinsics.checkNotNullExpressionValue(_curOnUpdate, "cursor.getString(onUpdateColumnIndex)");
                _foreignKeysZeriModel2.add(new ForeignKey(_curTable, _curOnDelete, _curOnUpdate, columnsList, referenceColumnsList));
            }
            _foreignKeysZeriModel2.build();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(_cursorZeriModel4, e);
            }
        }
        CloseableKt.closeFinally(_cursorZeriModel4, null);

        Cursor _cursorZeriModel5 = db.query("PRAGMA index_list(`ZeriModel`)");
        SetBuilder _indicesZeriModel2;
        try {
            int _cursorIndexOfNameZeriModel2 = _cursorZeriModel5.getColumnIndex("name");
            int _cursorIndexOfOriginZeriModel = _cursorZeriModel5.getColumnIndex("origin");
            int _cursorIndexOfUniqueZeriModel = _cursorZeriModel5.getColumnIndex("unique");
            // When index_list lacks any of these columns, the found index set becomes null rather
            // than empty, and that null is passed on to TableInfo.
            if (_cursorIndexOfNameZeriModel2 == -1 || _cursorIndexOfOriginZeriModel == -1 || _cursorIndexOfUniqueZeriModel == -1) {
                _indicesZeriModel2 = null;
            } else {
                _indicesZeriModel2 = new SetBuilder();
                while (_cursorZeriModel5.moveToNext()) {
                    // Only indices created by CREATE INDEX are compared.
                    if (!"c".equals(_cursorZeriModel5.getString(_cursorIndexOfOriginZeriModel))) {
                        continue;
                    }
                    String _curName2 = _cursorZeriModel5.getString(_cursorIndexOfNameZeriModel2);
                    // unique is read as true only when the column holds exactly 1.
                    boolean _curUnique = _cursorZeriModel5.getInt(_cursorIndexOfUniqueZeriModel) == 1;
                    Intrinsics.checkNotNullExpressionValue(_curName2, "name");
                    // Each index's own column details come from index_xinfo, queried by the index
                    // name wrapped in backticks.
                    Cursor _curTable2 = db.query("PRAGMA index_xinfo(`" + _curName2 + "`)");
                    Index index;
                    try {
                        int _cursorIndexOfSeqnoZeriModel = _curTable2.getColumnIndex("seqno");
                        int _cursorIndexOfCidZeriModel = _curTable2.getColumnIndex("cid");
                        int _cursorIndexOfNameZeriModel3 = _curTable2.getColumnIndex("name");
                        int _cursorIndexOfDescZeriModel = _curTable2.getColumnIndex("desc");
                        if (_cursorIndexOfSeqnoZeriModel == -1 || _cursorIndexOfCidZeriModel == -1 || _cursorIndexOfNameZeriModel3 == -1 || _cursorIndexOfDescZeriModel == -1) {
                            index = null;
                        } else {
                            // TreeMaps keyed by seqno return column names and sort orders in index
                            // position order, whatever order the rows arrive in.
                            TreeMap columnsMap2 = new TreeMap<>();
                            TreeMap ordersMap = new TreeMap<>();
                            while (_curTable2.moveToNext()) {
                                // Rows with a negative cid (the rowid or an expression) are
                                // skipped, so only real table columns are compared.
                                if (_curTable2.getInt(_cursorIndexOfCidZeriModel) < 0) {
                                    continue;
                                }
                                int _tmpSeqno = _curTable2.getInt(_cursorIndexOfSeqnoZeriModel);
                                String _tmpName = _curTable2.getString(_cursorIndexOfNameZeriModel3);
                                // A positive desc flag maps to "DESC"; anything else maps to
                                // "ASC".
                                String _tmpOrder = _curTable2.getInt(_cursorIndexOfDescZeriModel) > 0 ? "DESC" : "ASC";
                                Integer valueOf = _tmpSeqno;
                                Intrinsics.checkNotNullExpressionValue(_tmpName, "columnName");
                                columnsMap2.put(valueOf, _tmpName);
                                ordersMap.put(_tmpSeqno, _tmpOrder);
                            }
                            Collection columnValues = columnsMap2.values();
                            Intrinsics.checkNotNullExpressionValue(columnValues, "columnsMap.values");
                            List columns = CollectionsKt.toList(columnValues);
                            Collection orderValues = ordersMap.values();
                            Intrinsics.checkNotNullExpressionValue(orderValues, "ordersMap.values");
                            List orders = CollectionsKt.toList(orderValues);
                            index = new Index(_curName2, _curUnique, columns, orders);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(_curTable2, e);
                        }
                    }
                    CloseableKt.closeFinally(_curTable2, null);
                    // If any single index cannot be read, the whole found set becomes null and the
                    // remaining indices are not examined.
                    if (index == null) {
                        _indicesZeriModel2 = null;
                        break;
                    }
                    _indicesZeriModel2.add(index);
                }
                if (_indicesZeriModel2 != null) {
                    _indicesZeriModel2.build();
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(_cursorZeriModel5, e);
            }
        }
        CloseableKt.closeFinally(_cursorZeriModel5, null);

        TableInfo _infoZeriModel2 = new TableInfo("ZeriModel", _columnsZeriModel2, _foreignKeysZeriModel2, _indicesZeriModel2);
        // On mismatch the message shows both the expected and found TableInfo strings; a match
        // returns true with no message.
        return !_infoZeriModel.equals(_infoZeriModel2) ? new ValidationResult(false, "ZeriModel(com.prilavik.calendar.lhl.zeri.ZeriModel).\n Expected:\n" + _infoZeriModel + "\n Found:\n" + _infoZeriModel2) : new ValidationResult(true, null);
    }

    @Override
    public boolean onNextClick(View v) {
        // Computes the target page as one past the current page of the ViewPager2 passed in. It
        // moves only when user input is enabled on the target's pager, and returns true in both
        // cases.
        int current = ((ViewPager2) v).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((PagerAccessibility) this.target).viewPager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(current, true);
        }
        return true;
    }

    @Override
    public void onCancelled() {
        // Forwards cancellation to the popup's callback; if no callback is set, cancelling does
        // nothing.
        Callback callback = ((PopupController) this.target).callback;
        if (callback != null) {
            callback.cancel();
        }
    }

    public void executePendingTransactions() {
        ((FragmentController) this.target).execPendingActions();
    }

    @Override
    public void onScrollChanged(int scrollX) {
        // The Luban ruler image has loaded at this width. The static is set first because the
        // bottom image's scroll below reads it back; middle and bottom move in opposite directions.
        LuBanActivity.rulerWidth = scrollX;
        LuBanActivity activity = (LuBanActivity) this.target;
        activity.middleImage.scrollBy(-scrollX, 0);
        activity.bottomImage.scrollBy(LuBanActivity.rulerWidth, 0);
        // Posts a TaskRunnable that holds this helper onto the top image's queue, so its work runs
        // after these scroll changes have been applied.
        activity.topImage.post(new TaskRunnable(4, this));
    }

    @Override
    public int getCount() {
        // Returns the right edge of the content area in pixels. For example, a width of 1080 with
        // a right padding of 24 gives 1056, and getOffset supplies the matching left edge.
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) this.target;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public void onJsonLoaded(Object jsonData) {
        // A null payload is dropped; a non-null one is passed on only when the target listener is
        // also non-null.
        JSONObject jSONObject = (JSONObject) jsonData;
        if (jSONObject != null) {
            ResponseListener listener = (ResponseListener) this.target;
            if (listener != null) {
                listener.onJsonLoaded(jSONObject);
            }
        }
    }

    public int getDefaultWidth() {
        int[] attrs = androidx.appcompat.R.styleable.ActionBar;
        Context context = (Context) this.target;
        // Reads ActionBar-styled attributes through the target Context; the TypedArray is recycled
        // before returning, so it must not be used afterwards.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs, 2130968587, 0);
        int defaultWidth = obtainStyledAttributes.getLayoutDimension(13, 0);
        Resources resources = context.getResources();
        // Unless the boolean resource is true, the styled width is capped by a dimension resource.
        // For example, a styled width of 800 px and a cap of 600 px give 600 px, while a true flag
        // keeps 800.
        int min = !((Context) this.target).getResources().getBoolean(R.xml.file_paths)
                ? Math.min(defaultWidth, resources.getDimensionPixelSize(2131165193)) : defaultWidth;
        obtainStyledAttributes.recycle();
        return min;
    }

    /**
     * Classifies the screen from its dp configuration. A phone at 411x891 dp (smallest 411) passes
     * the first test and width < 500, so it returns 3. A 320 dp width returns 2, a 550 dp width
     * returns 4, and a smallest width above 600 dp returns 5.
     */
    public int getDeviceType() {
        Configuration deviceConfig = ((Context) this.target).getResources().getConfiguration();
        int width = deviceConfig.screenWidthDp;
        int height = deviceConfig.screenHeightDp;
        int deviceSize = deviceConfig.smallestScreenWidthDp;
        if (deviceSize <= 600 && width <= 600
                && (width <= 960 || height <= 720) && (width <= 720 || height <= 960)) {
            if (width < 500 && (width <= 640 || height <= 480)
                    && (width <= 480 || height <= 640)) {
                if (width >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public void onNoAD(AdError error) {
        // Only logs the error message and code; no retry or fallback happens here.
        Log.d("onNoAD>>", error.getErrorMsg() + ",code=" + error.getErrorCode());
    }

    /**
     * Receiving an ad does nothing; showing happens only in onRenderSuccess.
     */
    @Override
    public void onADReceive() {
    }

    // Letters, digits and apostrophes stay together; every other character becomes its own segment.
    public static void flushSegment(StringBuilder segBuilder, ArrayList segments) {
        int segLen = segBuilder.length();
        if (segLen > 0) {
            // A one-character run is added unchanged, even when it is punctuation.
            if (1 == segLen) {
                segments.add(segBuilder.toString());
            } else {
                StringBuilder seg = new StringBuilder();
                for (int idx = 0; idx < segBuilder.length(); idx++) {
                    char ch_ = segBuilder.charAt(idx);
                    // Letters and digits, including non-ASCII letters that Character classifies as
                    // upper or lower case, extend the current segment. Of the remaining characters
                    // only the apostrophe is kept inside a word, so "it's-ok" becomes "it's", "-",
                    // "ok".
                    if (!Character.isDigit(ch_) && !Character.isLowerCase(ch_) && !Character.isUpperCase(ch_)) {
                        int mode = CharRules.MODE;
                        if (ch_ != '\'' && (ch_ < 'A' || ch_ > 'Z') && (ch_ < 'a' || ch_ > 'z')) {
                            if (seg.length() > 0) {
                                segments.add(seg.toString());
                                seg.setLength(0);
                            }
                            segments.add(String.valueOf(ch_));
                            continue;
                        }
                    }
                    seg.append(ch_);
                }
                if (seg.length() > 0) {
                    segments.add(seg.toString());
                    seg.setLength(0);
                }
            }
            // The builder is cleared so segmentText can keep appending into the same instance.
            segBuilder.setLength(0);
        }
    }

    // Greedy longest match against the trie; "ED" marks the end of a word.
    public void segmentWithTrie(StringBuilder segBuilder, ArrayList segments) {
        if (segBuilder.length() > 0) {
            String str = segBuilder.toString();
            ArrayList wordList = new ArrayList<>();
            int pos = 0;
            while (pos < str.length()) {
                // Matching restarts from the trie root at every start position.
                Map node = ((TrieDictionary) this.target).getTrieTreeMap();
                int longestMatchLength = 0;
                int depth = 0;
                for (int i = pos; i < str.length(); i++) {
                    // Child nodes are looked up by the boxed Character; a missing child ends the
                    // walk. Nodes that are only prefixes do not end it, so longer words past a
                    // prefix are still found.
                    node = (Map) node.get(str.charAt(i));
                    if (node == null) {
                        break;
                    }
                    depth++;
                    Object obj = node.get("ED");
                    // The end marker holds a Boolean; a node without one counts as not ending a
                    // word.
                    boolean isWordEnd = obj != null ? (Boolean) obj : false;
                    if (isWordEnd) {
                        longestMatchLength = depth;
                    }
                }
                if (longestMatchLength > 0) {
                    wordList.add(str.substring(pos, pos + longestMatchLength));
                    // Jumps past the matched word: pos advances by longestMatchLength - 1 here and
                    // by 1 below. With words C1C2 and C1C2C3 in the trie, the text C1C2C3C4 yields
                    // C1C2C3 first and then continues at C4.
                    pos += longestMatchLength - 1;
                } else {
                    // With no word starting here, the single character becomes its own segment.
                    wordList.add(String.valueOf(str.charAt(pos)));
                }
                pos++;
            }
            segments.addAll(wordList);
            segBuilder.setLength(0);
        }
    }

    // Splits text into Chinese words and runs of other characters.
    public List segmentText(String text) {
        // A null input yields an immutable empty list.
        if (text == null) {
            return Collections.emptyList();
        }
        // If StringChecks.isEmpty reports the text, or its trimmed form, as empty, the original
        // text is returned whole as a single immutable segment.
        if (StringChecks.isEmpty(text) ? true : StringChecks.isEmpty(StringChecks.isEmpty(text) ? text : text.trim())) {
            return Collections.singletonList(text);
        }
        ArrayList segments = new ArrayList<>();
        StringBuilder chineseBuilder = new StringBuilder();
        StringBuilder otherBuilder = new StringBuilder();
        for (char ch_ : text.toCharArray()) {
            // Characters from 19968 to 40869 inclusive (U+4E00 to U+9FA5) go to the Chinese
            // builder; everything else goes to the other builder.
            if (!(ch_ < 19968 || ch_ > 40869)) {
                chineseBuilder.append(ch_);
                // Switching character type flushes the opposite builder first, which keeps the
                // original order. For example, "ab" followed by two CJK characters and then "c"
                // yields "ab", then the trie words, then "c".
                flushSegment(otherBuilder, segments);
            } else {
                otherBuilder.append(ch_);
                segmentWithTrie(chineseBuilder, segments);
            }
        }
        // At the end at most one builder is non-empty, because the last character already flushed
        // the other one, so the order of these two calls does not change the result.
        segmentWithTrie(chineseBuilder, segments);
        flushSegment(otherBuilder, segments);
        return segments;
    }

    @Override
    public void onRenderSuccess() {
        // Exceptions from show are printed and swallowed, so a failed display does not propagate
        // out of the render callback.
        try {
            ((InterstitialHolder) this.target).interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationFailed(Payload payload) {
        int mode = TestNameAct.mode;
        ((TestNameAct) this.target).showError();
    }

    @Override
    public void customLayout(View bottomSheetDialogView) {
        // The bottom sheet layout must contain tv_finish, tv_cancel and switch_lunar, or these
        // lookups return null and the setter calls throw. The two buttons share one
        // DialogClickListener class, told apart by the ints 0 and 1.
        View btn_test_confirm = (TextView) bottomSheetDialogView.findViewById(R.id.tv_finish);
        View btn_close = (TextView) bottomSheetDialogView.findViewById(R.id.tv_cancel);
        btn_test_confirm.setOnClickListener(new DialogClickListener(this, 0));
        btn_close.setOnClickListener(new DialogClickListener(this, 1));
        ((CompoundButton) bottomSheetDialogView.findViewById(R.id.switch_lunar)).setOnCheckedChangeListener(new CheckChangeListener(this, bottomSheetDialogView, 1));
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public void onItemSelected(PillarItem day, int position) {
        // kind 26 expects a BaZiResultFragment target. Every other kind expects a DeferredTask whose
        // first is a PillarLoadTask.
        switch (this.kind) {
            case 26: {
                BaZiResultFragment fragment = (BaZiResultFragment) this.target;
                // For kind 26 the selected day is bound straight onto the fragment's fortune view
                // and hidden-stem view.
                fragment.bindFortune(day);
                fragment.showHiddenStems(day);
                return;
            }
            default: {
                DeferredTask holder = (DeferredTask) this.target;
                BaZiResultFragment fragment = ((PillarLoadTask) holder.first).fragment;
                fragment.getClass();
                // A new PillarLoadTask built from the fragment and the selected day is handed to
                // InvalidationLog.h.
                InvalidationLog.h(new PillarLoadTask(fragment, day, 1));
                BaZiResultFragment current = ((PillarLoadTask) holder.first).fragment;
                // The fragment's spareHolderA is reused and overwritten on every selection, filled
                // from the day's stem, branch, gods, elements, hidden stems, na-yin, twelve-stage
                // and shen-sha values.
                PillarInfo pillar = current.spareHolderA;
                pillar.getClass();
                pillar.a = "\u6d41\u65e5";
                pillar.b = day.stemGod;
                pillar.c = day.stem;
                pillar.e = day.branch;
                pillar.d = day.stemElement;
                pillar.g = day.hiddenStems;
                pillar.h = day.branchGod;
                pillar.f = day.branchElement;
                // One na-yin value is computed from the day's stem and branch by BaziCalculator,
                // and another is copied from the day.
                pillar.i = BaziCalculator.naYin(day.stem, day.branch);
                pillar.j = day.naYin;
                pillar.k = day.twelveStage;
                pillar.l = day.shenSha;
                current.bindPillarRow(pillar, 8);
                // Passes the c and e values of each of the fragment's holders in turn, then this
                // day's stem and branch, then two nulls.
                current.bindHints(
                        (String) current.yearHolder.c, (String) current.yearHolder.e,
                        (String) current.monthHolder.c, (String) current.monthHolder.e,
                        (String) current.dayHolder.c, (String) current.dayHolder.e,
                        (String) current.hourHolder.c, (String) current.hourHolder.e,
                        (String) current.selectedHolder.c, (String) current.selectedHolder.e,
                        (String) current.fortuneHolder.c, (String) current.fortuneHolder.e,
                        (String) current.luckHolder.c, (String) current.luckHolder.e,
                        (String) pillar.c, (String) pillar.e, null, null);
                return;
            }
        }
    }

    @Override
    public int getOffset() {
        // The left padding marks where content starts, pairing with getCount's right edge.
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public int getItemSpacingEnd(View v) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        ((RecyclerView.LayoutManager) this.target).getClass();
        // The end position is the decorated right edge, which includes item-decoration insets,
        // plus the right margin.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(v) + lp.rightMargin;
    }

    @Override
    public int getItemOffsetStart(View v) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        ((RecyclerView.LayoutManager) this.target).getClass();
        // For example, a decorated left of 40 px with a left margin of 8 px gives a start of 32
        // px.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(v) - lp.leftMargin;
    }

    @Override
    public void onDatePicked(Date date) {
        // Formats the picked date with the shared dateTimeFormat from the DateFormats singleton
        // and gives the string to the day-detail fragment.
        String formattedDate = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).format(date);
        ((DayDetailFragment) this.target).bindDate(formattedDate);
    }

    @Override
    public void onCancel() {
        ((V_2) this.target).a();
    }

    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        // Pairs permissions[i] with grantResults[i] by relying on keySet and values iterating the
        // map in the same order. true maps to 0 and false to -1, the platform's granted and denied
        // codes.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList resultValues = new ArrayList<>(map.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            grantResults[i] = ((Boolean) resultValues.get(i)).booleanValue() ? 0 : -1;
        }
        H_2 fragmentManager = (H_2) this.target;
        // Removes the oldest pending request from the manager's w. If there is none, the result is
        // logged and dropped.
        E_2 requestedPermissionsRequest = (E_2) fragmentManager.w.pollFirst();
        if (requestedPermissionsRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        FragmentRegistry registry = fragmentManager.c;
        String targetWho = requestedPermissionsRequest.a;
        // The request's a string locates the fragment; an unknown fragment only produces a
        // warning, and otherwise the request's b value is delivered with the converted results.
        Fragment fragment = registry.findByWho(targetWho);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + targetWho);
        } else {
            fragment.onRequestPermissionsResult(requestedPermissionsRequest.b, permissions, grantResults);
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    public void scrollToDate(CalendarDay calendarDay, boolean z) {
        CalendarView calendarView = (CalendarView) this.target;
        QuizPage calendarLayout = calendarView.a;
        calendarLayout.indexDay = calendarDay;
        // indexDay always moves, but selectedDay changes only in select mode 0, when z is true, or
        // when the date already equals the selection.
        if (calendarLayout.selectMode == 0 || z || calendarDay.equals(calendarLayout.selectedDay)) {
            calendarLayout.selectedDay = calendarDay;
        }
        int mYear = calendarLayout.indexDay.year;
        // Month offset from the calendar's minimum: with minYear 1900, minMonth 1 and a date in
        // March 2024, the index is 124*12 + 3 - 1 = 1490.
        int i = ((mYear - calendarLayout.minYear) * 12) + calendarLayout.indexDay.month - calendarLayout.minMonth;
        WeekViewPager weekViewPager = calendarView.c;
        // Outside select mode 0, every week page whose days do not include the selected day has
        // its v set to -1 and is invalidated so it redraws.
        if (weekViewPager.g0.selectMode != 0) {
            for (int j = 0; j < weekViewPager.getChildCount(); j++) {
                BaseWeekView baseWeekView = (BaseWeekView) weekViewPager.getChildAt(j);
                if (!baseWeekView.o.contains(baseWeekView.a.selectedDay)) {
                    baseWeekView.v = -1;
                    baseWeekView.invalidate();
                }
            }
        }
        // The month index is passed to calendarView.b.w with false, and then b.z is called.
        calendarView.b.w(i, false);
        calendarView.b.z();
        if (calendarView.f != null && (calendarLayout.selectMode == 0 || z || calendarLayout.indexDay.equals(calendarLayout.selectedDay))) {
            WeekBar weekBar = calendarView.f;
            int i2 = calendarLayout.weekStart;
            weekBar.getClass();
        }
    }

    public void setSelectedDate(CalendarDay calendarDay, boolean z) {
        int year = calendarDay.year;
        CalendarView calendarView = (CalendarView) this.target;
        CalendarDay calendarDay2 = calendarView.a.currentDay;
        int currentYear = calendarDay2.year;
        QuizPage calendarLayout = calendarView.a;
        // Returns without changes when the date falls in the current day's year and month while
        // the month pager is not on currentMonthItem.
        if (year == currentYear && calendarDay.month == calendarDay2.month && calendarView.b.getCurrentItem() != calendarLayout.currentMonthItem) {
            return;
        }
        calendarLayout.indexDay = calendarDay;
        // selectedDay follows the new date only in select mode 0 or when z is true; indexDay
        // always follows it.
        if (calendarLayout.selectMode == 0 || z) {
            calendarLayout.selectedDay = calendarDay;
        }
        // The date goes to the week pager through c.y before the month pager's z call.
        calendarView.c.y(calendarDay);
        calendarView.b.z();
        if (calendarView.f != null) {
            int selectMode = calendarLayout.selectMode;
        }
    }
}
