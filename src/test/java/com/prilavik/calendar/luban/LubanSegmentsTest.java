package com.prilavik.calendar.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.e_2;

import org.junit.Test;

/**
 * The ruler readings LuBanActivity shows and looks up: mode 2 is the 42.9 cm Luban ruler (8
 * palaces), mode 3 the 38.8 cm Ding-Lan ruler (10 palaces), each palace in four sections.
 */
public class LubanSegmentsTest {

    @Test
    public void lubanRulerSplitsOneCycleIntoEightPalacesOfFourSections() {
        assertEquals("财", e_2.d(0f));
        assertEquals("财德", e_2.e(0f));
        // 42.9 / 8 = 5.3625 cm per palace, 1.34 cm per section.
        assertEquals("病", e_2.d(5.4f));
        assertEquals("公事", e_2.e(5.3625f + 1.4f));
        assertEquals("本", e_2.d(42.8f));
        assertEquals("兴旺", e_2.e(42.8f));
    }

    @Test
    public void dingLanRulerSplitsOneCycleIntoTenPalaces() {
        assertEquals("丁", e_2.f(0f));
        assertEquals("害", e_2.f(3.9f));
        assertEquals("财", e_2.f(38.7f));
        assertEquals("财德", e_2.g(38.7f));
    }

    @Test
    public void previewMarksLuckyPalacesRed() {
        assertTrue(e_2.n(2, "1.0 厘米", 1f).contains("#D32F2F'><b>财</b> · 财德"));
        assertTrue(e_2.n(3, "4.0 厘米", 4f).contains("#333333'><b>害</b>"));
    }
}
