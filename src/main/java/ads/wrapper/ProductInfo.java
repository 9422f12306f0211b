/*
 * Immutable value holding a product's id, currency and title; only the title and currency can be
 * read back.
 */
package ads.wrapper;

/**
 * Id, currency and title of a purchasable product.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ProductInfo {
    private final String currency;
    private final String title;
    private final String productId;

    // Arguments arrive in the order id, currency, title.
    public ProductInfo(final String id, final String currency, final String title) {
        this.productId = id;
        this.currency = currency;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }
}
