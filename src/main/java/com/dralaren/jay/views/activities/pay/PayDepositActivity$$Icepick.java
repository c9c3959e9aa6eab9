/*
 * Saves and restores the five @State fields of PayDepositActivity in a Bundle through Icepick's
 * helper, which receives this class's name as a key prefix and the shared BUNDLERS map.
 */
package com.dralaren.jay.views.activities.pay;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PayDepositActivity$$Icepick<T extends PayDepositActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper( "com.dralaren.jay.views.activities.pay.PayDepositActivity$$Icepick.", BUNDLERS );

  public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep the values they already
    // hold.
    if (state == null) return;
    target.showType = helper.getInt(state, "showType");
    target.orderId = helper.getString(state, "orderId");
    target.concertId = helper.getString(state, "concertId");
    target.testId = helper.getString(state, "testId");
    target.detailPay = helper.getBoolean(state, "detailPay");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    // The base state is written first, the mirror of restore, which reads its own fields before
    // delegating.
    super.save(target, state);
    helper.putInt(state, "showType", target.showType);
    helper.putString(state, "orderId", target.orderId);
    helper.putString(state, "concertId", target.concertId);
    helper.putString(state, "testId", target.testId);
    helper.putBoolean(state, "detailPay", target.detailPay);
  }
}
