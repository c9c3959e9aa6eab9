/*
 * Shows a concert's ticket-purchase details: the question count, the deposit amount and start
 * time, a three-column table of rows, the deposit limit and the ticket dispatch date. The concert
 * travels in the argument bundle from newInstance to readArguments, which stores it in the field.
 * initView then binds it to the views and posts an event on RxBus. readArguments must therefore
 * run before initView, because bindConcert dereferences the concert and its buy-ticket data
 * without null checks. Clicking the online-QA layout opens OnlineAskActivity for this concert's
 * id.
 */
package com.dralaren.jay.views.activities.concert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.utils.DensityUtils;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.utils.rxbus.RxBus;
import com.dralaren.jay.views.views.ConcertTableView;
import com.dralaren.jay.views.views.TableViewAdapter;

import java.sql.Date;
import java.util.List;

/**
 * 购票介绍 Fragments
 */
public class ConcertBuyTicketFragment extends BaseFragment {

    public static final String CONCERT_EXTRA = "concert";
    @BindView(R.id.tvQuestion) TextView tvQuestion;
    @BindView(R.id.tableView) ConcertTableView tableView;
    @BindView(R.id.lltOnlineQA) LinearLayout lltOnlineQA;
    @BindView(R.id.tvTotalMember) TextView tvTotalMember;
    @BindView(R.id.tvPostTicketTime) TextView tvPostTicketTime;//票根 寄出时间
    @BindView(R.id.tvMoney) TextView tvMoney;//款项 金额
    Concert concert;

    /**
     * Puts the concert in the fragment arguments as a Serializable under CONCERT_EXTRA, the key
     * readArguments reads back.
     */
    public static ConcertBuyTicketFragment newInstance(Concert concert) {
        ConcertBuyTicketFragment fragment = new ConcertBuyTicketFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONCERT_EXTRA, concert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        bindConcert(concert);
        // Posted only after binding, so any listener of this event sees a fragment whose views are
        // already filled.
        RxBus.getInstance().post(this, EventConstants.CONCERT_DETAIL_FRAGMENT_INITED_EVENT);
    }

    public void bindConcert(final Concert concert) {
        tvQuestion.setText(getString(R.string.online_ask_count, String.valueOf(concert.getQuestionNum())));
        // Fills the message resource with the deposit money and the deposit start time, formatted
        // down to the minute.
        tvMoney.setText(getString(R.string.msg_buy_ticket_money, concert.getBuyTicket().getDepositMoney(), DateUtils.format(concert.getBuyTicket().getPayDepositStartTime(), "yyyy年MM月dd日HH时mm分")));

        tableView.setColumnTitles(new String[]{"", "时间", "入场"});
        // With weights 1:3:2 the time column takes half the width (3 of 6).
        tableView.setColumnRatios(new int[]{1, 3, 2});
        final List<Concert.BuyTicketBean.ListBean> list = concert.getBuyTicket().getList();
        // When the schedule is undetermined, a layer over column 1 (time) shows the first row's
        // time text and rows get 5dp line spacing. setLayerShown always receives true here.
        if (concert.getBuyTicket().isToBeDetermined()) {
            tableView.setLayerShown(concert.getBuyTicket().isToBeDetermined());
            tableView.setColumnIndex(1);

            // A null or empty list gives an empty layer text instead of failing on get(0).
            String timeText = list == null || list.size() == 0 ? "" : list.get(0).getTime();
            tableView.setLayerText(timeText);

            tableView.setLineSpacing(DensityUtils.dp2px(context, 5.0F));
        }

        tableView.setAdapter(new TableViewAdapter() {
            @Override
            public int getRowCount() {
                // A null list is reported as zero rows.
                return list == null ? 0 : list.size();
            }

            @Override
            public String[] getRow(int rowIndex) {
                Concert.BuyTicketBean.ListBean item = list.get(rowIndex);
                // Each row supplies name, time and rank text, in the order of the titles "", "时间",
                // "入场".
                return new String[]{item.getName(), item.getTime(), item.getRankText()};
            }
        });

        tvTotalMember.setText(getString(R.string.msg_buy_ticket_rule_01, String.valueOf(concert.getBuyTicket().getMaxDepositCount())));
        // The give-ticket time is passed to java.sql.Date, which reads it as epoch milliseconds,
        // and is formatted to the day.
        tvPostTicketTime.setText(getString(R.string.msg_buy_ticket_rule_04, DateUtils.format(new Date(concert.getBuyTicket().getGiveTicketTime()), "yyyy年MM月dd日")));
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        concert = (Concert) args.getSerializable(CONCERT_EXTRA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_ticket_introduce;
    }

    @OnClick({R.id.lltOnlineQA}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lltOnlineQA:
                Intent intent = OnlineAskActivity.createIntent(context, concert.getConcertId());
                // Starts the activity only when createIntent returns an intent.
                if (intent != null) startActivity(intent);
                break;
        }
    }
}
