/*
 * Shows one payable order in one of four modes (deposit, test, existing order, ticket) and lets
 * the user pay it with Alipay or WeChat. A factory intent sets the mode through EXTRA_TYPE,
 * readIntentExtras copies the extras into the @State fields, and initData starts that mode's
 * presenter request. The callbacks showOrder and showExistingOrder adjust showType, detailPay and
 * the ids, and then showOrderDetails renders the order and chooses what the confirm button does.
 * Confirm requests a charge, onChargeSuccess passes it to startPay from PayClientActivity, and
 * onPaySuccess posts an RxBus event and reloads the order in order mode.
 */
package com.dralaren.jay.views.activities.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerPayDepositComponent;
import com.dralaren.jay.injector.modules.PayDepositModule;
import com.dralaren.jay.mvp.presenters.PayDepositPresenter;
import com.dralaren.jay.mvp.views.PayDepositView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.PayClientActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.adapter.ItemOrderContentAdapter;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;
import com.dralaren.jay.views.views.ScrollListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import icepick.State;

import javax.inject.Inject;

public class PayDepositActivity extends PayClientActivity implements PayDepositView {
  public static final String EXTRA_CONCERT_ID = "concertId";
  public static final String EXTRA_TEST_ID = "testId";
  public static final String EXTRA_ORDER_ID = "orderId";
  public static final String EXTRA_TYPE = "type";

  /**
   * These are the values of EXTRA_TYPE and showType; each one selects the title, the first
   * presenter request and the RxBus event posted after payment.
   */
  private static final int TYPE_DEPOSIT = 0;
  private static final int TYPE_TEST = 1;
  private static final int TYPE_ORDER = 2;
  private static final int TYPE_TICKET = 3;

  @Inject PayDepositPresenter presenter;

  @BindView(R.id.btnComfirm) Button btnComfirm;

  @BindView(R.id.ivCover) ImageView ivCover;
  @BindView(R.id.tvOrderName) TextView tvOrderName;

  @BindView(R.id.tvConcertTime) TextView tvConcertTime;
  @BindView(R.id.tvConcertAddress) TextView tvConcertAddress;

  @BindView(R.id.lvOrderContent) ScrollListView lvOrderContent;
  @BindView(R.id.tvTotalPrice) TextView tvTotalPrice;

  @BindView(R.id.ivAlipy) ImageView ivAlipy;
  @BindView(R.id.cbAlipy) CheckBox cbAlipy;
  @BindView(R.id.rltAlipy) RelativeLayout rltAlipy;

  @BindView(R.id.ivWechat) ImageView ivWechat;
  @BindView(R.id.cbWechat) CheckBox cbWechat;
  @BindView(R.id.rltWechat) RelativeLayout rltWechat;

  @BindView(R.id.cbPay) CheckBox cbPay;
  @BindView(R.id.tvAgreenDes) TextView tvAgreenDes;

  @BindView(R.id.rltDeposit) RelativeLayout rltDeposit;

  @BindView(R.id.lltPay) LinearLayout lltPay;

  /**
   * These fields survive recreation through the Icepick state; hasPaid and loadingDialog below are
   * not saved.
   */
  @State String orderId;
  @State String concertId;
  @State String testId;
  @State boolean detailPay;

  /**
   * -1 means no mode, which is the value when EXTRA_TYPE is missing; initData and the retry
   * handler then start no request.
   */
  @State int showType = -1;

  /**
   * Set only after a successful deposit or test payment; once the order is shown again, it turns
   * the confirm button into a link to the ranking.
   */
  private boolean hasPaid = false;

  /**
   * Created on the first successful charge and reused afterwards; hideLoading dismisses it and
   * onDestroy cancels it.
   */
  private Dialog loadingDialog;

  /**
   * Each factory puts in only the ids its mode needs; the other ids are absent and read back as
   * null.
   */
  public static Intent newDepositIntent(Context context, String concertId, String testId) {
    Intent intent = new Intent(context, PayDepositActivity.class);
    intent.putExtra(EXTRA_CONCERT_ID, concertId);
    intent.putExtra(EXTRA_TEST_ID, testId);
    intent.putExtra(EXTRA_TYPE, TYPE_DEPOSIT);// 支付保证金
    return intent;
  }

