/*
 * A single RecyclerView adapter that drives four list shapes, selected by the kind code passed at
 * construction. Callers assign data, and for some kinds also holders or host, before the list lays
 * out. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each switch on the
 * kind and cast these untyped fields to what that kind expects. Kind 0 shows coloured stem and
 * branch rows, and kind 1 shows GroupInfo rows highlighted against the controller's selection.
 * Kind 2 binds ItemInfo pages into PageHolders, recording them by position for getHolder, attach
 * and detach, and destroyHolders. Kind 3 and above fill cards from parallel lists inside an i_2.
 */
package app.almanac.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.i_2;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.ui.callback.PreviewCallback;

import app.almanac2.DetailViewHolder;
import app.almanac2.Details;
import app.group.RecordHolder;
import pager.PageHolder;
import app.model.GroupInfo;
import app.model.ItemInfo;
import app.picker.Controller;
import app.psych.quiz.ActionClickListener2;
import app.psych.quiz.MenuClickListener;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // Selects which kind of list this adapter binds; every callback branches on it.
    public final int viewType;
    /**
     * data holds a List of Item for kind 0, an ArrayList of GroupInfo for kind 1, a List of
     * ItemInfo for kind 2, and an i_2 for higher kinds. holders is the position map for kind 2,
     * and for higher kinds it is a Details whose presence enables container clicks.
     */
    public java.lang.Object data, holders;
    /**
     * Each kind casts host differently: kind 1 needs a Controller, kind 2 a PreviewCallback, and
     * kind 3 and above an Activity, used for inflation and colour lookup.
     */
    public Object host;

    /**
     * Leaves host and holders null. A kind 2 list built this way must have holders assigned before
     * binding, because onBindViewHolder puts holders into that map.
     */
    public MultiTypeAdapter(int type) {
        viewType = type;
    }

    /**
     * Kind 2 gets a position-to-holder map and leaves host unset, so host must be assigned before
     * binding because onBindViewHolder casts it to PreviewCallback. Every other kind keeps the controller in host.
     */
    public MultiTypeAdapter(Controller controller, int type) {
        viewType = type;
        switch (type) {
            case 2:
                // An insertion-ordered map that onBindViewHolder fills and that getHolder and
                // destroyHolders read.
                holders = new LinkedHashMap<Integer, PageHolder>();
                break;
            default:
                host = controller;
                break;
        }
    }

    /**
     * Kind 2 is the only kind that tolerates null data and reports 0. Kind 3 and above count the b
     * list inside the i_2, and every other parallel list read in onBindViewHolder must be at least that long.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((List<?>) data).size();
            case 1:
                return ((ArrayList<?>) data).size();
            case 2:
                return data == null ? 0 : ((List<?>) data).size();
            default:
                return ((ArrayList<?>) ((i_2) data).b).size();
        }
    }

    /**
     * For kind 2, D is tested before y, so a path that both accept gets 2. The number returned
     * here is what onCreateViewHolder receives as its viewType parameter.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 2:
                // The item's fullPath is tested with D and then y. The result picks the layout in
                // onCreateViewHolder: 2 gives item_image_mixed, 3 gives item_video, and 1 gives
                // item_image.
                if (com.bumptech.glide.c.D(((ItemInfo) ((List<?>) data).get(position)).fullPath)) {
                    return 2;
                } else if (com.bumptech.glide.c.y(((ItemInfo) ((List<?>) data).get(position)).fullPath)) {
                    return 3;
                } else {
                    return 1;
                }
            case 3:
                ((ArrayList<?>) ((i_2) data).b).get(position);
                return 0;
            default:
                // Kinds 0 and 1, and kinds above 3, get the default type from the superclass.
                return super.getItemViewType(position);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Switches on the adapter kind (this.viewType). The viewType parameter is read only by the
        // kind 2 branch and the default branch.
        switch (this.viewType) {
            case 0:
                // The child views are looked up once here and cached on the holder, so binding
                // only sets text and colours.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock, parent, false);
                ItemHolder holder0 = new ItemHolder(v);
                holder0.stemText = v.findViewById(R.id.stem);
                holder0.branchText = v.findViewById(R.id.branch);
                holder0.upperText = v.findViewById(R.id.upper);
                holder0.lowerText = v.findViewById(R.id.lower);
                return holder0;
            case 1:
                Context context = parent.getContext();
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
                RecordHolder holder1 = new RecordHolder(v);
                holder1.icon = v.findViewById(R.id.icon);
                // The layout's original icon drawable is stored in the view's tag. Binding can
                // then restore it on a recycled row after the video icon replaced it.
                holder1.icon.setTag(R.id.icon, holder1.icon.getDrawable());
                holder1.label = v.findViewById(R.id.label);
                holder1.badge = v.findViewById(R.id.badge);
                // Throws NullPointerException if the controller's spec is null, so host must be a
                // Controller with spec set before the list lays out.
                Objects.requireNonNull(((Controller) host).spec);
                return holder1;
            case 2:
                PageHolder holder2;
                if (viewType == 2) {
                    context = parent.getContext();
                    // PageHolder.create also receives the item type, so each holder matches one of
                    // three layouts. For example, type 3 from getItemViewType gives item_video.
                    holder2 = PageHolder.create(parent, viewType, R.layout.item_image_mixed);
                } else if (viewType == 3) {
                    context = parent.getContext();
                    holder2 = PageHolder.create(parent, viewType, R.layout.item_video);
                } else {
                    context = parent.getContext();
                    holder2 = PageHolder.create(parent, viewType, R.layout.item_image);
                }
                return holder2;
            default:
                int layoutResId = viewType == 1 ? R.layout.item_medcial_record : R.layout.item_card;
                // Inflates through the host Activity rather than the parent's context, so host
                // must be an Activity for these kinds.
                LayoutInflater inflater = LayoutInflater.from((Activity) host);
                v = inflater.inflate(layoutResId, parent, false);
                DetailViewHolder holder3 = new DetailViewHolder(v);
                holder3.container = v.findViewById(R.id.container);
                holder3.titleText = v.findViewById(R.id.title);
                holder3.dateText = v.findViewById(R.id.date);
                holder3.timeText = v.findViewById(R.id.time);
                holder3.placeText = v.findViewById(R.id.place);
                holder3.countText = v.findViewById(R.id.count);
                holder3.remarkText = v.findViewById(R.id.remark);
                holder3.extraText1 = v.findViewById(R.id.extra1);
                holder3.extraText2 = v.findViewById(R.id.extra2);
                holder3.extraText3 = v.findViewById(R.id.extra3);
                holder3.extraText4 = v.findViewById(R.id.extra4);
                FrameLayout extraArea4 = v.findViewById(R.id.extra4area);
                return holder3;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        switch (viewType) {
            case 0:
                // Each row is an Item. Its stem and branch strings set both the text and the text
                // colours chosen below.
                Item item = ((List<Item>)data).get(position);
                ItemHolder holder0 = (ItemHolder) rawHolder;
                holder0.stemText.setText(item.stem);
                holder0.branchText.setText(item.branch);
                holder0.upperText.setText(item.upper);
                holder0.lowerText.setText(item.lower);
                // Each of the ten listed stems gets its own colour, and any other string falls
                // back to black. Because a colour is set on every bind, a recycled holder never
                // keeps the previous row's colour.
                switch (item.stem) {
                    case "甲":
                        holder0.stemText.setTextColor(Color.parseColor("#FF6666"));
                        break;
                    case "乙":
                        holder0.stemText.setTextColor(Color.parseColor("#FFB366"));
                        break;
                    case "丙":
                        holder0.stemText.setTextColor(Color.parseColor("#FFCC66"));
                        break;
                    case "丁":
                        holder0.stemText.setTextColor(Color.parseColor("#FF9933"));
                        break;
                    case "戊":
                        holder0.stemText.setTextColor(Color.parseColor("#66CC99"));
                        break;
                    case "己":
                        holder0.stemText.setTextColor(Color.parseColor("#66CCCC"));
                        break;
                    case "庚":
                        holder0.stemText.setTextColor(Color.parseColor("#66CCFF"));
                        break;
                    case "辛":
                        holder0.stemText.setTextColor(Color.parseColor("#66B3FF"));
                        break;
                    case "壬":
                        holder0.stemText.setTextColor(Color.parseColor("#6666FF"));
                        break;
                    case "癸":
                        holder0.stemText.setTextColor(Color.parseColor("#B366FF"));
                        break;
                    default:
                        holder0.stemText.setTextColor(Color.BLACK);
                        break;
                }
                // Branch colours are drawn from the same palette as the stems, and some values
                // repeat. For example, 子 and 戌 both get #FF6666. Unlisted branches are black.
                switch (item.branch) {
                    case "子":
                        holder0.branchText.setTextColor(Color.parseColor("#FF6666"));
                        break;
                    case "亥":
                        holder0.branchText.setTextColor(Color.parseColor("#FFB366"));
                        break;
                    case "戌":
                        holder0.branchText.setTextColor(Color.parseColor("#FF6666"));
                        break;
                    case "酉":
                        holder0.branchText.setTextColor(Color.parseColor("#B366FF"));
                        break;
                    case "申":
                        holder0.branchText.setTextColor(Color.parseColor("#6666FF"));
                        break;
                    case "未":
                        holder0.branchText.setTextColor(Color.parseColor("#66B3FF"));
                        break;
                    case "午":
                        holder0.branchText.setTextColor(Color.parseColor("#66CCFF"));
                        break;
                    case "巳":
                        holder0.branchText.setTextColor(Color.parseColor("#66CCCC"));
                        break;
                    case "辰":
                        holder0.branchText.setTextColor(Color.parseColor("#66CC99"));
                        break;
                    case "卯":
                        holder0.branchText.setTextColor(Color.parseColor("#FF9933"));
                        break;
                    case "寅":
                        holder0.branchText.setTextColor(Color.parseColor("#FFCC66"));
                        break;
                    case "丑":
                        holder0.branchText.setTextColor(Color.parseColor("#FFB366"));
                        break;
                    default:
                        holder0.branchText.setTextColor(Color.BLACK);
                        break;
                }
                // Stripes the rows: even positions 0, 2, 4 get #F0F0F0 and odd positions get
                // #FFFFFF. Both cases set a colour, so a recycled row never keeps its old stripe.
                if (position % 2 == 0)
                    holder0.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
                else
                    holder0.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));

                // A new listener is attached on every bind, replacing the one left from the
                // holder's previous row.
                holder0.itemView.setOnClickListener(new MenuClickListener(this, holder0, 1));
                break;
            case 1:
                int count;
                GroupInfo info = ((ArrayList<GroupInfo>) data).get(position);
                RecordHolder holder1 = (RecordHolder) rawHolder;
                String name = info.getTitleOrDefault();
                count = info.count;
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift with the checked flag.
                holder1.badge.setVisibility(info.checked ? View.VISIBLE : View.INVISIBLE);
                GroupInfo selection = ((Controller) host).selected;
                // A row counts as selected when its timeout equals the timeout of the controller's
                // selected group, and nothing is highlighted when there is no selection. For
                // example, a selected timeout of 30 highlights every row whose timeout is 30.
                boolean selected = selection != null && info.timeout == selection.timeout;
                View itemView = holder1.itemView;
                itemView.setSelected(selected);
                // Rows whose content passes y show the video icon. Other rows get back the
                // drawable saved in the tag at creation, which undoes a video icon left by an
                // earlier row.
                if (com.bumptech.glide.c.y(info.content)) {
                    holder1.icon.setImageResource(R.drawable.icon_video);
                } else {
                    holder1.icon.setImageDrawable((Drawable) holder1.icon.getTag(R.id.icon));
                }
                // The title and count are formatted together through the task_item string
                // resource.
                String description = itemView.getContext().getString(R.string.task_item,
                                                                    name, count);
                holder1.label.setText(description);
                // The listener captures this position and GroupInfo at bind time.
                itemView.setOnClickListener(new MenuClickListener(this, position, info));
                break;
            case 2:
                ItemInfo temp = null;
                PageHolder holder2 = (PageHolder) rawHolder;
                holder2.callback = (PreviewCallback) host;
                if (position <= ((List<ItemInfo>) data).size()) {
                    temp = ((List<ItemInfo>) data).get(position);
                }
                LinkedHashMap map2 = (LinkedHashMap) holders;
                // Records the holder under its position, replacing any holder stored there before,
                // so getHolder returns the most recent one.
                map2.put(position, holder2);
                holder2.bind(temp, position);
                break;
            default:
                Details details;
                DetailViewHolder holder3 = (DetailViewHolder) rawHolder;
                getItemViewType(position);
                details = (Details) (Object) holders;
                i_2 holder = (i_2) data;
                // Container clicks are wired only when holders has been set to a Details. The
                // element id comes from list a of the i_2 at the same position.
                if (details != null) {
                    final int elementId = (Integer) ((List<?>) holder.a).get(position);
                    ViewGroup area = holder3.container;
                    View.OnClickListener listener3 = new ActionClickListener2(this, elementId, 1);
                    area.setOnClickListener(listener3);
                }
                ((TextView) holder3.extraText4).setText((CharSequence) ((ArrayList<?>) holder.b).get(position));
                int colorResId = (Integer) ((ArrayList<?>) holder.c).get(position);
                // The colour resource id is resolved through the host Activity, so host must be an
                // Activity here.
                int color = ((Activity) host).getColor(colorResId);
                ((TextView) holder3.extraText4).setTextColor(color);
                CharSequence titleText = (CharSequence) ((ArrayList<?>) holder.d).get(position);
                holder3.titleText.setText(titleText);
                CharSequence earth12String = (CharSequence) ((ArrayList<?>) holder.e).get(position);
                holder3.dateText.setText(earth12String);
                earth12String = (CharSequence) ((ArrayList<?>) holder.f).get(position);
                holder3.timeText.setText(earth12String);
                CharSequence place = (CharSequence) ((ArrayList<?>) holder.h).get(position);
                holder3.placeText.setText(place);
                // countText and extraText2 are always cleared, so a recycled card never shows
                // stale text in them.
                holder3.countText.setText("");
                List<CharSequence> remarks = (List<CharSequence>) ((ArrayList<?>) holder.g).get(position);
                TextView textView2 = holder3.remarkText;
                // Shows only the first remark, and a null or empty list clears the field. For
                // example, ["a", "b"] shows "a".
                if (remarks != null && !remarks.isEmpty()) {
                    textView2.setText(remarks.get(0));
                } else {
                    textView2.setText("");
                }
                CharSequence extraText1 = (CharSequence) ((ArrayList<?>) holder.i).get(position);
                holder3.extraText1.setText(extraText1);
                holder3.extraText2.setText("");
                // Follows the same rule as the remarks: the first entry of list j, or empty text.
                List<CharSequence> extraText3Array = (List<CharSequence>) ((ArrayList<?>) holder.j).get(position);
                textView2 = holder3.extraText3;
                if (extraText3Array != null && !extraText3Array.isEmpty()) {
                    textView2.setText(extraText3Array.get(0));
                } else {
                    textView2.setText("");
                }
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder rawHolder) {
        // Only kind 2 holders are told about attach. Every other kind ignores it.
        switch (viewType) {
            case 2:
                PageHolder holder = (PageHolder) rawHolder;
                holder.onAttach();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors onViewAttachedToWindow: only kind 2 holders are told about detach.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder rawHolder) {
        switch (viewType) {
            case 2:
                ((PageHolder) rawHolder).onDetach();
                break;
            default:
                break;
        }
    }

    /**
     * Works only for kind 2, because holders is cast to the position map. It calls release on each
     * recorded PageHolder and skips null entries.
     */
    public void destroyHolders() {
        LinkedHashMap<Integer, PageHolder> map = (LinkedHashMap<Integer, PageHolder>) holders;
        Set<Integer> keys = map.keySet();
        for (Integer key : keys) {
            PageHolder holder = map.get(key);
            if (holder != null)
                holder.release();
        }
    }

    /**
     * Returns data as an ArrayList, or a new empty list when data is null, so callers can iterate
     * without checking for null.
     */
    public ArrayList getItems() {
        ArrayList items = (ArrayList) data;
        return items == null ? new ArrayList<>() : items;
    }


    /**
     * Kind 2 only. Returns the PageHolder most recently bound at this position, or null if that
     * position has not been bound.
     */
    public PageHolder getHolder(int position) {
        return ((LinkedHashMap<Integer, PageHolder>)holders).get(position);
    }

}
