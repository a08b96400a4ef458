/*
 * Builds the result screen of a psychological questionnaire entirely in code inside a ScrollView,
 * from Intent extras and optionally a result saved in SharedPreferences. onCreate first settles
 * the data to show: either a single total score, or a map of dimension scores with labels. It then
 * reads the test's JSON definition through readRawResource to set the title, pick the level that
 * matches the total score, and print the scoring rules. Whether dimension scores are present
 * decides most of the layout: a large score row or a list of dimension values, and which
 * explanatory note appears. dpToPx converts the dp sizes used throughout.
 */
package com.prilavik.calendar.psychological;

import com.prilavik.calendar.R;

import base.BaseActivity;

import android.view.Gravity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// PsyResultAct 心理测试结果展示Activity，接收总分/测试结果，加载评分规则
public class PsyResultAct extends BaseActivity {
    /**
     * Both note fields are final, so the constructor is the only place they can be assigned;
     * onCreate later picks one of them depending on whether dimension scores exist.
     */
    public PsyResultAct(){
        totalScoreNote="每个项目按照最近两周内的频率进行评分，分值范围从0(从不)到4(几乎总是)。总分范围为0-32分。";
        dimensionAverageNote="每个项目按照最近两周内的频率进行评分，分值范围从0(从不)到4(几乎总是)。经过部分方向题偏差值，总分范围为0-4分，分数高低不代表能力高低，也不构成任何评价。";
    }
    // 方法 dpToPx - dp转换为px
    public final int dpToPx(int dp){
        // Multiplies by the display density and truncates toward zero, e.g. 5 dp at density 2.75
        // gives 13.75, returned as 13.
        float density=getResources().getDisplayMetrics().density;
        return (int)(dp*density);
    }
    // 方法 readRawResource - 读取res/raw下的JSON文件内容
    public final String readRawResource(int resId){
        // Lines are re-joined with '\n' only between them, so the result has no trailing newline.
        // On any failure, including a resource id such as 0 that does not exist, the exception is
        // printed and the text gathered so far (often empty) is returned; the JSON-parsing callers
        // then reject it inside their own try blocks.
        StringBuilder sb=new StringBuilder();
        try{
            InputStream is=getResources().openRawResource(resId);
            BufferedReader br=new BufferedReader(new InputStreamReader(is,"UTF-8"));
            String line;boolean first=true;
            while((line=br.readLine())!=null){
                if(!first)sb.append('\n');
                sb.append(line);first=false;
            }
            br.close();
        }catch(Exception ex){ex.printStackTrace();}
        return sb.toString();
    }
    /**
     * Shown under the rules header when only a total score is present.
     */
    public final String totalScoreNote;
    /**
     * Shown instead of totalScoreNote when dimension scores are present.
     */
    public final String dimensionAverageNote;
    // 方法 onCreate - 构建结果页ScrollView：日期/总分或维度分/评分规则/注释
    @Override public final void onCreate(android.os.Bundle s){
        super.onCreate(s);
        // resId 0 means there is no test definition; totalScore defaults to NaN so that later code
        // can tell "no score" apart from a real 0.
        int resId=getIntent().getIntExtra("resId",0);
        double totalScore=getIntent().getDoubleExtra("totalScore",Double.NaN);
        android.widget.ScrollView sv=new android.widget.ScrollView(this);
        android.widget.LinearLayout root=new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        int pad=(int)(16*getResources().getDisplayMetrics().density);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the column fills the width and grows
        // vertically, so the ScrollView can scroll it.
        root.setPadding(pad,pad,pad,pad);sv.addView(root,new android.view.ViewGroup.LayoutParams(-1,-2));
        android.widget.TextView tvDate=new android.widget.TextView(this);tvDate.setTextSize(14);tvDate.setTextColor(0xFF888888);
        // Stamped with the current time; a saved timestamp replaces it below when a stored result
        // is loaded.
        tvDate.setText("报告生成时间    "+new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(new Date()));
        root.addView(tvDate);
        // read dimension info if passed
        String dimJson=getIntent().getStringExtra("dimensionScores");
        String dimLabels=getIntent().getStringExtra("dimensionLabels");
        // This flag decides the whole layout: true shows a list of dimension values, false shows
        // the single score between rings plus a level line.
        boolean hasDims=(dimJson!=null && dimJson.length()>0);
        // If requested, load the saved result
        boolean loadSaved=getIntent().getBooleanExtra("loadSaved",false);
        String resultId=getIntent().getStringExtra("testId");
        // A saved record, stored as JSON under "psy_result_" plus the test id, overrides the
        // Intent values. Method "dimension_average" replaces the dimension maps and recomputes
        // hasDims; any other method replaces totalScore when the stored value is a number. Parse
        // errors are swallowed, leaving the Intent values in place.
        if (loadSaved && resultId!=null){
            try{
                android.content.SharedPreferences sp=getSharedPreferences("psy_results",MODE_PRIVATE);
                String s2=sp.getString("psy_result_"+resultId,null);
                if(s2!=null){org.json.JSONObject jo=new org.json.JSONObject(s2);
                    long ts=jo.optLong("timestamp",0);
                    // A timestamp that is 0 or missing keeps the current-time text.
                    if(ts>0){ String dstr=new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(new Date(ts)); tvDate.setText("报告生成时间    "+dstr); }
                    String method=jo.optString("method","");
                    if("dimension_average".equalsIgnoreCase(method)){ org.json.JSONObject jds=jo.optJSONObject("dimensionScores"); if(jds!=null) dimJson=jds.toString(); org.json.JSONObject jl=jo.optJSONObject("dimensionLabels"); if(jl!=null) dimLabels=jl.toString(); hasDims=(dimJson!=null && dimJson.length()>0); }
                    else { double savedScore=jo.optDouble("totalScore",Double.NaN); if(!Double.isNaN(savedScore)){ totalScore=savedScore; } }
                }
            }catch(Exception ignore){}
        }
        // Read the score color from the theme (fallback to red)
        int primaryColor = 0xFFFF4444; // default
        // The score color starts as opaque red and takes the data of the resolved theme attribute
        // when resolution succeeds; the same color is used for the score, the rings and the
        // dimension values.
        android.util.TypedValue tv = new android.util.TypedValue();
        try{
            // theme color attribute
            if(getTheme().resolveAttribute(2130968846, tv, true)) primaryColor = tv.data;
        }catch(Exception ignore){}
        // total score display in the theme color with a ring on each side
        android.widget.TextView scoreTv=new android.widget.TextView(this);scoreTv.setTextSize(64);
        scoreTv.setTypeface(null, android.graphics.Typeface.BOLD);
        scoreTv.setTextColor(primaryColor);
        scoreTv.setPadding(dpToPx(16),0,dpToPx(16),0);
        scoreTv.setGravity(Gravity.CENTER);
        // Total-score layout: a hollow ring, the score and another hollow ring in one centered
        // row.
        if(!hasDims) {
            // build a horizontal container: ring - score - ring
            android.widget.LinearLayout scoreRow=new android.widget.LinearLayout(this); scoreRow.setOrientation(android.widget.LinearLayout.HORIZONTAL);scoreRow.setGravity(Gravity.CENTER);
            android.widget.LinearLayout.LayoutParams rowLp=new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLp.topMargin=dpToPx(28);rowLp.bottomMargin=dpToPx(12);
            // left ring
            android.graphics.drawable.GradientDrawable leftRing=new android.graphics.drawable.GradientDrawable();
            leftRing.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            leftRing.setStroke(dpToPx(5), primaryColor);
            leftRing.setColor(0x00000000);
            // A transparent fill with a 5 dp stroke makes an outlined circle; its 16 dp intrinsic
            // size sits inside a 24 dp ImageView.
            leftRing.setSize(dpToPx(16), dpToPx(16));
            android.widget.ImageView lv=new android.widget.ImageView(this);lv.setImageDrawable(leftRing);
            android.widget.LinearLayout.LayoutParams lp=new android.widget.LinearLayout.LayoutParams(dpToPx(24),dpToPx(24)); scoreRow.addView(lv,lp);
            // score
            if(!Double.isNaN(totalScore)) scoreTv.setText(String.valueOf((int)Math.round(totalScore))); else scoreTv.setText("--");
            // The score text was set just above by rounding half up to an integer, e.g. 17.5 shows
            // as 18, or "--" when no score is known.
            scoreRow.addView(scoreTv,new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
            // right ring
            android.graphics.drawable.GradientDrawable rightRing=new android.graphics.drawable.GradientDrawable();
            rightRing.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            rightRing.setStroke(dpToPx(5), primaryColor);
            rightRing.setColor(0x00000000);
            rightRing.setSize(dpToPx(16), dpToPx(16));
            android.widget.ImageView rv=new android.widget.ImageView(this);rv.setImageDrawable(rightRing);
            scoreRow.addView(rv,new android.widget.LinearLayout.LayoutParams(dpToPx(24),dpToPx(24)));
            root.addView(scoreRow,rowLp);
        } else {
            // show dimension scores: parse JSON and show a readable list
            try {
                // dimJson maps dimension keys to numbers, and dimLabels, when given, maps the same
                // keys to label text; a key without a label prints "--".
                org.json.JSONObject jo=new org.json.JSONObject(dimJson);
                org.json.JSONObject lb = (dimLabels!=null && dimLabels.length()>0)? new org.json.JSONObject(dimLabels) : null;
                // collect keys
                org.json.JSONArray names = jo.names();
                if(names!=null){
                    for(int i=0;i<names.length();i++){
                        String k=names.optString(i);
                        double v=jo.optDouble(k,Double.NaN);
                        String label = lb!=null? lb.optString(k,"") : "";
                        // Render the dimension value (theme color, bold, large) on its own line, centered
                        android.widget.TextView key=new android.widget.TextView(this);key.setTextSize(40);key.setTypeface(null, android.graphics.Typeface.BOLD);key.setTextColor(primaryColor);key.setGravity(Gravity.CENTER_HORIZONTAL);
                        // One decimal in the default locale, e.g. 2.456 becomes "2.5"; a value
                        // that is not numeric shows "--".
                        String valStr = Double.isNaN(v)?"--":String.format(Locale.getDefault(),"%.1f",v);
                        // try to resolve a nicer label from resultRules if available
                        String disp = k;
                        try {
                            // The rules resource is re-read and re-parsed for every dimension. If
                            // resultRules.dimensions has an entry for this key, its "label"
                            // replaces the raw key as the display name; otherwise the key itself
                            // is shown.
                            String raw = readRawResource(resId);
                            org.json.JSONObject rulesJson = new org.json.JSONObject(raw);
                            org.json.JSONObject rr = rulesJson.optJSONObject("resultRules");
                            if(rr!=null){
                                org.json.JSONObject dimRules = rr.optJSONObject("dimensions");
                                if(dimRules!=null){
                                    org.json.JSONObject drule = dimRules.optJSONObject(k);
                                    if(drule!=null){
                                        // prefer explicit dimension label
                                        disp = drule.optString("label", k);
                                    }
                                }
                            }
                        } catch(Exception ignore){}
                        key.setText(valStr);
                        android.widget.LinearLayout.LayoutParams kp=new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);kp.topMargin=dpToPx(8);root.addView(key,kp);
                        android.widget.TextView lab=new android.widget.TextView(this);lab.setTextSize(16);lab.setTextColor(0xFF333333);lab.setGravity(Gravity.CENTER_HORIZONTAL);
                        // Each dimension thus takes two lines: the large value, then "name：label".
                        lab.setText(disp+ "：" + (label.length()>0?label:"--"));
                        root.addView(lab);
                    }
                }
            } catch(Exception ignore){}
        }
        // level from the resultRules score ranges
        String level="";
        // parse rules and text for later use
        String raw=resId!=0?readRawResource(resId):"";
        org.json.JSONArray rules=null;org.json.JSONObject rrObj=null;String textForDim="";
        try{{org.json.JSONObject json=new org.json.JSONObject(raw);Object arr=json.opt("resultRules");
            // resultRules comes in two shapes: an array of score ranges for total-score tests, or
            // an object whose "dimensions" entry holds per-dimension ranges.
            if(arr instanceof org.json.JSONArray) rules=(org.json.JSONArray)arr; else if(arr instanceof org.json.JSONObject) rrObj=(org.json.JSONObject)arr;
            // set activity title from the JSON title, e.g. "XX量表评估"
            String testName = json.optString("title","");
            if(testName!=null&&testName.length()>0){
                String clean = testName.replace("测试","").trim();
                // e.g. a title "焦虑测试" becomes the window title "焦虑评估".
                setTitle(clean+"评估");
            }
            // The description is shown later as a trailing note after the rules.
            textForDim=json.optString("description","");
        }
        } catch(Exception ignore){}
        // The first rule whose inclusive range contains the total score wins: with rules 0-9 and
        // 10-32, a score of 12 picks the second. "min"/"max" take priority over
        // "minScore"/"maxScore", and a missing bound is open-ended. Rules with no bounds match
        // only an exact "score" value. The level text falls back from "label" to "result" to
        // "text".
        if(rules!=null){
            for(int i=0;i<rules.length();i++){
                org.json.JSONObject r=rules.optJSONObject(i);
                if(r==null)continue;
                double minV=r.optDouble("min",Double.NaN);if(Double.isNaN(minV))minV=r.optDouble("minScore",Double.NaN);
                double maxV=r.optDouble("max",Double.NaN);if(Double.isNaN(maxV))maxV=r.optDouble("maxScore",Double.NaN);
                if(!(Double.isNaN(minV)&&Double.isNaN(maxV))){
                    double lo=Double.isNaN(minV)?Double.NEGATIVE_INFINITY:minV;double hi=Double.isNaN(maxV)?Double.POSITIVE_INFINITY:maxV;
                    if(!Double.isNaN(totalScore)&&totalScore>=lo&&totalScore<=hi){level=r.optString("label",r.optString("result",r.optString("text","")));break;}
                }else if(r.has("score")){double sc=r.optDouble("score",Double.NaN);if(!Double.isNaN(sc)&&totalScore==sc){level=r.optString("label",r.optString("result",r.optString("text","")));break;}}
            }
        }
        // The level line appears only in the total-score layout and reads "无对应分级" when no rule
        // matched; the rules header with its icon follows for both layouts.
        if(!hasDims){android.widget.TextView resT=new android.widget.TextView(this);resT.setTextSize(20);resT.setTextColor(0xFF333333);resT.setPadding(0,dpToPx(12),0,0);resT.setGravity(Gravity.CENTER_HORIZONTAL);resT.setText(level.length()>0?level:"无对应分级");root.addView(resT);}        // add small "评分准则" header with icon
        android.widget.LinearLayout hdrLl=new android.widget.LinearLayout(this);hdrLl.setOrientation(android.widget.LinearLayout.HORIZONTAL);hdrLl.setGravity(Gravity.CENTER_VERTICAL);
        hdrLl.setPadding(0,dpToPx(18),0,dpToPx(6));
        android.widget.ImageView icon=new android.widget.ImageView(this);icon.setImageResource(R.mipmap.psy_rule_icon);
        hdrLl.addView(icon,new android.widget.LinearLayout.LayoutParams(dpToPx(20),dpToPx(20)));
        android.widget.TextView ruleT=new android.widget.TextView(this);ruleT.setText("评分准则");ruleT.setTextColor(0xFF333333);ruleT.setTextSize(16);ruleT.setPadding(dpToPx(8),0,0,0);
        hdrLl.addView(ruleT);
        root.addView(hdrLl);
        // The explanatory note is chosen by the same test as hasDims, after any saved record has
        // been applied.
        android.widget.TextView ruleT2=new android.widget.TextView(this);ruleT2.setTextSize(14);ruleT2.setTextColor(0xFF666666);StringBuilder sb=new StringBuilder();
        // 说明文字取决于是否有维度分
        if(dimJson!=null&&dimJson.length()>0){
            sb.append(dimensionAverageNote);
        } else {
            sb.append(totalScoreNote);
        }
        sb.append("\n");
        // Each array rule becomes one line, "min-max: label" or "score: label". The cast truncates
        // the bounds, and a missing bound, being NaN, casts to 0 in Java.
        if(rules!=null){
            for(int i=0;i<rules.length();i++){
                org.json.JSONObject r=rules.optJSONObject(i);
                if(r==null)continue;
                double minV=r.optDouble("min",Double.NaN);if(Double.isNaN(minV))minV=r.optDouble("minScore",Double.NaN);
                double maxV=r.optDouble("max",Double.NaN);if(Double.isNaN(maxV))maxV=r.optDouble("maxScore",Double.NaN);
                if(Double.isNaN(minV)&&Double.isNaN(maxV)){
                    if(r.has("score")){double sc=r.optDouble("score",0);sb.append((int)sc).append(": ").append(r.optString("label",r.optString("result",r.optString("text",""))));}
                    else sb.append(r.optString("label",r.optString("result",r.optString("text",""))));
                }else{
                    double lo=Double.isNaN(minV)?Double.NaN:minV;double hi=Double.isNaN(maxV)?Double.NaN:maxV;
                    sb.append((int)lo).append("-").append((int)hi).append(": ").append(r.optString("label",r.optString("result",r.optString("text",""))));
                }
                // Lines are separated rather than terminated; one final newline is added once
                // after the whole block.
                if(i<rules.length()-1)sb.append("\n");
            }
        } else if(rrObj!=null){
            // For dimension rules each dimension gets one line, "label：" followed by its ranges
            // joined by "；". Here the range text prefers "result" over "label", the reverse of the
            // array case.
            org.json.JSONObject dims=rrObj.optJSONObject("dimensions");
            if(dims!=null){
                org.json.JSONArray names=dims.names();
                if(names!=null){
                    for(int i=0;i<names.length();i++){
                        String dn=names.optString(i);org.json.JSONObject d=dims.optJSONObject(dn);if(d==null)continue;
                        sb.append(d.optString("label",dn)).append("：");
                        org.json.JSONArray rg=d.optJSONArray("ranges");
                        if(rg!=null){for(int j=0;j<rg.length();j++){org.json.JSONObject r=rg.optJSONObject(j);if(r==null)continue;double a=r.optDouble("min",Double.NaN);if(Double.isNaN(a))a=r.optDouble("minScore",Double.NaN);double b=r.optDouble("max",Double.NaN);if(Double.isNaN(b))b=r.optDouble("maxScore",Double.NaN);String lab=r.optString("result",r.optString("label",r.optString("text","")));if(!Double.isNaN(a)||!Double.isNaN(b))sb.append((int)a).append("-").append((int)b).append(": ").append(lab);else sb.append(lab);if(j<rg.length()-1)sb.append("；");}}
                        if(i<names.length()-1)sb.append("\n");
                    }
                }else sb.append("无评分规则");
            }else sb.append("无评分规则");
        }else sb.append("无评分规则");
        sb.append("\n");
        // After the rules, the JSON description, if any, is added as a separate note. The
        // ScrollView then becomes the content view, so nothing is shown until all parsing is done.
        ruleT2.setText(sb.toString());root.addView(ruleT2);
        // append a small note if present from textForDim
        if(textForDim!=null&&textForDim.length()>0){android.widget.TextView note=new android.widget.TextView(this);note.setText(textForDim);note.setTextSize(14);note.setTextColor(0xFF666666);android.widget.LinearLayout.LayoutParams p=new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);p.topMargin=dpToPx(6);root.addView(note,p);}        setContentView(sv);
    }
}
