/*
 * Drives the saved-address list screen: loading the list, marking one address as default and
 * deleting one. Loading subscribes directly to the GetAddressList observable and, before the view
 * sees the result, rewrites every address with province, city and district names looked up by code
 * from CityLoader. Setting the default and deleting go through the lazily created executor from
 * BasePresenter, and each loads its parameters onto its use case before execution. cancel tears
 * down the executor, any live subscriptions and the CityLoader state, so it belongs at the end of
 * the screen's life.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.DeleteAddress;
import com.dralaren.jay.GetAddressList;
import com.dralaren.jay.SetDefaultAddress;
import com.dralaren.jay.entities.Address;
import com.dralaren.jay.entities.AddressInfo;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.mvp.views.AddressView;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import rx.Subscription;
import rx.functions.Func1;

public class AddressPresenter extends BasePresenter<AddressView> {
    private final GetAddressList addressListUseCase;
    private final SetDefaultAddress setDefaultUseCase;
    private final DeleteAddress deleteUseCase;

    /**
     * Handles kept so that cancel can stop in-flight work; loadSubscription is replaced on every
     * loadAddresses call.
     */
    private Subscription setDefaultSubscription;
    private Subscription deleteSubscription;
    private Subscription loadSubscription;

    public AddressPresenter(
            GetAddressList addressListUseCase,
            SetDefaultAddress setDefaultUseCase,
            DeleteAddress deleteUseCase) {

        this.addressListUseCase = addressListUseCase;
        this.setDefaultUseCase = setDefaultUseCase;
        this.deleteUseCase = deleteUseCase;
    }

    /**
     * Calls super first so that executor jobs stop. It then unsubscribes each stored subscription
     * only if it is still active, and finally releases the CityLoader singleton that
     * fillRegionNames relies on.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        if (setDefaultSubscription != null && !setDefaultSubscription.isUnsubscribed()) {
            setDefaultSubscription.unsubscribe();
            setDefaultSubscription = null;
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
            deleteSubscription = null;
        }
        CityLoader.getInstance().release();
    }

    /**
     * The refreshing flag is captured by the callbacks and handed back to the view with the result
     * or error. A later call overwrites loadSubscription, so cancel stops only the newest load.
     */
    public void loadAddresses(final boolean refreshing) {

        loadSubscription = addressListUseCase.execute()
                .map(new Func1<AddressInfo, AddressInfo>() {
                    @Override
                    public AddressInfo call(AddressInfo addressInfo) {
                        return fillRegionNames(addressInfo);
                    }
                })
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAddressesLoaded((AddressInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("AddressPresenter", "请求错误");
                        view.showError(e, refreshing);
                    }

                    public void onAddressesLoaded(AddressInfo addressList) {
                        Log.d("AddressPresenter", "请求成功");
                        // A null list and an empty list are treated alike and both lead to
                        // showEmpty; a response with zero addresses never reaches showAddresses.
                        if (addressList.getList() != null && addressList.getList().size() > 0) {
                            view.showAddresses(addressList.getList(), refreshing);
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }

    public void setDefaultAddress(String addressId) {
        ensureExecutor();
        setDefaultUseCase.setAddressId(addressId);

        executor
                .execute(
                        setDefaultUseCase,
                        new SimpleSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                onSetDefaultSuccess((JsonEntity) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.showError(e);
                            }

                            public void onSetDefaultSuccess(JsonEntity entity) {
                                view.onDefaultAddressSet();
                            }
                        })
                .showLoading("", false);
    }

    /**
     * The isDefault int is forwarded unchanged to the delete use case alongside the id.
     */
    public void deleteAddress(String addressId, int isDefault) {
        ensureExecutor();
        deleteUseCase.setDeleteParams(addressId, isDefault);

        executor.execute(
                        deleteUseCase,
                        new SimpleSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                onDeleteSuccess((JsonEntity) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.showDeleteError(e);
                            }

                            public void onDeleteSuccess(JsonEntity entity) {
                                view.showDeleteSuccess();
                            }
                        })
                .showLoading("", false);
    }

    /**
     * Mutates the addresses in place and returns the same AddressInfo, so callers see the changes
     * through either reference. A null list is returned untouched.
     */
    public AddressInfo fillRegionNames(AddressInfo addressInfo) {
        if (addressInfo.getList() == null) return addressInfo;
        for (Address address : addressInfo.getList()) {
            // Each level is looked up independently, and a null lookup leaves that field as it
            // was. If any lookup throws, the exception is logged and fields already set for that
            // address stay set. The loop then moves on to the next address, so one bad code never
            // fails the whole list.
            try {
                CityInfo province = CityLoader.getInstance()
                        .findCity(address.getProvinceCode(), CityInfo.LEVEL_PROVINCE);
                if (province != null) {
                    address.setProvince(province.getName());
                }
                CityInfo city = CityLoader.getInstance()
                        .findCity(address.getCityCode(), CityInfo.LEVEL_CITY);
                if (city != null) {
                    address.setCity(city.getName());
                }
                CityInfo area = CityLoader.getInstance()
                        .findCity(address.getAreaCode(), CityInfo.LEVEL_DISTRICT);
                if (area != null) {
                    address.setArea(area.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return addressInfo;
    }
}
