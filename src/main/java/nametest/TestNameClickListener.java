package nametest;

import android.icu.text.Transliterator;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavik.calendar.name.TestNameAct;

import java.util.ArrayList;

import stroke.NameEntry;
import stroke.StrokeGroup;

/**
 * Buttons of the name test. Kind 0 (开始) scores the typed name by 三才五格; kind 1 (back) acts as
 * the Back key.
 *
 * The typed characters are turned into traditional ones, whose 康熙 stroke counts come from the
 * stroke table. From them come the five grids: 天格 (surname strokes, plus one for a single
 * surname), 人格 (last surname character plus first given character), 地格 (given-name strokes,
 * plus one for a single given name), 外格 (天格 + 地格 - 人格) and 总格 (all strokes). Each grid
 * number gives a 五行 by its last digit and a 吉/半吉/凶 level by the 81 numbers; the score is the
 * mean of the five level scores.
 *
 * Views: t1 to t16 hold four characters (surname first), four views each: as typed, traditional,
 * strokes, 五行; unused ones are cleared. t17 to t36 hold the five grids, four views each: number,
 * 五行, level, score. t37 shows 三才 (the 五行 of 天格, 人格 and 地格), t38 the name as typed, t39
 * the traditional name and t40 the total score.
 */
public final class TestNameClickListener implements View.OnClickListener {
	public static final String[] GRID_NAMES = {"天格", "人格", "地格", "外格", "总格"};

	/**
	 * Level of the numbers 1 to 81, in rows of ten: 吉, 半 (半吉) or 凶.
	 */
	public static final String LEVELS = "吉凶吉凶吉吉吉吉凶凶"
			+ "吉凶吉凶吉吉吉吉凶凶"
			+ "吉凶吉吉吉凶凶凶吉半"
			+ "吉吉吉凶吉凶吉半吉凶"
			+ "吉凶凶凶吉凶吉吉半凶"
			+ "半吉凶凶半凶吉半凶凶"
			+ "吉凶吉凶吉凶吉吉凶凶"
			+ "半凶吉凶吉凶半半凶凶"
			+ "吉";

	public final TestNameAct act;
	public final int kind;

	public TestNameClickListener(TestNameAct act, int kind) {
		this.act = act;
		this.kind = kind;
	}

	/**
	 * Numbers above 81 count again from 1 (82 is read as 2).
	 */
	public static String levelOf(int number) {
		char level = LEVELS.charAt((number - 1) % 80);
		return level == '半' ? "半吉" : String.valueOf(level);
	}

	/**
	 * 天格, 人格, 地格, 外格, 总格 from the stroke counts of the surname and the given name.
	 */
	public static int[] gridsOf(int[] surname, int[] given) {
		int surnameSum = 0;
		for (int s : surname) {
			surnameSum += s;
		}
		int givenSum = 0;
		for (int g : given) {
			givenSum += g;
		}
		int heaven = surname.length == 1 ? surnameSum + 1 : surnameSum;
		int person = surname[surname.length - 1] + given[0];
		int earth = given.length == 1 ? givenSum + 1 : givenSum;
		return new int[]{heaven, person, earth, heaven + earth - person, surnameSum + givenSum};
	}

	@Override
	public void onClick(View v) {
		if (kind == 1) {
			act.onBackPressed();
			return;
		}
		String surname = act.mEditFor.getText().toString();
		String given = act.mEditDate.getText().toString();
		ArrayList surnameJt = TestNameAct.splitCharacters(act, surname);
		ArrayList givenJt = TestNameAct.splitCharacters(act, given);
		if (surnameJt.isEmpty() || givenJt.isEmpty()) {
			Toast.makeText(act, "请输入姓和名", Toast.LENGTH_SHORT).show();
			return;
		}
		act.mSign.setEnabled(false);
		act.resultFrag.setVisibility(View.VISIBLE);

		StrokeGroup surnameGroup = TestNameAct.matchStrokeData(act, toTraditional(surnameJt), surnameJt);
		StrokeGroup givenGroup = TestNameAct.matchStrokeData(act, toTraditional(givenJt), givenJt);
		// A character missing from the stroke table cannot be scored.
		if (surnameGroup.entries.size() != surnameJt.size() || givenGroup.entries.size() != givenJt.size()) {
			act.showError();
			return;
		}
		act.resultTable = new StrokeGroup();
		int[] surnameStrokes = new int[surnameJt.size()];
		int[] givenStrokes = new int[givenJt.size()];
		StringBuilder traditional = new StringBuilder();
		for (int i = 0; i < surnameStrokes.length; i++) {
			NameEntry entry = surnameGroup.getEntry(i);
			act.resultTable.add(entry);
			surnameStrokes[i] = entry.get("Strokes").intValue();
			traditional.append(entry.get("Character").charValue());
		}
		for (int i = 0; i < givenStrokes.length; i++) {
			NameEntry entry = givenGroup.getEntry(i);
			act.resultTable.add(entry);
			givenStrokes[i] = entry.get("Strokes").intValue();
			traditional.append(entry.get("Character").charValue());
		}

		TextView[] views = {act.t1, act.t2, act.t3, act.t4, act.t5, act.t6, act.t7, act.t8, act.t9,
				act.t10, act.t11, act.t12, act.t13, act.t14, act.t15, act.t16, act.t17, act.t18,
				act.t19, act.t20, act.t21, act.t22, act.t23, act.t24, act.t25, act.t26, act.t27,
				act.t28, act.t29, act.t30, act.t31, act.t32, act.t33, act.t34, act.t35, act.t36,
				act.t37, act.t38, act.t39, act.t40};
		for (int i = 0; i < 4; i++) {
			String[] texts = {"", "", "", ""};
			if (i < surnameJt.size() + givenJt.size()) {
				boolean inSurname = i < surnameJt.size();
				NameEntry entry = act.resultTable.getEntry(i);
				texts[0] = (String) (inSurname ? surnameJt.get(i) : givenJt.get(i - surnameJt.size()));
				texts[1] = entry.get("Character").toString();
				texts[2] = entry.get("Strokes").intValue() + "画";
				texts[3] = entry.get("wx").toString();
			}
			for (int j = 0; j < 4; j++) {
				views[i * 4 + j].setText(texts[j]);
			}
		}

		int[] grids = gridsOf(surnameStrokes, givenStrokes);
		int scoreSum = 0;
		StringBuilder sancai = new StringBuilder();
		for (int g = 0; g < grids.length; g++) {
			String element = TestNameAct.elementOf(grids[g]);
			String level = levelOf(grids[g]);
			int score = TestNameAct.scoreOf(level);
			scoreSum += score;
			if (g < 3) {
				sancai.append(element);
			}
			views[16 + g * 4].setText(GRID_NAMES[g] + " " + grids[g]);
			views[17 + g * 4].setText(element);
			views[18 + g * 4].setText(level);
			views[19 + g * 4].setText(score + "分");
		}
		long total = Math.round(Math.min(act.maxScore, scoreSum / (double) grids.length));
		act.t37.setText("三才：" + sancai);
		act.t38.setText(surname + given);
		act.t39.setText(traditional.toString());
		act.t40.setText("总分：" + total);

		act.resultFrag.setVisibility(View.GONE);
		act.resultLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Each character on its own, so the lists stay index for index.
	 */
	public static ArrayList toTraditional(ArrayList chars) {
		Transliterator toHant = Transliterator.getInstance("Hans-Hant");
		ArrayList out = new ArrayList();
		for (Object c : chars) {
			out.add(toHant.transliterate((String) c));
		}
		return out;
	}
}
