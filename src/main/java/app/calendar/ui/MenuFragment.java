/*
 * Inflates the tool menu and gives each of its seven rows a MenuClickListener whose action number
 * decides what the row does.
 */
package app.calendar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavik.calendar.R;

public class MenuFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuFragment ourFrag = this;

        View root = inflater.inflate(R.layout.fragment_tool_menu, container, false);
        // These action numbers must match the switch in MenuClickListener: ll_location 0,
        // ll_action 1, ll_price 2, ll_icp 3, ll_settings 4, ll_privacy 5, and ll_partner_privacy
        // 6, which is handled by that switch's default branch.
        View locationItem = root.findViewById(R.id.ll_location);
        locationItem.setOnClickListener(new MenuClickListener(ourFrag, 0));
        root.findViewById(R.id.ll_action).setOnClickListener(new MenuClickListener(ourFrag, 1));
        root.findViewById(R.id.ll_price).setOnClickListener(new MenuClickListener(ourFrag, 2));
        root.findViewById(R.id.ll_icp).setOnClickListener(new MenuClickListener(ourFrag, 3));
        root.findViewById(R.id.ll_settings).setOnClickListener(new MenuClickListener(ourFrag, 4));
        root.findViewById(R.id.ll_privacy).setOnClickListener(new MenuClickListener(ourFrag, 5));
        root.findViewById(R.id.ll_partner_privacy).setOnClickListener(new MenuClickListener(ourFrag, 6));
        return root;
    }
}
