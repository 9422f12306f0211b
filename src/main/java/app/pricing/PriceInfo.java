/*
 * Reads a product's price data from a PaymentsBase once, at construction, and keeps it in final
 * fields. A PriceInfo therefore does not follow later price changes in the payments object.
 */
package app.pricing;

import app.pay.PaymentsBase;

public class PriceInfo {
	private final String productId;
	private final String priceText;
	private final double priceValue;
	private final String currencyCode;
	private final String currencySymbol;
	private final String priceWithCurrency;

	/**
	 * Makes five separate payments lookups with the same product id, one for each stored value.
	 */
	public PriceInfo(PaymentsBase payments, String productId) {
		this.productId = productId;

		priceText = payments.GetPriceAsString(productId);
		priceValue = payments.GetPriceAsDouble(productId);
		currencyCode = payments.GetCurrencyCode(productId);
		currencySymbol = payments.GetCurrencyUnit(productId);
		priceWithCurrency = payments.GetPriceWithCurrency(productId);
	}


	public String getPriceWithCurrency() {
		return priceWithCurrency;
	}

	public double getPriceValue() {
		return priceValue;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}
}
