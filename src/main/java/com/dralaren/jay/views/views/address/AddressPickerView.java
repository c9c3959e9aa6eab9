/*
 * Wraps a WheelAddress in a dialog built on the pickerview library's BasePickerView, with a title,
 * a cancel button and a submit button. Every data, label, position and cyclic setter here forwards
 * to the WheelAddress, so one of the setAllLevels-style methods must run before the others, which
 * use the wheel fields it fills. On submit, the current items of all three levels go to the
 * OnOptionsSelectListener, with null for any level whose list is null or empty, and either button
 * then closes the dialog.
 */
package com.dralaren.jay.views.views.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entity.CityInfo;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

/**
 * Dialog holding up to three address wheels. Submit passes the selected items to the options
 * listener, and both buttons then call dismiss().
 */
public class AddressPickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Tags set on the two buttons let the single shared onClick tell them apart.
     */
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";

    private View cancelButton;
    private View submitButton;
    private TextView titleView;

    /**
     * Owns the three wheels inside the inflated optionspicker view; every wheel setter below
     * delegates to it.
     */
    WheelAddress wheelAddress;

    public AddressPickerView(Context context) {
        super(context);
        // The layout must be inflated into the inherited contentContainer before the findViewById
        // calls below, which search that tree.
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        this.submitButton = this.findViewById(R.id.btnSubmit);
        this.submitButton.setTag(AddressPickerView.SUBMIT_TAG);
        this.cancelButton = this.findViewById(R.id.btnCancel);
        this.cancelButton.setTag(AddressPickerView.CANCEL_TAG);
        this.submitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        View optionspicker = this.findViewById(R.id.optionspicker);
        wheelAddress = new WheelAddress(optionspicker);

    }

    public void setProvinces(ArrayList<CityInfo> provinces) {
        wheelAddress.setAllLevels(provinces, null, null);
    }

    public void setProvincesAndCities(ArrayList<CityInfo> provinces, ArrayList<CityInfo> cities) {
        wheelAddress.setAllLevels(provinces, cities, null);
    }


    public void setAllLevels(ArrayList<CityInfo> provinces, ArrayList<CityInfo> cities, ArrayList<CityInfo> districts) {
        wheelAddress.setAllLevels(provinces, cities, districts);
    }

    public void setAddressSelectedListener(OnAddressSelectedListener addressListener) {
        wheelAddress.setAddressListener(addressListener);
    }

    /**
     * Only the province index is chosen here; the city and district wheels are put on item 0.
     */
    public void setCurrentPosition(int provinceCurrentPosition) {
        wheelAddress.setCurrentPositions(provinceCurrentPosition, 0, 0);
    }

    public void setCurrentPositionPair(int provinceCurrentPosition, int cityCurrentPosition) {
        wheelAddress.setCurrentPositions(provinceCurrentPosition, cityCurrentPosition, 0);
    }

    public void setCurrentPositions(int provinceCurrentPosition, int cityCurrentPosition, int districtCurrentPosition) {
        wheelAddress.setCurrentPositions(provinceCurrentPosition, cityCurrentPosition, districtCurrentPosition);
    }

    public void setLabel(String province) {
        wheelAddress.setLabels(province, null, null);
    }

    public void setLabelPair(String province, String city) {
        wheelAddress.setLabels(province, city, null);
    }

    public void setLabels(String province, String city, String district) {
        wheelAddress.setLabels(province, city, district);
    }

    public void setCyclic(boolean isCyclic) {
        wheelAddress.setCyclic(isCyclic);
    }

    public void setCyclicPerWheel(boolean provinceCyclic, boolean cityCyclic, boolean districtCyclic) {
        wheelAddress.setCyclicPerWheel(provinceCyclic, cityCyclic, districtCyclic);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than the cancel tag is handled as submit.
        if (tag.equals(CANCEL_TAG)) {
            dismiss();
        } else {
            if (this.optionsSelectListener != null) {
                // The array always has three entries. A province-only picker, for example, yields
                // {province, null, null}.
                CityInfo[] items = wheelAddress.getSelectedItems();
                this.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2]);
            }
            // Dismissal happens whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * Same effect as setAddressSelectedListener: WheelAddress holds a single listener, so this
     * replaces any earlier one rather than adding to it.
     */
    public void addAddressSelectedListener(OnAddressSelectedListener addressListener) {
        wheelAddress.setAddressListener(addressListener);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(CityInfo province, CityInfo city, CityInfo district);
    }

    private AddressPickerView.OnOptionsSelectListener optionsSelectListener;

    public void setOptionsSelectListener(AddressPickerView.OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String text) {
        this.titleView.setText(text);
    }

    /**
     * Replaces one level's list and resets that wheel to item 0, as described in
     * WheelAddress.setWheelData.
     */
    public void setWheelData(int level, ArrayList<CityInfo> areas) {
        wheelAddress.setWheelData(level, areas);
    }

}
