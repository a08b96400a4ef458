package tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the chart result screen: its title and its icons when selected and not.
 */
public final class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