  public static Intent newTestPayIntent(Context context, String concertId, String testId) {
    Intent intent = new Intent(context, PayDepositActivity.class);
    intent.putExtra(EXTRA_CONCERT_ID, concertId);
    intent.putExtra(EXTRA_TEST_ID, testId);
    intent.putExtra(EXTRA_TYPE, TYPE_TEST);// 支付强测
    return intent;
  }

  public static Intent newOrderIntent(Context context, String orderId) {
    Intent intent = new Intent(context, PayDepositActivity.class);
    intent.putExtra(EXTRA_ORDER_ID, orderId);
    intent.putExtra(EXTRA_TYPE, TYPE_ORDER);// 支付订单
    return intent;
  }

  public static Intent newTicketIntent(Context context, String concertId) {
    Intent intent = new Intent(context, PayDepositActivity.class);
    intent.putExtra(EXTRA_CONCERT_ID, concertId);
    intent.putExtra(EXTRA_TYPE, TYPE_TICKET);// 订单门票
    return intent;
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerPayDepositComponent.builder()
        .appComponent(appComponent)
        .payDepositModule(new PayDepositModule())
        .build()
        .injectPayDepositActivity(this);
  }

  @Override
  protected void readIntentExtras() {
    super.readIntentExtras();
    // A missing extra gives a null string; for example, newOrderIntent leaves concertId and testId
    // null until showOrder copies them from the order.
    concertId = getIntent().getStringExtra(EXTRA_CONCERT_ID);
    testId = getIntent().getStringExtra(EXTRA_TEST_ID);
    orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    showType = getIntent().getIntExtra(EXTRA_TYPE, -1);
  }

  @Override
  public void initData() {
    // Alipay is the default payment choice, which gives channel 0 unless the WeChat row is tapped.
    cbAlipy.setChecked(true);
    // The presenter is attached before the mode's request starts, so its results have a view to go
    // to.
    presenter.attachActivity(this, this);
    switch (showType) {
      case TYPE_DEPOSIT: {
        tvTitle.setText(R.string.pay_deposit);
        presenter.payDeposit(concertId);
        break;
      }

      case TYPE_TEST: {
        tvTitle.setText(R.string.fan_test_pay);
        presenter.payTest(concertId, testId);
        break;
      }

      case TYPE_ORDER: {
        tvTitle.setText(R.string.order_detail);
        presenter.queryOrderDetail(orderId);
        break;
      }

      case TYPE_TICKET: {
        tvTitle.setText(R.string.buy_ticket);
        presenter.payTicket(concertId);
        break;
      }

      default:
        break;
    }
  }

