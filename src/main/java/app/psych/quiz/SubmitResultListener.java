/*
 * Runs when the submit button is tapped. It first checks that every question has an answer, then
 * turns the answers into a result, saves it, opens the result screen and closes the quiz. If the
 * config asks for dimension scoring and has a dimensions object, flagged answers are
 * reverse-scored, grouped by dimension, averaged and matched to labelled ranges. Otherwise, or if
 * that path throws, the plain sum of all answers is used. Both paths store a JSON record under
 * psy_result_ plus the test id in the psy_results preferences when a test id is present.
 */
package app.psych.quiz;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prilavik.calendar.psychological.PsyTestAct;

import org.json.JSONObject;

/**
 * 提交答案监听器：验证作答完整性，计算总分，必要时按维度平均分计算并跳转结果页。
 */
public final class SubmitResultListener implements View.OnClickListener {
    public final QuizPage owner;
    /**
     * Per-question scores with NaN as unanswered, indexed the same way as reversed and dimensions.
     */
    public final double[] values;
    public final org.json.JSONObject config;
    public final boolean[] reversed;
    public final String[] dimensions;
    /**
     * Passed through unchanged to the stored record and to the result screen.
     */
    public final int resId;
    public final JSONObject testInfo;

    public SubmitResultListener(QuizPage owner, double[] values, JSONObject config, boolean[] reversed, String[] dimensions, JSONObject testInfo, int resId) {
        this.owner = owner;
        this.values = values;
        this.config = config;
        this.reversed = reversed;
        this.dimensions = dimensions;
        this.testInfo = testInfo;
        this.resId = resId;
    }

