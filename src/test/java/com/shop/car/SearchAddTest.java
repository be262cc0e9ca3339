/*
 * Drives the where-to screen from the home screen's tv_go button along three paths. Typing a word
 * gives input tips. Picking a tip lists nearby places, and tapping one saves it to the server's
 * addresses list. Tapping an address already listed under lv_add2 reuses it. openFromHome, type
 * and pickTip are the shared steps, and openWithSaved seeds one address for the logged-in user
 * before the screen opens. Each test checks both what the screen shows and what server.store holds
 * afterwards, and the successful paths end on the car type screen.
 */
package com.shop.car;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.jalsatro.shop.R;
import com.shop.aui.carType.CarTypeActivity;
import com.shop.aui.searchAdd.SearchAddActivity;
import com.shop.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Where to: input tips, nearby places, the saved addresses, and on to the car list. */
public class SearchAddTest extends CarTest {

    /**
     * Builds and sets up MainActivity, taps tv_go, and returns what next(...) gives for the
     * SearchAddActivity that tap started.
     */
    private SearchAddActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_go).performClick();
        return next(main, SearchAddActivity.class);
    }

    private static void type(SearchAddActivity screen, String word) {
        ((AutoCompleteTextView) screen.findViewById(R.id.keyWord)).setText(word);
    }

    private static void pickTip(SearchAddActivity screen, int position) {
        AutoCompleteTextView keyWord = (AutoCompleteTextView) screen.findViewById(R.id.keyWord);
        // Calls the item click listener directly, not through the popup, with a null parent and
        // view and the position passed as both position and id, so the screen's listener must work
        // from those two numbers alone.
        keyWord.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    @Test
    public void typedWordGivesTipsThenNearbyPlaceIsSavedAndCarListOpens() {
        login("13800000001");
        SearchAddActivity screen = openFromHome();
        AutoCompleteTextView keyWord = (AutoCompleteTextView) screen.findViewById(R.id.keyWord);
        type(screen, "望京");
        // The tips arrive after the text change, so the test waits until an adapter exists and
        // holds exactly three before reading them.
        waitFor(() -> keyWord.getAdapter() != null && keyWord.getAdapter().getCount() == 3);
        assertEquals("望京SOHO", keyWord.getAdapter().getItem(0));
        assertTrue(keyWord.isPopupShowing());

        pickTip(screen, 0);
        ListView places = (ListView) screen.findViewById(R.id.lv_add);
        // Picking a tip fills lv_add later, so its contents are read only once it has entries.
        waitFor(() -> places.getAdapter().getCount() > 0);
        // The tip first, then the residential places within 1 km, nearest first.
        assertEquals("望京SOHO", ((PoiItem) places.getAdapter().getItem(0)).getTitle());
        assertEquals("望京花园", ((PoiItem) places.getAdapter().getItem(1)).getTitle());
        assertEquals("望京西园三区", ((PoiItem) places.getAdapter().getItem(2)).getTitle());
        assertEquals(3, places.getAdapter().getCount());

        // Position 1 is the second place, 望京花园, so the saved record must carry that title and its
        // street.
        places.performItemClick(null, 1, 1);
        // The save reaches the server after the tap, so the record is read only once the addresses
        // list holds one entry.
        waitFor(() -> server.store.list("addresses").size() == 1);
        JSONObject saved = server.store.list("addresses").getJSONObject(0);
        // The place title is stored under city and its street under addressName.
        assertEquals("望京花园", saved.getString("city"));
        assertEquals("北京市朝阳区广顺北大街", saved.getString("addressName"));
        // peek leaves the started intent queued, so next(...) can still take the car type screen
        // from it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity().getComponent()
                .getClassName().equals(CarTypeActivity.class.getName()));
        next(screen, CarTypeActivity.class);
    }

    /** Logs the user in with one address saved, and opens the where-to screen once it lists it. */
    private SearchAddActivity openWithSaved(String city, String addressName) {
        // login returns the user record, and its userId ties the seeded address to that user.
        JSONObject user = login("13800000001");
        JSONObject address = new JSONObject();
        address.put("userId", user.getString("userId"));
        address.put("city", city);
        address.put("addressName", addressName);
        // The address is added before the screen opens, so the screen's first load already lists
        // it.
        server.store.list("addresses").add(address);
        SearchAddActivity screen = openFromHome();
        ListView saved = (ListView) screen.findViewById(R.id.lv_add2);
        // Returns only once lv_add2 lists exactly the one seeded address.
        waitFor(() -> saved.getAdapter() != null && saved.getAdapter().getCount() == 1);
        return screen;
    }

    @Test
    public void savedAddressesAreListedAndOneLeadsToTheCarList() {
        SearchAddActivity screen = openWithSaved("光华里", "北京市朝阳区光华路");
        ListView saved = (ListView) screen.findViewById(R.id.lv_add2);
        // The saved list shows both the address and the title stored under city.
        waitFor(() -> texts(saved).contains("北京市朝阳区光华路"));
        assertTrue(texts(saved).contains("光华里"));

        // Tapping the saved entry keeps its addressName as the where-to address in SpUtil and adds
        // no second record, as the count of 1 shows.
        saved.performItemClick(null, 0, 0);
        next(screen, CarTypeActivity.class);
        assertEquals("北京市朝阳区光华路", com.shop.utils.SpUtil.getAddress(screen));
        assertEquals(1, server.store.list("addresses").size());
    }

    @Test
    public void emptySearches() {
        // Runs without a login.
        SearchAddActivity screen = openFromHome();
        AutoCompleteTextView keyWord = (AutoCompleteTextView) screen.findViewById(R.id.keyWord);
        // A word no place holds, and a place only in another city, give no tips.
        type(screen, "陆家嘴");
        // Only the adapter's existence is awaited here, so a count of 0 means the lookup returned
        // no tips at all.
        waitFor(() -> keyWord.getAdapter() != null);
        assertEquals(0, keyWord.getAdapter().getCount());

        // No residential place lies within 1 km of the airport.
        type(screen, "首都机场");
        // The second word yields exactly one tip, which is then picked.
        waitFor(() -> keyWord.getAdapter().getCount() == 1);
        pickTip(screen, 0);
        // With no nearby place, the toast is the only sign the lookup finished, and the places
        // list stays empty.
        waitFor(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_add)).getAdapter().getCount());
        // Nothing may reach the server's addresses list on this path.
        assertFalse(server.store.list("addresses").size() > 0);
    }

    /** A nearby place already saved is not saved again, and is kept as the where-to address. */
    @Test
    public void nearbyPlaceAlreadySavedIsKeptAsTheWhereToAddress() {
        // Seeds the same title and street the first test saves, so tapping that same place must
        // find the match rather than add a second record.
        SearchAddActivity screen = openWithSaved("望京花园", "北京市朝阳区广顺北大街");
        AutoCompleteTextView keyWord = (AutoCompleteTextView) screen.findViewById(R.id.keyWord);
        type(screen, "望京");
        waitFor(() -> keyWord.getAdapter() != null && keyWord.getAdapter().getCount() == 3);
        pickTip(screen, 0);
        ListView places = (ListView) screen.findViewById(R.id.lv_add);
        waitFor(() -> places.getAdapter().getCount() == 3);
        places.performItemClick(null, 1, 1);
        next(screen, CarTypeActivity.class);
        assertEquals("北京市朝阳区广顺北大街", com.shop.utils.SpUtil.getAddress(screen));
        // The count stays at 1.
        assertEquals(1, server.store.list("addresses").size());
    }
}