  public void showOrderDetails(OrderDetails details) {
    // By default the pay section and a confirm-pay button are shown; setOnClickListener replaces
    // the listener that the view binding put on btnComfirm.
    lltPay.setVisibility(View.VISIBLE);
    btnComfirm.setVisibility(View.VISIBLE);
    btnComfirm.setText(R.string.confirm_pay);
    btnComfirm.setOnClickListener(payClickListener);

    // The title is set again here because showOrder or onPaySuccess may have changed showType
    // since initData ran.
    switch (showType) {
      case TYPE_DEPOSIT:
        tvTitle.setText(R.string.pay_deposit);
        break;
      case TYPE_TEST:
        tvTitle.setText(R.string.fan_test_pay);
        break;
      case TYPE_ORDER:
        // In order mode the pay section is shown only when detailPay is set, as it is for a status
        // 0 order or after showExistingOrder.
        lltPay.setVisibility(detailPay ? View.VISIBLE : View.GONE);
        btnComfirm.setVisibility(detailPay ? View.VISIBLE : View.GONE);
        tvTitle.setText(R.string.order_detail);

        // After a deposit or test payment, hasPaid overrides the hidden button and makes it open
        // the test ranking.
        if (hasPaid) {
          btnComfirm.setVisibility(View.VISIBLE);
          btnComfirm.setText(R.string.once_join_lover_test);
          btnComfirm.setOnClickListener(rankingClickListener);
        }
        break;
      case TYPE_TICKET:
        tvTitle.setText(R.string.buy_ticket);
        break;

      default:
        break;
    }

    // The server's order id replaces any earlier value, so later charges and the reload after
    // payment use this order, even in deposit, test or ticket mode, which start without an order
    // id.
    orderId = details.getOrderId();
    OrderDetails.ConcertBean concertInfo = details.getConcert();
    if (concertInfo != null) {
      tvOrderName.setText(concertInfo.getConcertName());
      tvConcertTime.setText(concertInfo.getTime());
      tvConcertAddress.setText(concertInfo.getAddress());
    }

    // A new adapter is built on each call, so a reload replaces the listed items instead of adding
    // to them.
    ItemOrderContentAdapter adapter = new ItemOrderContentAdapter(context);
    adapter.getSubInfos().addAll(details.getSubInfo());
    lvOrderContent.setAdapter(adapter);

    // The total is converted to its string form and passed into the format string; Html.fromHtml
    // then renders that string's markup.
    tvTotalPrice.setText(Html.fromHtml(context.getString(R.string.order_total_price,
        details.getOrderTotalMoney() + "")));

    // With the application context, Glide ties the request to the application's lifetime and not
    // to this activity's; the SimpleTarget puts the loaded drawable on ivCover itself.
    Glide.with(ApplicationContext.context)
        .load(concertInfo.getPic())
        .placeholder(R.mipmap.img_default_rectangle_concert)
        .centerCrop()
        .into(new SimpleTarget<GlideDrawable>() {
          @Override public void onResourceReady(GlideDrawable resource,
              GlideAnimation<? super GlideDrawable> glideAnimation) {
            ivCover.setImageDrawable(resource);
          }
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_deposit;
  }

  @Override
  protected void onPaySuccess() {
    // A deposit or test payment sets hasPaid; each of the three paying modes posts TRUE on its own
    // RxBus event, while order mode posts nothing.
    ToastUtils.show(lltPay, getString(R.string.pay_success));
    switch (showType) {
      case TYPE_DEPOSIT:
        hasPaid = true;
        RxBus.getInstance().post(Boolean.TRUE, EventConstants.CONCERT_PAY_DEPOSIT_EVENT);
        break;
      case TYPE_TEST:
        hasPaid = true;
        RxBus.getInstance().post(Boolean.TRUE, EventConstants.LOVER_PAY_CHANCE_EVENT);
        break;
      case TYPE_TICKET:
        RxBus.getInstance().post(Boolean.TRUE, EventConstants.CONCERT_TICKET_EVENT);
        break;
      default:
        break;
    }
    // After any payment the screen switches to order mode with the pay section hidden and reloads
    // the order; showOrder turns detailPay back on only if the order is still at status 0.
    showType = TYPE_ORDER;
    detailPay = false;
    presenter.queryOrderDetail(orderId);
  }

  @Override
  protected void onPayFailed(String errorCode, String errorMsg) {
    // Only a toast is shown: the mode and the button listener stay as they were, so Confirm can be
    // pressed again.
    ToastUtils.show(lltPay, getString(R.string.pay_fail));
  }

  @Override
  protected void hideLoading() {
    // The dialog is dismissed rather than cancelled, so onChargeSuccess can show the same instance
    // again.
    if (loadingDialog != null) loadingDialog.dismiss();
  }

  @OnClick({ R.id.btnComfirm, R.id.rltAlipy, R.id.rltWechat })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rltAlipy:
        cbAlipy.setChecked(true);
        cbWechat.setChecked(false);
        break;
      case R.id.rltWechat:
        cbAlipy.setChecked(false);
        cbWechat.setChecked(true);
        break;
    }
  }

