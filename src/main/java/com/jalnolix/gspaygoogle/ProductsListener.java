/*
 * Forwards the result and details list of a product details query unchanged to
 * GSPayGoogle.handleProductsResponse, which does all the handling.
 */
package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.jalnolix.gsservices.GSServices;

import java.util.List;

/**
 * Hands the answer of a product details query to GSPayGoogle.
 */
class ProductsListener implements ProductDetailsResponseListener {

    private final GSPayGoogle pay;

    ProductsListener(GSPayGoogle pay, GSServices services) {
        this.pay = pay;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // Nothing is checked here, so an empty or null details list reaches GSPayGoogle as given.
        pay.handleProductsResponse(result, details);
    }
}