    @Override
    public final void onClick(View view) {
        // 验证全部作答
        int unanswered = -1;
        // Stops at the first gap, so only the lowest unanswered question is reported; e.g. NaN at
        // values[3] makes the dialog name question 4.
        for (int i = 0; i < values.length; i++) {
            if (Double.isNaN(values[i])) {
                unanswered = i;
                break;
            }
        }
        if (unanswered >= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setMessage("请完成第 " + (unanswered + 1) + " 题");
            builder.setPositiveButton("确定", null);
            builder.create().show();
            return;
        }
        // 计算总分（作为兜底/统计）
        double total = 0.0;
        // Computed before a path is chosen, so the total path can use it when dimension scoring is
        // skipped or fails.
        for (double v : values) {
            if (!Double.isNaN(v)) {
                total += v;
            }
        }
        PsyTestAct ctx = owner.activity;
        // 若存在 dimensions 配置，则按维度平均分跳转带有 dimensionScores/dimensionLabels 的结果页；出错时回退到总分
        if (config != null) {
            try {
                // Either condition selects dimension scoring, but a result is produced only when
                // the dimensions object exists; with only the method flag, control drops to the
                // total path below.
                boolean useDim = "dimension_average".equalsIgnoreCase(config.optString("method", "")) || config.has("dimensions");
                if (useDim) {
                    // 按维度计算分数（维度平均分）
                    java.util.HashMap<String, double[]> dimensionStats = new java.util.HashMap<>();
                    for (int i = 0; i < values.length; i++) {
                        if (Double.isNaN(values[i])) {
                            continue;
                        }

                        double s = values[i];
                        // 反向计分：4 - 原始分
                        if (reversed[i]) {
                            // Reverse scoring mirrors the score around 4, e.g. a raw 1 becomes 3
                            // and a raw 4 becomes 0.
                            s = 4.0 - s;
                        }
                        // Questions without a dimension are pooled under "default".
                        String dim = dimensions[i] != null ? dimensions[i] : "default";
                        double[] acc = dimensionStats.get(dim);
                        if (acc == null) {
                            // acc[0] holds the running sum and acc[1] the count for that
                            // dimension.
                            acc = new double[] { 0.0, 0.0 };
                            dimensionStats.put(dim, acc);
                        }
                        acc[0] += s;
                        acc[1] += 1.0;
                    }
                    // 计算每个维度的平均值，并根据 dimensions 配置中的分数区间取语
                    org.json.JSONObject dimensionsCfg = config.optJSONObject("dimensions");
                    org.json.JSONObject dimensionScores = new org.json.JSONObject();
                    org.json.JSONObject dimensionLabels = new org.json.JSONObject();
                    if (dimensionsCfg != null && !dimensionStats.isEmpty()) {
                        for (String key : dimensionStats.keySet()) {
                            double[] acc = dimensionStats.get(key);
                            // For example, scores 3, 4 and 2 in one dimension average 3.0; every
                            // key has a count of at least 1, so the NaN branch is not reached from
                            // this map.
                            double avg = acc[1] > 0 ? (acc[0] / acc[1]) : Double.NaN;
                            try {
                                dimensionScores.put(key, avg);
                            } catch (Exception ex) {
                            }
                            // 根据配置选择取语
                            org.json.JSONObject dcfg = dimensionsCfg.optJSONObject(key);
                            // A dimension with no config entry or no matching range gets an empty
                            // label.
                            String label = "";
                            if (dcfg != null) {
                                org.json.JSONArray ranges = dcfg.optJSONArray("ranges");
                                if (ranges != null) {
                                    // Ranges are checked in order with inclusive bounds, and the
                                    // first range containing avg wins: with [0,2] and [2,4], an
                                    // average of 2.0 takes the first.
                                    for (int ri = 0; ri < ranges.length(); ri++) {
                                        org.json.JSONObject r = ranges.optJSONObject(ri);
                                        if (r == null) {
                                            continue;
                                        }

                                        double min = r.optDouble("min", Double.NaN);
                                        double max = r.optDouble("max", Double.NaN);
                                        // 兼容 minScore/maxScore 字段
                                        if (Double.isNaN(min)) {
                                            min = r.optDouble("minScore", Double.NaN);
                                        }
                                        if (Double.isNaN(max)) {
                                            max = r.optDouble("maxScore", Double.NaN);
                                        }
                                        // A missing bound is open, so a range with only max
                                        // matches every average up to max.
                                        if (Double.isNaN(min)) {
                                            min = Double.NEGATIVE_INFINITY;
                                        }
                                        if (Double.isNaN(max)) {
                                            max = Double.POSITIVE_INFINITY;
                                        }
                                        if (Double.isNaN(avg)) {
                                            continue;
                                        }

                                        if (avg >= min && avg <= max) {
                                            // 依次尝试 label/result/text 字段
                                            label = r.optString("label", r.optString("result", r.optString("text", "")));
                                            break;
                                        }
                                    }
                                }
                            }
                            try {
                                dimensionLabels.put(key, label);
                            } catch (Exception ex) {
                            }
                        }
                        // 跳转到结果页面，携带维度分数和结果描述
                        // 在跳转前把结果持久化到 SharedPreferences（key: psy_result_{testId}）
                        try {
                            String testId = null;
                            if (testInfo != null) {
                                testId = testInfo.optString("testId", null);
                            }
                            String title = "";
                            if (testInfo != null) {
                                title = testInfo.optString("title", "");
                            }
                            // Nothing is saved without a non-empty test id; a save replaces any
                            // earlier result for the same id, and apply writes it in the
                            // background.
                            if (testId != null && testId.length() > 0) {
                                android.content.SharedPreferences sp = ctx.getSharedPreferences("psy_results", android.content.Context.MODE_PRIVATE);
                                org.json.JSONObject stored = new org.json.JSONObject();
                                stored.put("testId", testId);
                                stored.put("title", title);
                                stored.put("resId", resId);
                                stored.put("timestamp", System.currentTimeMillis());
                                stored.put("method", "dimension_average");
                                stored.put("dimensionScores", dimensionScores);
                                stored.put("dimensionLabels", dimensionLabels);
                                sp.edit().putString("psy_result_" + testId, stored.toString()).apply();
                            }
                        } catch (Exception ex) {
                        }
                        // Save failures are swallowed, so the result screen still opens; scores
                        // and labels are sent as JSON strings keyed by dimension.
                        android.content.Intent it = new android.content.Intent(ctx, com.prilavik.calendar.psychological.PsyResultAct.class);
                        it.putExtra("resId", resId);
                        it.putExtra("dimensionScores", dimensionScores.toString());
                        it.putExtra("dimensionLabels", dimensionLabels.toString());
                        String testIdQ = null;
                        if (testInfo != null) {
                            testIdQ = testInfo.optString("testId", null);
                        }
                        // The extra is added whenever testId is present, even if empty, while
                        // saving above needed a non-empty one.
                        if (testIdQ != null) {
                            it.putExtra("testId", testIdQ);
                        }
                        ctx.startActivity(it);
                        // Finishing closes the quiz activity, so going back from the result does
                        // not return to the answered questions.
                        ctx.finish();
                        // Returning here skips the total path; an exception anywhere before this
                        // point reaches the catch below, and the total result is used instead.
                        return;
                    }
                }
            } catch (Exception ex) {
            }
        }
        // 将总分作为默认结果传递，并持久化总分结果
        try {
            String testId = null;
            if (testInfo != null) {
                testId = testInfo.optString("testId", null);
            }
            String title = "";
            if (testInfo != null) {
                title = testInfo.optString("title", "");
            }
            // Same storage key as the dimension path, with method "total" and totalScore in place
            // of the dimension data.
            if (testId != null && testId.length() > 0) {
                android.content.SharedPreferences sp = ctx.getSharedPreferences("psy_results", android.content.Context.MODE_PRIVATE);
                org.json.JSONObject stored = new org.json.JSONObject();
                stored.put("testId", testId);
                stored.put("title", title);
                stored.put("resId", resId);
                stored.put("timestamp", System.currentTimeMillis());
                stored.put("method", "total");
                stored.put("totalScore", total);
                sp.edit().putString("psy_result_" + testId, stored.toString()).apply();
            }
        } catch (Exception ex) {
        }
        android.content.Intent it = new android.content.Intent(ctx, com.prilavik.calendar.psychological.PsyResultAct.class);
        it.putExtra("resId", resId);
        // Only the sum of raw scores is sent; reverse flags and dimensions are not applied on this
        // path.
        it.putExtra("totalScore", total);
        String testIdQ = null;
        if (testInfo != null) {
            testIdQ = testInfo.optString("testId", null);
        }
        if (testIdQ != null) {
            it.putExtra("testId", testIdQ);
        }
        ctx.startActivity(it);
        ctx.finish();
    }
}
