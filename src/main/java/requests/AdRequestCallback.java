package requests;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.Bidder;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * One interstitial or native request: the bidders the providers add to it, under an id of its
 * own.
 */
public class AdRequestCallback
{
    private final GSAds ads;
    private final String projectId;
    private final String slotId = UUID.randomUUID().toString();
    private final List<Bidder> bidders = new LinkedList<>();

    public AdRequestCallback(GSAds ads, String projectId)
    {
        this.ads = ads;
        this.projectId = projectId;
    }

    /**
     * Binds the bidder to this request (it finds its integration) before it joins.
     */
    public void add(Bidder bidder)
    {
        bidder.bindToRequest(this);
        bidders.add(bidder);
    }

    public List<Bidder> getBidders()
    {
        return bidders;
    }

    public String getSlotId()
    {
        return slotId;
    }

    public String getAdUnitId()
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
        return "interstitial " + slotId;
    }
}
