/*
 * A form that either adds a new address or edits an existing one, chosen by the mode in the
 * launching intent. In edit mode, initViews fills the fields and the region codes from the passed
 * Address. The region can be changed through an AddressPickerView: its wheels are loaded from
 * CityLoader, and its final choice sets the six region fields. Saving reads the form and calls the
 * presenter's add or update. The presenter answers through showState when input is missing,
 * through an error method, or through a success method that sets RESULT_OK and finishes, so the
 * caller reloads its list.
 */
package com.dralaren.jay.views.activities.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Address;
import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerAddressDetailsComponent;
import com.dralaren.jay.injector.modules.AddressDetailsModule;
import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;
import com.dralaren.jay.mvp.views.AddressDetailView;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.views.address.AddressPickerView;
import com.dralaren.jay.views.views.address.OnAddressSelectedListener;

import icepick.State;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

public class AddressDetailActivity extends ToolbarActivity implements AddressDetailView {

    /**
     * Modes passed in EXTRA_SHOW. ADD is 0, so an intent without that extra opens an empty add
     * form.
     */
    public static final int SHOW_TYPE_ADD = 0;
    public static final int SHOW_TYPE_EDIT = 1;
    /**
     * Extra keys that newIntent fills and initData reads.
     */
    public static final String EXTRA_SHOW = "BUNDLE_SHOW";
    public static final String EXTRA_ADDRESS = "BUNDLE_ADDRESS";

