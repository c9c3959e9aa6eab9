/*
 * Tests the address list and detail screens with the backend rule in place, checking results both
 * on screen and at the backend through repository calls. setUp copies the city database, logs in
 * and takes the first province, its first city and that city's first area as the region every
 * address uses. Tests open the list with openList, which waits for the expected row count or the
 * empty toast. They reach the detail screen through nextForResult and saveDetail, and returnResult
 * hands the detail's result back to the list.
 */
package com.dralaren.jay.views.activities.user;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Address;
import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.views.views.SwipeListLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Rule
    public final TestRule backend = backend();

    /**
     * The first entries of the city database; both addAtBackend and the region picker submitted
     * without a change are expected to give these codes, as the assertions check.
     */
    private CityInfo province, city, area;

    @Before
    public void setUp() throws Exception {
        // City data has to be on disk before CityLoader is queried below.
        copyCityDatabase();
        login("13800000022");
        province = CityLoader.getInstance().getProvinces().get(0);
        city = CityLoader.getInstance().getCities(province.getCode()).get(0);
        area = CityLoader.getInstance().getAreas(city.getCode()).get(0);
    }

    private static List<Address> backendAddresses() {
        // Reads the list straight from the backend, blocking for the first result, so the check
        // doesn't depend on what the screen shows.
        return repository().getAddressList().toBlocking().first().getList();
    }

    private void addAtBackend(String name) {
        // Blocks until the backend has the address, so it exists before the list opens.
        repository().addAddress(name, province.getCode(), city.getCode(), area.getCode(), "长安街1号",
                "13900000000", "100000", 0).toBlocking().first();
    }

    private AddressActivity openList(int rows) {
        Intent intent = AddressActivity.newIntent(RuntimeEnvironment.getApplication(), AddressActivity.SHOW_TYPE_MANAGE);
        AddressActivity list = start(AddressActivity.class, intent);
        // An empty list has no count to wait for, so the empty toast is the signal instead.
        if (rows == 0) {
            waitFor(() -> "暂无地址".equals(ShadowToast.getTextOfLatestToast()));
        } else {
            waitFor(() -> list.adapter.getCount() == rows);
        }
        return list;
    }

    private View row(AddressActivity list, int position) {
        // The row is built from the adapter with no recycled view, so its fields follow the
        // current data even before the list lays out.
        return list.adapter.getView(position, null, list.lvAddress);
    }

    /** Runs the detail screen that list started, lets fill change its form, and saves. */
    private void saveDetail(AddressActivity list, Consumer<AddressDetailActivity> fill) {
        // The request intent is kept so returnResult can pair the detail's result with it.
        Intent intent = nextForResult(list);
        AddressDetailActivity detail = start(AddressDetailActivity.class, intent);
        fill.accept(detail);
        click(detail.tvActionRight);
        // Only a finished detail screen has a result to hand back.
        waitFor(detail::isFinishing);
        returnResult(list, intent, detail);
    }

    @Test
    public void addedAddressIsListedWithRegionNames() {
        AddressActivity list = openList(0);
        click(list.btnAdd);
        saveDetail(list, detail -> {
            detail.etName.setText("张三");
            // Opening the region field shows a picker, and submitting it unchanged takes the first
            // province, city and area.
            click(detail.etProvinces);
            click(content(detail).findViewById(R.id.btnSubmit));
            detail.etAddress.setText("长安街1号");
            detail.etPhone.setText("13900000000");
            detail.etEmail.setText("100000");
        });
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals("张三", backendAddresses().get(0).getName());
        assertEquals(area.getCode(), backendAddresses().get(0).getAreaCode());
        String shown = ((TextView) row(list, 0).findViewById(R.id.tvAddress)).getText().toString();
        // The row joins the province, city and area names before the street; passing shown as the
        // message prints the actual text on failure.
        assertTrue(shown, shown.contains(province.getName() + city.getName() + area.getName() + " 长安街1号"));
    }

    @Test
    public void editedAddressIsSavedAndReloaded() {
        addAtBackend("张三");
        AddressActivity list = openList(1);
        // Tapping a row opens the detail with the stored values, which the fill step checks before
        // renaming.
        click(row(list, 0).findViewById(R.id.lltItem));
        saveDetail(list, detail -> {
            assertEquals("张三", detail.etName.getText().toString());
            detail.etName.setText("李四");
        });
        waitFor(() -> "李四".equals(list.adapter.getAddress(0).getName()));
        assertEquals("李四", backendAddresses().get(0).getName());
        assertEquals(area.getCode(), backendAddresses().get(0).getAreaCode());
    }

    @Test
    public void swipedOpenRowShowsAndDeletesItsAddress() {
        addAtBackend("张三");
        addAtBackend("王五");
        AddressActivity list = openList(2);
        // The test waits for two laid out children, not just the adapter count, because the delete
        // button lives in a real row view.
        waitFor(() -> list.lvAddress.getChildCount() == 2);
        View row = list.lvAddress.getChildAt(1);
        View delete = row.findViewById(R.id.tvDelete);
        assertFalse(delete.isShown());
        ((SwipeListLayout) row.findViewById(R.id.sllAddress)).setStatus(SwipeListLayout.Status.Open, false);
        assertTrue(delete.isShown());
        click(delete);
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backendAddresses().size());
        // Deleting the second row removes the address added second, leaving the first at the
        // backend.
        assertEquals("张三", backendAddresses().get(0).getName());
    }

    @Test
    public void eachEmptyFieldIsRefusedWithItsMessage() {
        AddressActivity list = openList(0);
        click(list.btnAdd);
        Intent intent = nextForResult(list);
        AddressDetailActivity detail = start(AddressDetailActivity.class, intent);
        // Fields are filled one at a time, so each save fails on the next check in turn: receiver,
        // region, detail, then phone.
        assertRefused(detail, R.string.address_receiver_empty);
        detail.etName.setText("张三");
        assertRefused(detail, R.string.address_select_city_empty);
        click(detail.etProvinces);
        click(content(detail).findViewById(R.id.btnSubmit));
        detail.etPhone.setText("13900000000");
        assertRefused(detail, R.string.address_detail_empty);
        detail.etAddress.setText("长安街1号");
        // The phone is cleared after the detail is set, so the phone check is reached last.
        detail.etPhone.setText("");
        assertRefused(detail, R.string.address_phone_empty);
        assertTrue(backendAddresses().isEmpty());
    }

    /**
     * A refused save keeps the screen open and shows the given message as the latest toast.
     */
    private static void assertRefused(AddressDetailActivity detail, int message) {
        click(detail.tvActionRight);
        assertFalse(detail.isFinishing());
        assertEquals(detail.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tenAddressesHideTheAddButton() {
        for (int i = 0; i < 10; i++) {
            addAtBackend("收货人" + i);
        }
        AddressActivity list = openList(10);
        // With ten addresses listed the add button is hidden.
        assertEquals(View.GONE, list.btnAdd.getVisibility());
    }
}
