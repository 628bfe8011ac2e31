// Stand-in for the payment library's purchase parameters.
package com.thirdpay.payment;

public class Prop {
    public Prop(int buyType, String order, int moneyPay, String product) {
    }
}