  private View.OnClickListener payClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // A checked Alipay box gives channel 0 and anything else gives 1; orderId is the value
      // showOrderDetails took from the loaded order.
      int channel = cbAlipy.isChecked() ? 0 : 1;
      presenter.charge(orderId, channel);
    }
  };

  private View.OnClickListener rankingClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Opens the ranking for the current concert and test, then finishes so that the user does
      // not come back to this screen.
      startActivity(TestRankingActivity.createIntent(context, concertId, testId));
      finish();
    }
  };

  @Override protected void onDestroy() {
    // Pending presenter work is cancelled, and a loading dialog that is still showing is closed so
    // it is not left on a destroyed window.
    presenter.cancel();
    if (loadingDialog != null) loadingDialog.cancel();
    super.onDestroy();
  }

  @Override public void showOrder(OrderDetails orderDetails) {
    // Status 0 orders can still be paid. Such an order takes on the deposit (CONCERT_PRE_ORDER) or
    // test (TEST) mode, but only when it carries both a test id and a concert id.
    if (orderDetails.getOrderStatus() == 0) {
      if (!TextUtils.isEmpty(orderDetails.getTestId())
          && orderDetails.getConcert() != null
          && !TextUtils.isEmpty(orderDetails.getConcert().getConcertId())) {
        if (orderDetails.getOrderType() == OrderDetails.OrderType.TEST) {
          showType = TYPE_TEST;
        } else if (orderDetails.getOrderType() == OrderDetails.OrderType.CONCERT_PRE_ORDER) {
          showType = TYPE_DEPOSIT;
        }
      }

      detailPay = true;
    }
    // The ids are copied whatever the status, so the ranking link and the retries have them even
    // when the screen was opened with only an order id.
    if (!TextUtils.isEmpty(orderDetails.getTestId())) {
      testId = orderDetails.getTestId();
    }
    if (orderDetails.getConcert() != null && !TextUtils.isEmpty(orderDetails.getConcert().getConcertId())) {
      concertId = orderDetails.getConcert().getConcertId();
    }
    showOrderDetails(orderDetails);
  }

  @Override public void showError(Throwable e) {
    if (CommThrowManager.isLoginInvalid(e)) {
      CommThrowManager.showLoginInvalidDialog(context);
    } else {
      DialogUtils.createTitledConfirmDialog(
          context, getString(R.string.dialog_default_title),
          CommThrowManager.getErrorMessage(e, context, getString(R.string.load_order_fail)),
          getString(R.string.retry), new View.OnClickListener() {
            @Override public void onClick(View view) {
              // Retry repeats the request for the current showType; after a payment that is order
              // mode, so the retry reloads the order.
              switch (showType) {
                case TYPE_DEPOSIT:
                  presenter.payDeposit(concertId);
                  break;
                case TYPE_TEST:
                  presenter.payTest(concertId, testId);
                  break;
                case TYPE_ORDER:
                  presenter.queryOrderDetail(orderId);
                  break;
                case TYPE_TICKET:
                  presenter.payTicket(concertId);
                  break;
                default:
                  break;
              }
            }
          }, getString(R.string.cancel), new View.OnClickListener() {
            @Override public void onClick(View view) {
              finish();
            }
          }).show();
    }
  }

  /**
   * The existing order is shown in order mode with the pay section visible, so it can be
   * charged straight away.
   */
  @Override public void showExistingOrder(String orderId) {
    // These fields are set before the query because showOrder and showOrderDetails read them when
    // the reply arrives; showOrder may still switch a status 0 order that has both ids to deposit
    // or test mode.
    this.orderId = orderId;
    showType = TYPE_ORDER;
    detailPay = true;
    presenter.queryOrderDetail(orderId);
  }

  @Override public void onChargeSuccess(String charge) {
    // The charge goes to startPay first; the loading dialog then covers the screen, cannot be
    // closed with back or an outside touch, and stays until hideLoading.
    startPay(charge);
    if (loadingDialog == null) {
      loadingDialog = DialogUtils.createLoadingDialog(context);
      loadingDialog.setCancelable(false);
      loadingDialog.setCanceledOnTouchOutside(false);
    }
    loadingDialog.show();
  }

  @Override public void showChargeError(Throwable e) {
    if (CommThrowManager.isLoginInvalid(e)) {
      CommThrowManager.showLoginInvalidDialog(context);
    } else {
      DialogUtils.createTitledConfirmDialog(
          context, getString(R.string.dialog_default_title),
          CommThrowManager.getErrorMessage(e, context, getString(R.string.load_order_fail)),
          getString(R.string.retry), new View.OnClickListener() {
            @Override public void onClick(View view) {
              // Clicks btnComfirm in code, which runs whatever listener it holds at that moment,
              // normally payClickListener with the current channel.
              btnComfirm.performClick();
            }
          }, getString(R.string.cancel), new View.OnClickListener() {
            @Override public void onClick(View view) {
              finish();
            }
          }).show();
    }
  }
}
