package config;

import com.google.android.material.tabs.TabLayout;

import tabs.TabLayoutMediator;

/**
 * Kept by RatingPromptManager (in holder) for the version check; the check reads nothing from it.
 * FestivalsActivity's tab mediator has it name the five tabs.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private static final String[] TITLES = {"节日", "节气", "休假", "佛道节日", "纪念日"};

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(TITLES[position]);
    }
}
