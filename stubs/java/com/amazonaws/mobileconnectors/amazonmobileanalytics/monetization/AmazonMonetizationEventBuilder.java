// Stand-in for AWS Mobile Analytics' purchase event builder (not served here).
package com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;

public class AmazonMonetizationEventBuilder {
    private final EventClient eventClient;
    private String productId;
    private String formattedItemPrice;
    private Double quantity;

    private AmazonMonetizationEventBuilder(EventClient eventClient) {
        this.eventClient = eventClient;
    }

    public static AmazonMonetizationEventBuilder create(EventClient eventClient) {
        return new AmazonMonetizationEventBuilder(eventClient);
    }

    public AmazonMonetizationEventBuilder withProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public AmazonMonetizationEventBuilder withFormattedItemPrice(String formattedItemPrice) {
        this.formattedItemPrice = formattedItemPrice;
        return this;
    }

    public AmazonMonetizationEventBuilder withQuantity(Double quantity) {
        this.quantity = quantity;
        return this;
    }

    public AnalyticsEvent build() {
        return eventClient.createEvent("_monetization.purchase")
                .withAttribute("_product_id", productId)
                .withAttribute("_item_price_formatted", formattedItemPrice)
                .withMetric("_quantity", quantity);
    }
}
