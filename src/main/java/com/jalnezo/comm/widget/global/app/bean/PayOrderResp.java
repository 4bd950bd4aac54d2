package com.jalnezo.comm.widget.global.app.bean;

/**
 * An order created for a payment channel. data is what the channel's SDK is handed (the signed
 * order string for Alipay, the pay request as JSON for WeChat Pay); orderId asks for its state.
 */
public class PayOrderResp extends BaseResp {
    private String data;
    private String orderId;

    public String getData() {
        return data;
    }

    /**
     * The order's state is asked for with orderId once the payment channel returns.
     */
    public String getOrderId() {
        return orderId;
    }
}
