/*
 * Runs the quiz screens through their real views. Helpers collect the visible text of a window,
 * click the nearest clickable ancestor of a text, and build each next activity from the intent the
 * previous one started. The stress quiz is run three times: the lowest sum, the highest sum, and a
 * mixed sum after a back step. The saved result is then viewed and deleted. Because each run
 * saves, every later run starts with 重新测试.
 */
package com.prilavik.calendar.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz as a user goes it: list, intro, the questions one by one (上一题 goes back), 提交, the result,
 * then the saved result in 我的测试 and its deletion. The stress quiz's eight 0-4 items give
 * 0 to 32 and the band the sum falls in.
 */
@RunWith(RobolectricTestRunner.class)
public class PsyFlowTest {

    /**
     * Collects text depth-first in screen order. A view that is not VISIBLE is skipped together
     * with its whole subtree, so hidden pages and options do not count.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Starts from the decor view, so the whole window content is covered.
     */
    private static List<String> shown(Activity act) {
        List<String> out = new ArrayList<>();
        texts(act.getWindow().getDecorView(), out);
        return out;
    }

    /** The clickable view showing this text (a button or the option card holding it). */
    private static View tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The first visible text view that matches, in depth-first order, is the one clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            // Climbs the parents until a clickable view is found, since an option card can be
            // clickable while its label is not. If no view is clickable, the climb stops at the
            // root and the root is clicked.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            // idleFor advances the looper clock by a second, so posts delayed by up to that long
            // run before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tap(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(Activity act, String text) {
        // The failure message lists everything on screen, which shows why a text was not found.
        assertNotNull(text + " in " + shown(act), tap(act.getWindow().getDecorView(), text));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The target class is checked before the activity is built from the same intent, so its
        // extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T act = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /** From the list to the first question of 压力状态测试 (start is 重新测试 once a result is saved). */
    private static PsyTestAct openStressQuiz(String start) {
        PsyAct list = Robolectric.buildActivity(PsyAct.class).setup().get();
        List<String> titles = shown(list);
        assertTrue(titles.toString(), titles.contains("压力状态测试") && titles.contains("社交与情绪测试"));
        // The quiz list is found by position, as the second child of the content frame's first
        // view, so this depends on the list layout's structure.
        ListView listView = (ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < listView.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            texts(listView.getChildAt(i), row);
            // Rows are matched by title text, so the test does not depend on the order of the
            // quizzes.
            if (row.contains("压力状态测试")) {
                listView.performItemClick(listView.getChildAt(i), i, i);
            }
        }
        PsyIntroAct intro = next(list, PsyIntroAct.class);
        tap(intro, start);
        PsyTestAct test = next(intro, PsyTestAct.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return test;
    }

    private static List<String> submit(PsyTestAct test, String... answers) {
        for (String answer : answers) {
            tap(test, answer);
        }
        tap(test, "提交");
        // Submitting starts the result activity, and its visible text is returned for the checks.
        return shown(next(test, PsyResultAct.class));
    }

    private static void assertResult(List<String> result, String score, String band) {
        // The score must be a whole text view. The band only needs to appear somewhere in the
        // joined text.
        assertTrue(result.toString(), result.contains(score));
        assertTrue(result.toString(), result.toString().contains(band));
    }

    @Test
    public void aQuizRunsFromTheListToItsSavedResultWhichCanBeDeleted() {
        String never = "从不", always = "几乎总是";
        // Eight 从不 answers give 0 and eight 几乎总是 give 32, the two ends of the range.
        assertResult(submit(openStressQuiz("开始测试"), never, never, never, never, never, never, never, never), "0", "压力较小");
        assertResult(submit(openStressQuiz("重新测试"), always, always, always, always, always, always, always, always), "32", "压力很大");

        PsyTestAct test = openStressQuiz("重新测试");
        // The counter shows current/total. After going back, the submit below answers all eight
        // questions from question 1, so the first answer 很少 is replaced by 经常.
        assertTrue(shown(test).contains("1/8"));
        tap(test, "很少");
        assertTrue(shown(test).contains("2/8"));
        tap(test, "上一题");
        assertTrue(shown(test).contains("1/8"));
        // 3+2+3+1+4+2+3+0 = 18
        assertResult(submit(test, "经常", "有时", "经常", "很少", always, "有时", "经常", never), "18", "压力较大");

        // A newly built results list must show the saved quiz, and 查看 must reopen it with the same
        // 18 and band.
        PsyResultsAct saved = Robolectric.buildActivity(PsyResultsAct.class).setup().get();
        assertTrue(shown(saved).contains("压力状态测试"));
        tap(saved, "查看");
        assertResult(shown(next(saved, PsyResultAct.class)), "18", "压力较大");
        tap(saved, "删除");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A freshly built list reads storage again, so the empty message shows the record was
        // removed.
        PsyResultsAct again = Robolectric.buildActivity(PsyResultsAct.class).setup().get();
        assertTrue(shown(again).contains("暂无保存的结果"));
    }
}
