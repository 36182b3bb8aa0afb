/*
 * Stand-in for the WeChat app's pay entry (another app, outside code): the app's pay pages hand it
 * a "weixin://wap/pay?..." order through an ACTION_VIEW intent. It takes the order, leaves it
 * unpaid (the user goes back without paying) and returns to the caller at once. Only a test's own
 * call to payNextOrder() makes the next order it is given paid. The orders it was given are kept
 * with their outcome, oldest first.
 */
package com.tencent.mm;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class WapPayActivity extends Activity {

    public static final class Order {
        public final String url;
        public final boolean paid;

        Order(String url, boolean paid) {
            this.url = url;
            this.paid = paid;
        }
    }

    private static final List<Order> ORDERS = new ArrayList<>();
    private static volatile boolean payNext;

    /** For tests only: the next order this stand-in is given is paid. */
    public static void payNextOrder() {
        payNext = true;
    }

    /** The orders given so far, oldest first. */
    public static List<Order> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri order = getIntent() == null ? null : getIntent().getData();
        boolean paid = false;
        if (order != null && "weixin".equals(order.getScheme()) && "wap".equals(order.getHost())
                && "/pay".equals(order.getPath())) {
            paid = payNext;
            payNext = false;
            synchronized (ORDERS) {
                ORDERS.add(new Order(order.toString(), paid));
            }
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
