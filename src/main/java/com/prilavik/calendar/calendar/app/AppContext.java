package com.prilavik.calendar.calendar.app;

import java.util.HashMap;

/**
 * App-wide almanac lookups. almanacData explains the common 吉神 and 凶神 of the day lists; a
 * name it does not know gives null.
 */
public final class AppContext {
    public static final AlmanacData almanacData = new AlmanacData();

    private AppContext() {
    }

    public static final class AlmanacData {
        private final HashMap<String, String> shenSha = new HashMap<String, String>() {{
            put("天恩", "天恩日，上天施恩之日，宜施恩惠、覃恩、宴会。");
            put("母仓", "母仓为五行生旺之神，宜养育、栽种、纳畜。");
            put("青龙", "青龙黄道吉神，所值之日诸事皆宜。");
            put("明堂", "明堂黄道吉神，宜见贵人、上任、求财。");
            put("天德", "天德为月中福德之神，所值之日百事皆吉。");
            put("月德", "月德为月中德神，宜修造、嫁娶、上任，百事吉。");
            put("天赦", "天赦为赦过宥罪之辰，百事皆宜。");
            put("天喜", "天喜为喜庆之神，宜嫁娶、会亲友。");
            put("驿马", "驿马主奔波动迁，宜出行、移徙、上任。");
            put("六合", "六合为日月合宿之辰，宜嫁娶、交易、会友。");
            put("月煞", "月煞为月内杀神，忌嫁娶、修造、出行。");
            put("天刑", "天刑黑道凶神，忌词讼。");
            put("朱雀", "朱雀黑道凶神，主口舌争讼。");
            put("白虎", "白虎黑道凶神，忌出行、嫁娶、安葬。");
            put("天牢", "天牢黑道凶神，诸事不宜。");
            put("玄武", "玄武黑道凶神，主盗贼暗害，忌词讼博戏。");
            put("勾陈", "勾陈黑道凶神，作事有始无终。");
            put("五虚", "五虚为五行空虚之日，忌开仓、修造、纳财。");
            put("土府", "土府为土神，忌动土、破土、修造。");
            put("月破", "月破为月建所冲之日，诸事不宜。");
        }};

        public String getJiShenDescription(String name) {
            return shenSha.get(name);
        }

        public String getXiongShenDescription(String name) {
            return shenSha.get(name);
        }
    }
}