    @BindView(R.id.tvActionRight)
    TextView tvActionRight;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etProvinces)
    TextView etProvinces;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.lltAddressDetail)
    LinearLayout lltAddressDetail;

    /**
     * -1 matches neither mode, so saving does nothing and initViews leaves the form blank.
     */
    @State
    int showType = -1;
    /**
     * The address being edited, which is null in add mode. Only edit mode reads it, and its id
     * goes to updateAddress.
     */
    @State
    Address addressInfo = null;
    /**
     * Created by showAddressPicker on first use and reused on later taps.
     */
    AddressPickerView pickerView = null;
    /**
     * Region codes sent to the presenter on save, together with the names that go with them. They
     * start null, are copied from addressInfo in edit mode and are replaced whenever the picker
     * reports a choice.
     */
    String provinceCode;
    String cityCode;
    String areaCode;
    String province;
    String city;
    String area;
    @Inject
    AddressDetailsPresenter presenter;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // EDIT gets the detail title, while ADD and any other value get the add title.
        if (showType == SHOW_TYPE_EDIT) {
            tvTitle.setText(R.string.activity_address_detail_title);
        } else {
            tvTitle.setText(R.string.activity_add_address_title);
        }
        // This right-hand toolbar text is the save button that onClick handles.
        tvActionRight.setText(R.string.activity_personal_bar_right_btn_save);
        tvActionRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing EXTRA_SHOW reads as 0, which is SHOW_TYPE_ADD. A missing or null EXTRA_ADDRESS
        // leaves addressInfo null.
        showType = getIntent().getExtras().getInt(EXTRA_SHOW);
        addressInfo = (Address) getIntent().getExtras().getSerializable(EXTRA_ADDRESS);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAddressDetailsComponent.newBuilder().appComponent(appComponent).addressDetailsModule(new AddressDetailsModule()).build().injectAddressDetailActivity(this);
    }

    @Override
    public void initViews() {
        // Attached before any click can reach the presenter.
        presenter.attachActivity(this, this);
        if (showType == SHOW_TYPE_EDIT) {
            etName.setText(addressInfo.getName());
            // The names are joined without separators here, while a picker choice writes them with
            // two spaces between.
            etProvinces.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea());
            etAddress.setText(addressInfo.getAddress());
            etPhone.setText(addressInfo.getPhone());
            etEmail.setText(addressInfo.getEmailCode());
            cbDefault.setChecked(addressInfo.getIsDefault() == 1);
            // A default address keeps the box checked but hides it, so saving always sends
            // isDefault true and the default cannot be removed here. A non-default address can be
            // made the default.
            cbDefault.setVisibility(addressInfo.getIsDefault() == 1 ? View.GONE : View.VISIBLE);
            // Copying the codes means that saving without reopening the picker keeps the stored
            // region.
            this.provinceCode = addressInfo.getProvinceCode();
            this.cityCode = addressInfo.getCityCode();
            this.areaCode = addressInfo.getAreaCode();
            this.province = addressInfo.getProvince();
            this.city = addressInfo.getCity();
            this.area = addressInfo.getArea();
        }
    }

    /**
     * address may be null, as in the add flow; type should be SHOW_TYPE_ADD or SHOW_TYPE_EDIT.
     */
    public static Intent newIntent(Context context, int type, Address address) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra(EXTRA_SHOW, type);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @OnClick({R.id.etProvinces, R.id.tvActionRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etProvinces:
                // Hides the keyboard first so it is not left open over the picker.
                InputMethodUtils.hideSoftInput(this);
                showAddressPicker();
                break;
            case R.id.tvActionRight:
                InputMethodUtils.hideSoftInput(this);
                // No check is made here; messages about empty fields arrive through showState.
                String receiver = etName.getText().toString();
                String addressDetail = etAddress.getText().toString();
                String phone = etPhone.getText().toString();
                String email = etEmail.getText().toString();
                boolean isDefault = cbDefault.isChecked();
                // The region codes are whatever the picker or addressInfo last set. In add mode
                // they are still null if no region was picked.
                if (showType == SHOW_TYPE_ADD) {
                    presenter.addAddress(receiver, provinceCode, cityCode, areaCode, addressDetail, phone, email, isDefault);
                } else if (showType == SHOW_TYPE_EDIT) {
                    // Edit mode relies on addressInfo, because its id names the address to update.
                    presenter.updateAddress(addressInfo.getAddressId(), receiver, provinceCode, cityCode, areaCode, addressDetail, phone, email, isDefault);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open picker and only finishes the activity on a later press.
            // Finishing this way sets no result, so AddressActivity does not reload. Returning
            // true consumes the key in both cases.
            if (pickerView != null && pickerView.isShowing()) {
                // 如果popwindow正在显示，则让它消失
                pickerView.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAddressPicker() {
        // Everything in this block runs only on the first call; later calls just show the existing
        // picker.
        if (pickerView == null) {
            pickerView = new AddressPickerView(context);
            pickerView.setAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(int level, CityInfo selectAddress) {
                    ArrayList<CityInfo> cityInfos;
                    try {
                        // LEVEL_PROVINCE means a new province: reload its cities and the first
                        // city's areas. LEVEL_CITY means a new city: reload its areas. Other levels
                        // change nothing.
                        switch (level) {
                            case OnAddressSelectedListener.LEVEL_PROVINCE:
                                // The casts assume that CityLoader returns ArrayList instances.
                                cityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getCities(selectAddress.getCode());
                                pickerView.setWheelData(OnAddressSelectedListener.LEVEL_CITY, cityInfos);
                                // A null or empty city list leaves the district wheel as it was.
                                if (cityInfos != null && cityInfos.size() > 0) {
                                    cityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getAreas(cityInfos.get(0).getCode());
                                    pickerView.setWheelData(OnAddressSelectedListener.LEVEL_DISTRICT, cityInfos);
                                }
                                break;
                            case OnAddressSelectedListener.LEVEL_CITY:
                                cityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getAreas(selectAddress.getCode());
                                pickerView.setWheelData(OnAddressSelectedListener.LEVEL_DISTRICT, cityInfos);
                                break;
                        }
                    } catch (SQLException e) {
                        // A query failure is only logged, and any wheel not yet reset keeps its
                        // earlier data.
                        e.printStackTrace();
                    }
                }
            });
            pickerView.setOptionsSelectListener(new AddressPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(CityInfo province, CityInfo city, CityInfo area) {
                    // A null part clears both its code and its name, so a partial choice cannot
                    // leave behind a code from an earlier one.
                    AddressDetailActivity.this.provinceCode = (province == null ? null : province.getCode());
                    AddressDetailActivity.this.province = (province == null ? null : province.getName());
                    AddressDetailActivity.this.cityCode = (city == null ? null : city.getCode());
                    AddressDetailActivity.this.city = (city == null ? null : city.getName());
                    AddressDetailActivity.this.areaCode = (area == null ? null : area.getCode());
                    AddressDetailActivity.this.area = (area == null ? null : area.getName());
                    // The text changes only when an area was chosen. Otherwise it keeps showing
                    // the old region even though the fields above were updated.
                    if (area != null) {
                        etProvinces.setText(province.getName() + "  " + city.getName() + "  " + area.getName());
                    }
                }
            });
            // The first wheels show the first province, that province's cities and the first
            // city's areas. If a query throws, the lists not yet loaded stay null and are passed
            // as empty lists; for example, a failure in getProvinces gives three empty wheels.
            ArrayList<CityInfo> provinceCityInfos = null;
            ArrayList<CityInfo> cityCityInfos = null;
            ArrayList<CityInfo> areaCityInfos = null;
            try {
                provinceCityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getProvinces();
                if (provinceCityInfos != null && provinceCityInfos.size() > 0) {
                    cityCityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getCities(provinceCityInfos.get(0).getCode());
                }
                if (cityCityInfos != null && cityCityInfos.size() > 0) {
                    areaCityInfos = (ArrayList<CityInfo>) CityLoader.getInstance().getAreas(cityCityInfos.get(0).getCode());
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            pickerView.setAllLevels(provinceCityInfos == null ? new ArrayList<CityInfo>() : provinceCityInfos,
                    cityCityInfos == null ? new ArrayList<CityInfo>() : cityCityInfos,
                    areaCityInfos == null ? new ArrayList<CityInfo>() : areaCityInfos);
            pickerView.setTitle(getString(R.string.select_city));
            // None of the three wheels wraps around.
            pickerView.setCyclicPerWheel(false, false, false);
        }
        pickerView.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_adress;
    }

    /**
     * The add succeeded. Like showUpdateSuccess, it sets RESULT_OK before finishing.
     */
    @Override
    public void showAddSuccess() {
        ToastUtils.show(lltAddressDetail, getString(R.string.address_add_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable e) {
        // Shown when adding fails, and the form stays open for another try. Update failures go
        // through showSaveError with their own message.
        CommThrowManager.showError(e, lltAddressDetail, getString(R.string.add_address_fail));
    }

    @Override
    public void showUpdateSuccess() {
        ToastUtils.show(lltAddressDetail, getString(R.string.address_update_success));
        // RESULT_OK is what makes AddressActivity's onActivityResult start a refresh for
        // REQUEST_ADD or REQUEST_EDIT.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSaveError(Throwable e) {
        CommThrowManager.showError(e, lltAddressDetail, getString(R.string.update_fail));
    }

    @Override
    public void showState(int state) {
        // A state with no case here shows nothing.
        switch (state) {
            case KIND_RECEIVER_EMPTY:
                ToastUtils.show(lltAddressDetail, getString(R.string.address_receiver_empty));
                break;
            case KIND_CITY_EMPTY:
                ToastUtils.show(lltAddressDetail, getString(R.string.address_select_city_empty));
                break;
            case KIND_DETAIL_EMPTY:
                ToastUtils.show(lltAddressDetail, getString(R.string.address_detail_empty));
                break;
            case KIND_PHONE_EMPTY:
                ToastUtils.show(lltAddressDetail, getString(R.string.address_phone_empty));
                break;
        }
    }
}
