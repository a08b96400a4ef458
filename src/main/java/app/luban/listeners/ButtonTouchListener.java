/*
 * Handles presses on three kinds of button in the LuBanActivity screen, chosen by the type passed
 * to the constructor. Types 0 and 1 switch the ruler mode, reset every scroll position and reload
 * the markers. Any other type looks up the current result text and label in the local database and
 * shows the matching explanation in a dialog. Every type dims the view while pressed and restores
 * it when the press ends or is cancelled, writing straight into the activity's public fields.
 */
package app.luban.listeners;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import strings.StringHelpers;
import com.prilavik.calendar.R;
import com.prilavik.calendar.luban.LuBanActivity;

import app.map.DatabaseHelper;
import app.map.Wrapper;
import dialog.ExplanationDialog;
import util.DescriptionHolder;

public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Selects the behaviour: 0 switches to mode 3, 1 switches to mode 2, and any other value opens
     * the explanation dialog.
     */
    public final int type;
    public final LuBanActivity activity;

    public ButtonTouchListener(LuBanActivity luBanActivity, int i) {
        this.type = i;
        this.activity = luBanActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0: {
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancel
                // restores full opacity but returns false, and any other action, such as a move,
                // returns false untouched.
                int action = event.getAction();
                boolean handled = false;
                if (action == 3) {
                    view.setAlpha(1.0F);
                } else {
                    if (action != 0) {
                        if (action != 1) {
                            return handled;
                        }
                        view.setAlpha(1.0F);
                        // Releasing on the mode already shown does nothing more, so the ruler
                        // keeps its scroll position instead of being reset.
                        if (this.activity.mode == 3) {
                            return handled;
                        }
                        this.activity.mode = 3;
                        // Mode 3 stores 38.8 in pixelsPerUnit and mode 2 stores 42.9. The input
                        // listener divides typed lengths by this value to count whole segments.
                        this.activity.pixelsPerUnit = 38.8F;
                        this.activity.leftArrow.setBackgroundResource(R.drawable.luban_mode_dinglan_on);
                        this.activity.rightArrow.setBackgroundResource(R.drawable.luban_mode_luban_off);
                        // Segment offset and all three image scrolls go back to zero together,
                        // since the drag and input listeners move the images by relative amounts
                        // from this shared origin.
                        this.activity.offset = 0;
                        this.activity.topImage.scrollTo(0, 0);
                        this.activity.middleImage.scrollTo(0, 0);
                        this.activity.bottomImage.scrollTo(0, 0);
                        this.activity.loadMarkers();
                    } else {
                        // Returning true for ACTION_DOWN keeps the later up or cancel event coming
                        // to this listener.
                        view.setAlpha(0.5F);
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                int action = event.getAction();
                boolean handled = false;
                if (action == 3) {
                    view.setAlpha(1.0F);
                } else {
                    if (action != 0) {
                        if (action != 1) {
                            return handled;
                        }
                        view.setAlpha(1.0F);
                        if (this.activity.mode == 2) {
                            return handled;
                        }
                        this.activity.mode = 2;
                        this.activity.pixelsPerUnit = 42.9F;
                        this.activity.leftArrow.setBackgroundResource(R.drawable.luban_mode_dinglan_off);
                        this.activity.rightArrow.setBackgroundResource(R.drawable.luban_mode_luban_on);
                        this.activity.offset = 0;
                        this.activity.topImage.scrollTo(0, 0);
                        this.activity.middleImage.scrollTo(0, 0);
                        this.activity.bottomImage.scrollTo(0, 0);
                        this.activity.loadMarkers();
                    } else {
                        view.setAlpha(0.5F);
                    }
                    handled = true;
                }
                return handled;
            }
            default: {
                int action = event.getAction();
                boolean handled = false;
                if (action == 3) {
                    view.setAlpha(1.0F);
                } else {
                    if (action != 0) {
                        if (action != 1) {
                            return handled;
                        }
                        view.setAlpha(1.0F);
                        String resultText = "";
                        // Both fields must be non-null, non-empty and not the literal text "null".
                        // Otherwise the lookup is skipped and the dialog opens with empty content.
                        if (this.activity.resultText != null && this.activity.resultText.length() > 0 && !this.activity.resultText.equals("null") && this.activity.resultLabel != null && this.activity.resultLabel.length() > 0 && !this.activity.resultLabel.equals("null")) {
                            String text = this.activity.resultText;
                            int i = this.activity.mode;
                            String label = this.activity.resultLabel;
                            Wrapper instance;
                            // Creates the shared Wrapper on first use under the class lock, so
                            // concurrent callers end up with one instance.
                            synchronized (Wrapper.class) {
                                if (Wrapper.instance == null) {
                                    Wrapper.instance = new Wrapper(this.activity);
                                }
                                instance = Wrapper.instance;
                            }
                            DatabaseHelper dbHelper = (DatabaseHelper)instance.target;
                            DescriptionHolder holder = null;
                            String query =
                                    "Select * From thuoc WHERE type = ? AND cung = ? AND khoang = ? AND ngonngu = '1'";
                            SQLiteDatabase db;
                            try {
                                String path = DatabaseHelper.databasePath + dbHelper.databaseName;
                                // The flag 268435456 is SQLiteDatabase.CREATE_IF_NECESSARY with
                                // read-write access. A SQLException here is logged and rethrown,
                                // so the handler fails instead of showing the dialog.
                                dbHelper.database = SQLiteDatabase.openDatabase(path, null, 268435456);
                                db = dbHelper.getWritableDatabase();
                            } catch (SQLException e) {
                                Log.e("DataAdapter", "open >>" + e.toString());
                                throw e;
                            }
                            // Rows match on type equal to the current mode, cung equal to the
                            // result text and khoang equal to the label, with ngonngu fixed at
                            // '1'. For example, mode 2 searches only type 2 rows.
                            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(i), text, label});
                            // Only the first matching row is read, and of its columns just the two
                            // explanation texts are kept.
                            if (cursor.moveToFirst()) {
                                cursor.getInt(cursor.getColumnIndex("id"));
                                cursor.getString(cursor.getColumnIndex("cung"));
                                cursor.getString(cursor.getColumnIndex("khoang"));
                                String giai1 = cursor.getString(cursor.getColumnIndex("diengiai_cung"));
                                String giai2 = cursor.getString(cursor.getColumnIndex("diengiai_khoang"));
                                cursor.getInt(cursor.getColumnIndex("type"));
                                holder = new DescriptionHolder(6);
                                holder.first = giai1;
                                holder.second = giai2;
                            }
                            // Cursor and helper are closed before the text is built, also when no
                            // row matched and holder stays null.
                            cursor.close();
                            dbHelper.close();
                            if (holder != null) {
                                String str3 = (String)holder.first;
                                String str4 = (String)holder.second;
                                // Builds HTML with a heading and paragraph for the result text,
                                // then a heading and paragraph for the label; the helper call is
                                // given the last text and its closing tag.
                                StringBuilder sb = new StringBuilder();
                                sb.append("<h4>");
                                sb.append(this.activity.resultText);
                                sb.append("</h4><p>");
                                sb.append(str3);
                                sb.append("</p><h4>");
                                sb.append(this.activity.resultLabel);
                                sb.append("</h4><p>");
                                resultText = StringHelpers.appendAndFinish(sb, str4, "</p>");
                            }
                        }
                        String title = this.activity.getResources().getString(R.string.exp_title);
                        ExplanationDialog dialog = new ExplanationDialog();
                        // Title, body HTML (possibly empty) and button text are passed as fragment
                        // arguments, and the dialog is shown under the BinhGiaiDialog tag.
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", title);
                        bundle.putString("Content", resultText);
                        bundle.putString("Ok", "OK");
                        dialog.setArguments(bundle);
                        dialog.show(this.activity.getSupportFragmentManager(), "BinhGiaiDialog");
                    } else {
                        view.setAlpha(0.5F);
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
