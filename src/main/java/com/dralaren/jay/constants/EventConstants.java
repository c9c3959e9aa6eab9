/*
 * Holds event names as distinct dotted strings. Code that sends an event and code that listens for
 * it must use the same constant.
 */
package com.dralaren.jay.constants;

public class EventConstants {

    //event
    public static final String ACCOUNT_LOGIN_EVENT = "account.login";
    public static final String USER_LOGIN_INVALID_EVENT = "user.login.invalid";
    public static final String LOVER_TEST_FINISH_EVENT = "lover.test.finish";
    public static final String CONCERT_PAY_DEPOSIT_EVENT = "concert.pay.deposit";
    public static final String LOVER_PAY_CHANCE_EVENT = "lover.pay.chance";
    public static final String CONCERT_TICKET_EVENT = "concert.ticket";
    public static final String CONCERT_DETAIL_FRAGMENT_INITED_EVENT = "concert.detail.fragment.inited";
}
