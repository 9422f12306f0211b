/*
 * Product request handed to the native game. It starts in Requesting, and BillingLibraryService
 * later sets its state, its price details from the pay module, or its needLogin flag. The getters
 * turn these into currency, formatted and integer prices, and return empty or zero values while no
 * details exist.
 */
package app.keys;

import com.elravo.tribez3gp.swig.ProductRequest;

import app.pricing.PriceInfo;

public class BillingProductRequest extends ProductRequest {


    private String productId;
    private ProductRequest.EState state = ProductRequest.EState.Requesting;
    private boolean needLogin;
    private PriceInfo details;


    public BillingProductRequest(String pId) {
        productId = pId;
    }

    @Override
    public String GetCurrencyCode() {
        if (details != null && details.getCurrencyCode() != null) {
            return details.getCurrencyCode();
        }
        return "";
    }

    /**
     * Removes ".00" wherever it occurs, so "$5.00" shows as "$5" and "$4.99" is unchanged. "--"
     * appears only when there are no details and a query failed for lack of login.
     */
    @Override
    public String GetFormattedPrice() {
        if (details != null && details.getPriceWithCurrency() != null) {
            return details.getPriceWithCurrency().replace(".00", "");
        }

        if (needLogin) {
            return "--";
        }

        return "";
    }

    @Override
    public String GetIsoFormattedPrice() {
        return GetFormattedPrice();
    }

    @Override
    public int GetPrice() {
        if (details == null) {
            return 0;
        }

        // Price in hundredths, rounded: 19.99 becomes 1999. Without details the price is 0.
        return (int) Math.round(details.getPriceValue() * 100.0);
    }

    @Override
    public String GetProductId() {
        return productId == null ? "" : productId;
    }

    @Override
    public ProductRequest.EState GetState() {
        return state;
    }

    @Override
    public boolean IsNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean value) {
        needLogin = value;
    }

    public void setDetails(PriceInfo value) {
        details = value;
    }

    public void setState(ProductRequest.EState value) {
        state = value;
    }
}
