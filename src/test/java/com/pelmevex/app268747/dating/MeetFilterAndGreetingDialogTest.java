/*
 * Tests the meet filter adapter and the recommend greeting dialog on a bare FragmentActivity. For
 * the adapter, option groups parsed from JSON are bound and tapped, and each listener callback is
 * recorded in told in call order. This lets the tests check both what was reported and how often.
 * The dialog test registers a subscriber on the app bus and checks the event a greeting tap posts.
 */
package com.pelmevex.app268747.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.wedgit.adapter.MeetFilterAdapter;
import com.pelmevex.app268747.wedgit.dialog.address.AddressPickerDialog;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import app.dialog.RecommendDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetFilterAndGreetingDialogTest extends DatingTestBase {

    /**
     * Holds option beans, address strings and text views from the filter listener, in call order.
     * A new test instance starts it empty.
     */
    private final List<Object> told = new ArrayList<>();

    /**
     * Parses a JSON array into option groups through a TypeToken, because the generic list type is
     * erased at runtime.
     */
    private static List<MakeFriendsData.ListOptionsEntity> groups(String json) {
        return new Gson().fromJson(json, new TypeToken<List<MakeFriendsData.ListOptionsEntity>>() { }.getType());
    }

    /**
     * Builds count options with texts o0, o1 and so on; options(2) gives
     * [{"text":"o0"},{"text":"o1"}].
     */
    private static String options(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"text\":\"o").append(i).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Mounts the adapter in a vertical RecyclerView as the activity content, so its rows are laid
     * out and can be tapped.
     */
    private RecyclerView sheet(FragmentActivity activity, MeetFilterAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    /**
     * pro and city are the starting place that the location row shows joined together.
     */
    private MeetFilterAdapter adapter(FragmentActivity activity, String pro, String city) {
        return new MeetFilterAdapter(activity, pro, city, new MeetFilterAdapter.OnFilterClickListener() {
            @Override
            public void onOptionSelected(MakeFriendsData.OptionsEntity bean) {
                told.add(bean);
            }

            @Override
            public void onAddressSelected(String addr) {
                told.add(addr);
            }

            @Override
            public void onAddressViewClick(TextView tv) {
                told.add(tv);
            }
        });
    }

    @Test
    public void optionsAreChosenOneAGroupAndTheChoiceIsKeptAcrossRebinds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeetFilterAdapter adapter = adapter(activity, "广东", "广州");
        RecyclerView list = sheet(activity, adapter);
        List<MakeFriendsData.ListOptionsEntity> data = groups("[{\"name\":\"age\",\"desc\":\"年龄\",\"options\":" + options(10)
                + "},{\"name\":\"want_height\",\"desc\":\"身高\",\"options\":" + options(4) + "}]");
        adapter.setData(data);
        waitFor(() -> list.getChildCount() == 2);
        RecyclerView ages = list.getChildAt(0).findViewById(R.id.rv_item_meet_filter);
        waitFor(() -> ages.getChildCount() == 10);

        // Taps option 1, then option 2, runs the looper, and taps option 2 again. Only two
        // callbacks arrive, the second for o2, so tapping the chosen option again reports nothing.
        tap(ages.getChildAt(1).findViewById(R.id.tv_item_meet_filter));
        tap(ages.getChildAt(2).findViewById(R.id.tv_item_meet_filter));
        waitFor(() -> true);
        tap(ages.getChildAt(2).findViewById(R.id.tv_item_meet_filter));
        assertEquals(2, told.size());
        MakeFriendsData.OptionsEntity chosen = (MakeFriendsData.OptionsEntity) told.get(1);
        // The reported option carries its group's name and desc along with its own text.
        assertEquals("age 年龄 o2", chosen.getName() + " " + chosen.getDesc() + " " + chosen.getText());
        // Option 1's enable flag reads 0 once option 2 is picked, so the choice is stored in the
        // data itself, one per group.
        assertEquals(0, data.get(0).getOptions().get(1).getEnable());

        // Binding the same list again rebuilds the rows. The chosen option still has the highlight
        // colour because the choice lives in the data.
        adapter.setData(data);
        waitFor(() -> ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_item_meet_filter)).getChildCount() == 10);
        TextView kept = ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_item_meet_filter)).getChildAt(2).findViewById(R.id.tv_item_meet_filter);
        assertEquals(Color.parseColor("#757BF7"), kept.getCurrentTextColor());

        // long groups fold away; short ones have no toggle
        TextView menu = list.getChildAt(0).findViewById(R.id.tv_menu_item_meet_filter);
        // The ten-option group starts expanded with its toggle, and tapping it folds the options
        // away. The four-option group shows no toggle.
        assertEquals("收起", menu.getText().toString());
        tap(menu);
        assertEquals("展开", menu.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rv_item_meet_filter).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_menu_item_meet_filter).getVisibility());
    }

    @Test
    public void theLocationRowPicksAnAddressIntoTheRowThatOpenedThePicker() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeetFilterAdapter adapter = adapter(activity, "广东", "广州");
        RecyclerView list = sheet(activity, adapter);
        // The habitation group has no options and is drawn as the location row.
        String habitation = "{\"name\":\"habitation\",\"desc\":\"居住地\"}";
        String age = "{\"name\":\"age\",\"desc\":\"年龄\",\"options\":" + options(2) + "}";
        adapter.setData(groups("[" + habitation + "," + age + "]"));
        waitFor(() -> list.getChildCount() == 2);
        // The row reads the desc, the province and city given to the adapter, and the relocate
        // action.
        assertEquals("居住地\n广东广州\n重新定位\n", texts(list.getChildAt(0)));
        tap(list.getChildAt(0).findViewById(R.id.ll_location_item_meet_filter));
        // The picker opened from the first holder is dismissed without a choice.
        ShadowDialog.getLatestDialog().dismiss();

        // the location row is now drawn by another row holder
        adapter.setData(groups("[" + age + "," + habitation + "]"));
        // After the order swap, the location row is bound at position 1, and the picker result
        // must land in this row.
        waitFor(() -> texts(list.getChildAt(1)).startsWith("居住地\n"));
        tap(list.getChildAt(1).findViewById(R.id.ll_location_item_meet_filter));
        AddressPickerDialog picker = (AddressPickerDialog) ShadowDialog.getLatestDialog();
        NumberPicker cities = picker.findViewById(R.id.np_city_address);
        // The picker opens on the city the row shows. After another city is set and confirmed, the
        // new place goes to onAddressSelected and into the row.
        assertEquals("广州", cities.getDisplayedValues()[cities.getValue()]);
        cities.setValue(2);
        tap(picker.findViewById(R.id.tv_ok_address));
        assertFalse(picker.isShowing());
        assertEquals("广东深圳", told.get(0));
        assertEquals("居住地\n广东深圳\n重新定位\n", texts(list.getChildAt(1)));

        // The relocate action hands the row's location text view to the listener.
        tap(list.getChildAt(1).findViewById(R.id.ll_again_location_item_meet_filter));
        assertEquals(list.getChildAt(1).findViewById(R.id.tv_location_item_meet_filter), told.get(1));
    }

    @Test
    public void recommendDialogListsTheGreetingsAndPostsThePickedOneForItsPosition() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The subscriber is unregistered in finally, so a failed assertion does not leave it on
        // the shared bus.
        Picked subscriber = new Picked();
        MyApplication.getBus().register(subscriber);
        try {
            RecommendDialog dialog = new RecommendDialog(activity, "PaiRecommend");
            List<PaiHiEntity.PaiHiData> greetings = new Gson().fromJson("[{\"id\":8,\"text\":\"嗨\"},{\"id\":9,\"text\":\"在吗\"}]",
                    new TypeToken<List<PaiHiEntity.PaiHiData>>() { }.getType());
            // Shows the two greetings for position 2. The posted event must carry the dialog tag,
            // that position and the picked greeting's id, 9.
            dialog.showItems(2, greetings);
            RecyclerView rows = dialog.findViewById(R.id.recyclerView);
            waitFor(() -> rows.getChildCount() == 2);
            assertEquals("嗨\n在吗\n", texts(rows));

            tap(rows.getChildAt(1));
            PaiGreetEvent event = subscriber.events.get(0);
            assertEquals("PaiRecommend 2 9", event.getTag() + " " + event.getPosition() + " " + event.getNotifytext_id());
            // Tapping the root view closes the dialog.
            tap(dialog.findViewById(R.id.root_view));
            assertFalse(dialog.isShowing());
        } finally {
            MyApplication.getBus().unregister(subscriber);
        }
        // Checked after unregistering: exactly one event means the row tap posted once and closing
        // posted nothing.
        assertTrue(subscriber.events.size() == 1);
    }

    /**
     * Collects each greeting event that the bus delivers through onEvent.
     */
    public static class Picked {
        final List<PaiGreetEvent> events = new ArrayList<>();

        public void onEvent(PaiGreetEvent event) {
            events.add(event);
        }
    }
}
