/*
 * Validates an address form and submits it through an add or change use case, reporting the
 * outcome to an AddressDetailView. Both methods check receiver name, area code, detail and mobile
 * in that fixed order and stop at the first empty one, so the view only ever sees one validation
 * state per call. Only after every check passes do they create the shared executor, load the
 * parameters into the use case object and run it. The use case carries its parameters as state, so
 * the setter must come before execute.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.ChangeAddress;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.AddressDetailView;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class AddressDetailsPresenter extends BasePresenter<AddressDetailView> {
    private final AddAddress addUseCase;
    private final ChangeAddress changeUseCase;

    @Inject
    public AddressDetailsPresenter(AddAddress addUseCase, ChangeAddress changeUseCase) {
        this.addUseCase = addUseCase;
        this.changeUseCase = changeUseCase;
    }

    /**
     * Province code, city code and postcode are passed through unchecked. An empty area code alone
     * triggers the city-empty state, so a form with province and city chosen but no district is
     * rejected.
     */
    public void addAddress(
            String name,
            String provinceCode,
            String cityCode,
            String areaCode,
            String detail,
            String mobile,
            String postcode,
            boolean isDefault) {

        if (StringUtils.isEmpty(name)) {
            view.showState(AddressDetailView.KIND_RECEIVER_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(areaCode)) {
            view.showState(AddressDetailView.KIND_CITY_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(detail)) {
            view.showState(AddressDetailView.KIND_DETAIL_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(mobile)) {
            view.showState(AddressDetailView.KIND_PHONE_EMPTY);
            return;
        }

        ensureExecutor();
        addUseCase.setAddress(
                name, provinceCode, cityCode, areaCode, detail, mobile, postcode, isDefault
        );

        // The JsonEntity emitted on success is not inspected, so any emission counts as success.
        // Errors go to showError, unlike updateAddress, which uses showSaveError.
        executor.execute(
                addUseCase,
                new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAddressAdded((JsonEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError(e);
                    }

                    public void onAddressAdded(JsonEntity entity) {
                        view.showAddSuccess();
                    }
                }).showLoading("", false);
    }

    /**
     * Mirrors addAddress but also forwards the address id. The id itself is not validated, and
     * failures reach the view through showSaveError.
     */
    public void updateAddress(
            String id,
            String name,
            String province,
            String city,
            String area,
            String address,
            String mobile,
            String postcode,
            boolean isDefault) {

        if (StringUtils.isEmpty(name)) {
            view.showState(AddressDetailView.KIND_RECEIVER_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(area)) {
            view.showState(AddressDetailView.KIND_CITY_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(address)) {
            view.showState(AddressDetailView.KIND_DETAIL_EMPTY);
            return;
        }

        if (StringUtils.isEmpty(mobile)) {
            view.showState(AddressDetailView.KIND_PHONE_EMPTY);
            return;
        }
        // The executor is created lazily here, after validation, so rejected input never builds
        // one.
        ensureExecutor();
        changeUseCase.updateAddress(
                id,
                name, province, city, area,
                address, mobile, postcode, isDefault
        );

        executor.execute(
                changeUseCase,
                new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAddressUpdated((JsonEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showSaveError(e);
                    }

                    public void onAddressUpdated(JsonEntity entity) {
                        view.showUpdateSuccess();
                    }
                }).showLoading("", false);
    }
}
