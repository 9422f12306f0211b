package bidding;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.rewarded.RewardedBidder;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * One rewarded video request: the bidders asked for it, under an id of its own.
 */
public class AdPlacement
{
    private final GSAds ads;
    private final String projectId;
    private final String slotId = UUID.randomUUID().toString();
    private final List<RewardedBidder> bidders = new LinkedList<>();

    public AdPlacement(GSAds ads, String projectId)
    {
        this.ads = ads;
        this.projectId = projectId;
    }

    /**
     * Binds the bidder to this request (it finds its integration) before it joins.
     */
    public void addBidder(RewardedBidder bidder)
    {
        bidder.bindToRequest(this);
        bidders.add(bidder);
    }

    public List<RewardedBidder> getBidders()
    {
        return bidders;
    }

    public String getSlotId()
    {
        return slotId;
    }

    /**
     * The project id, sent as "app" to the bid servers.
     */
    public String getProjectId()
    {
        return projectId;
    }

    public GSAds getAds()
    {
        return ads;
    }

    @Override
    public String toString()
    {
        return "rewarded " + slotId;
    }
}
