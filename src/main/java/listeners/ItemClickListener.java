package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import category.CategorySection;

/**
 * Item clicks of a list or grid; the kind picks the action. Kind 1: a word of a 择吉日 category
 * opens ZeriDetailActivity with the word ("yj_name") and whether it is looked up as 宜 or 忌
 * ("markyi").
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public static final String ZERI_DETAIL_ACTIVITY = "com.prilavik.calendar.lhl.zeri.ZeriDetailActivity";
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategorySection section = (CategorySection) target;
        Intent intent = new Intent().setClassName(section.activity, ZERI_DETAIL_ACTIVITY);
        intent.putExtra("markyi", section.firstType);
        intent.putExtra("yj_name", (String) section.adapter.getItem(position));
        section.activity.startActivity(intent);
    }
}
