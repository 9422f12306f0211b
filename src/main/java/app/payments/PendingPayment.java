/*
 * Holds one queued purchase receipt with its signature, price and currency, as saved in gi.p.
 */
package app.payments;

public class PendingPayment
{
	public String json;
	public String signature;
	public String price;
	public String currency;
	
	public PendingPayment(String json, String signature, String price, String currency)
	{
		this.json = json;
		this.signature = signature;
		this.price = price;
		this.currency = currency;
	}
}
