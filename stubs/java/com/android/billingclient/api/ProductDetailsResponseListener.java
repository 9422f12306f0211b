// Stand-in for Play Billing's ProductDetailsResponseListener (not served here): gets the products
// that the billing stand-in found in its catalog.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
