/*
 * Reports one bid request's outcome: a winning price with identifiers, or an error.
 */
package inhouse;

public interface BidCallback
{
	public void onBid(int price, String requestId, String bidId, String category);

	public void onFail(String error);
}
