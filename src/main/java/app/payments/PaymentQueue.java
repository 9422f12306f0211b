/*
 * Keeps a saved list of purchase receipts and uploads them one at a time to a purchase-validation
 * URL. Each receipt leaves the list once the server accepts it, reports it as a duplicate or
 * rejects it. The list lives in the encoded file "gi.p" through the gameplay services, and every
 * add or removal is followed by savePending so the file follows memory. scheduleSend(0) moves
 * paymentState from None to Uploading and calls sendNextPayment, which passes the head payment to
 * validatePayment. The listener callbacks set the state back to None and call scheduleSend again,
 * so the queue drains one payment per round trip. Network errors instead start a sleeping retry
 * thread with a growing delay, and onPause interrupts that thread.
 */
package app.payments;

import android.app.Activity;

import com.jalnolix.gsgameplay.GSGameplay;
import com.jalnolix.gsgameplay.payments.PaymentState;
import com.jalnolix.gsservices.billing.GSPaymentFailReason;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import app.pay.EventTracker;
import app.pay.PaymentStateListener;

import app.support.Codec;
import app.support.HttpCallback;
import app.support.HttpRequest;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentQueue implements EventTracker
{
	/**
	 * Set by onPause and cleared by onResume; while set, no new delayed retry starts and a woken
	 * retry thread exits without sending, but immediate sends are not checked against it.
	 */
	boolean paused;
	/**
	 * The thread sleeping out a delayed retry, or null; onPause and the thread itself synchronize
	 * on this object before reading or clearing the field.
	 */
	Thread retryThread;
	
	GSGameplay gameplay;
	List<PendingPayment> pending;
	/**
	 * None while idle and Uploading while a validation request is out; scheduleSend(0) starts a
	 * send only from None, which keeps a second send from starting while one is in flight.
	 */
	PaymentState paymentState;
	/**
	 * Starts at payRetry, is multiplied by payIncrease on each network error and capped at
	 * payMaxRetry, and is reset by every removal; with 5, 2 and 60 the delays run 10, 20, 40, 60,
	 * 60.
	 */
	int retryDelaySeconds;
	/**
	 * True from the start of a retry thread until it wakes, so a second delayed scheduleSend in
	 * that time is ignored instead of starting another thread.
	 */
	boolean retryQueued;
	
	public PaymentQueue(GSGameplay gameplay)
	{
		this.gameplay = gameplay;
		this.pending = new LinkedList<>();
		this.paymentState = PaymentState.None;
		this.retryDelaySeconds = AdsSettings.payRetry;
		this.retryQueued = false;
		this.retryThread = null;
		
		this.loadPending();
	}
	
	/*
	 * Load pending payments from gsservices
	 */
	public void loadPending()
	{
		GSLogger.info("Loading payments");
		try
		{
			// The file holds {"payments":[{"json","sign","price","currency"},...]}, the shape
			// savePending writes.
			String encJson = this.gameplay.GetServices().readEncodedFile("gi.p");
			GSLogger.info("Loaded: " + encJson);
			
			JSONObject json = new JSONObject(encJson);			
			JSONArray payments = json.getJSONArray("payments");		
			// The list is replaced only once the array is found, so a bad entry further on keeps
			// the entries before it, and a failure before this point keeps the empty list the
			// constructor made.
			this.pending = new LinkedList<>();
			
			for(int i = 0; i < payments.length(); ++i)
			{
				JSONObject pay = payments.getJSONObject(i);
				
				PendingPayment pendingPayment = new PendingPayment(
					pay.getString("json"), pay.getString("sign"), pay.getString("price"), pay.getString("currency")
				);
				
				this.pending.add(pendingPayment);
			}
			
			GSLogger.info("Loaded " + this.pending.size() + " pending payments");
		}
		catch(Exception e)
		{
			GSLogger.info("Failed to load payments: " + e.getMessage());
		}
		
		// Runs even when loading failed; scheduleSend returns early when the list is empty.
		this.scheduleSend(0);
	}
	
	public void onStart() 
	{
		this.scheduleSend(0);
	}

	/*
	 * Callback on activity pause
	 */
	public void onPause(Activity activity) 
	{
		GSLogger.info("Pause pay received");
		this.paused = true;
		
		Thread thread = this.retryThread;
		if(thread != null)
		{
			// Rereading the field under the lock catches a thread that already cleared itself; the
			// interrupt ends its sleep early, and it then sees paused, clears retryQueued and
			// exits, so onResume can schedule again.
			synchronized(thread)
			{
				Thread current = this.retryThread;
				if(current != null)
				{
					current.interrupt();
				}
			}
		}
	}

	/*
	 * Callback on activity resume
	 */
	public void onResume(Activity activity) 
	{
		GSLogger.info("Resume pay received");
		this.paused = false;
		// Sending restarts at once, which covers a retry that onPause cut short.
		this.scheduleSend(0);
	}

	public void onServicesReady() 
	{
		this.scheduleSend(0);
	}

	public void enqueuePayment(String json, String sign, String price, String currency)
	{
		GSLogger.info("Incoming payment: " + price);
		
		PendingPayment payment = new PendingPayment(
			json, sign, price, currency
		);
		
		synchronized(this.pending)
		{
			this.pending.add(payment);
		}
		// Saving before sending keeps the receipt on disk if the process ends before the server
		// answers.
		this.savePending();
		this.scheduleSend(0);
	}
	
	public void savePending()
	{
		GSLogger.info("Saving payments");
		
		try
		{
			JSONObject json = new JSONObject();
			JSONArray payments = new JSONArray();
			
			json.put("payments", payments);
			
			synchronized(this.pending)
			{
				for(PendingPayment pending : this.pending)
				{
					JSONObject payment = new JSONObject();
					
					payment.put("json", pending.json);
					payment.put("sign", pending.signature);
					payment.put("price", pending.price);
					payment.put("currency", pending.currency);
					
					payments.put(payment);
				}
			}
			
			String encJson = json.toString();			
			this.gameplay.GetServices().writeEncodedFile("gi.p", encJson);
			
			GSLogger.info("Saved: " + encJson);
		}
		catch(Exception e)
		{
			GSLogger.info("Failed to save payments: " + e.getMessage());
		}
	}
	
	public void sendNextPayment()
	{
		// Reached from scheduleSend(0) after it set Uploading; the head stays in the list until a
		// callback removes it, so an unanswered payment is sent again on the next start.
		if(this.pending.size() > 0)
		{
			GSLogger.info("Trying to send payment");
			final PendingPayment payment = this.pending.get(0);

			this.validatePayment(
				payment.json, payment.signature, payment.price, payment.currency, new PaymentStateListener() 
				{
					// Called when the server answers OK: remove the payment, persist, return to
					// None, reset the backoff and move on to the next payment.
					public void onStarted()
					{									
						GSLogger.info("Payment sent and validated");
						
						synchronized(PaymentQueue.this.pending)
						{
							PaymentQueue.this.pending.remove(payment);
						}
						
						PaymentQueue.this.savePending();
						
						synchronized(PaymentQueue.this)
						{
							// Only Uploading goes back to None, checked under the same lock
							// scheduleSend uses to claim the state.
							if(PaymentQueue.this.paymentState == PaymentState.Uploading)
							{
								PaymentQueue.this.paymentState = PaymentState.None;
							}
						}
						
						PaymentQueue.this.retryDelaySeconds = AdsSettings.payRetry;
						PaymentQueue.this.scheduleSend(0);
					}
					
					public void onPaymentFailed(GSPaymentFailReason reason)
					{
						/*
						 * If wrong receipt just skip the payment
						 */
						if(reason == GSPaymentFailReason.WRONG_RECEIPT)
						{
							GSLogger.info("Payment - wrong receipt");
														
							synchronized(PaymentQueue.this.pending)
							{
								PaymentQueue.this.pending.remove(payment);
							}
							
							PaymentQueue.this.savePending();
							
							synchronized(PaymentQueue.this)
							{
								if(PaymentQueue.this.paymentState == PaymentState.Uploading)
								{
									PaymentQueue.this.paymentState = PaymentState.None;
								}
							}
							
							PaymentQueue.this.retryDelaySeconds = AdsSettings.payRetry;
							PaymentQueue.this.scheduleSend(0);
						}
						/*
						 * Else retry the payment after some delay
						 */
						else if(reason == GSPaymentFailReason.NETWORK_ERROR)
						{								
							GSLogger.info("Payment network error - will retry");
							
							synchronized(PaymentQueue.this)
							{
								if(PaymentQueue.this.paymentState == PaymentState.Uploading)
								{
									PaymentQueue.this.paymentState = PaymentState.None;
								}
							}
							
							// The state is already None here; the positive delay makes
							// scheduleSend start a sleeping thread, which later calls
							// scheduleSend(0).
							PaymentQueue.this.retryDelaySeconds *= AdsSettings.payIncrease;
							if(PaymentQueue.this.retryDelaySeconds >= AdsSettings.payMaxRetry)
							{
								PaymentQueue.this.retryDelaySeconds = AdsSettings.payMaxRetry;
							}
							
							PaymentQueue.this.scheduleSend(PaymentQueue.this.retryDelaySeconds);
						}
						/*
						 * Everything else - just try sending again
						 */
						else
						{
							GSLogger.info("Payment - unknown error");
							
							synchronized(PaymentQueue.this)
							{
								if(PaymentQueue.this.paymentState == PaymentState.Uploading)
								{
									PaymentQueue.this.paymentState = PaymentState.None;
								}
							}
														
							// Any other reason sends the same head again at once, without growing
							// the delay.
							PaymentQueue.this.scheduleSend(0);
						}
					}
					
					// Called for a DUPLICATE answer, meaning the server already has this receipt,
					// so it is removed just as on success.
					public void onCompleted()
					{
						GSLogger.info("Payment duplicate");
						
						synchronized(PaymentQueue.this.pending)
						{
							PaymentQueue.this.pending.remove(payment);
						}
						
						PaymentQueue.this.savePending();
						
						synchronized(PaymentQueue.this)
						{
							if(PaymentQueue.this.paymentState == PaymentState.Uploading)
							{
								PaymentQueue.this.paymentState = PaymentState.None;
							}
						}
						
						PaymentQueue.this.retryDelaySeconds = AdsSettings.payRetry;
						PaymentQueue.this.scheduleSend(0);
					}
				}
			);
		}
		else
		{
			// Nothing left to send: release Uploading so a later scheduleSend can start a send.
			synchronized(this)
			{
				if(this.paymentState == PaymentState.Uploading)
				{
					this.paymentState = PaymentState.None;
				}
			}
		}
	}
	
	public void onUserIdChanged(String userId) 
	{
		this.scheduleSend(0);
	}
	
	/**
	 * Checks run in order: global block flag, empty list, missing user id; then a positive delay
	 * starts a retry thread and zero claims the state and sends.
	 */
	public void scheduleSend(int delay)
	{
		if(AdsSettings.payQueueBlocked == 1)
		{
			GSLogger.info("Blocking pay queue");
			return;
		}
	
		if(this.pending.size() <= 0)
		{
			GSLogger.info("Nothing to push - no payments");
			return;
		}
		
		// validatePayment sends the user id, so nothing goes out without one; onUserIdChanged and
		// onServicesReady call in again once it may be set.
		if(this.gameplay.GetServices().getServerSettings().getUserId() == null || this.gameplay.GetServices().getServerSettings().getUserId().isEmpty())
		{
			GSLogger.info("Can't send payments prior to getting user id");
			return;
		}
		
		// The delayed path leaves paymentState alone and is skipped when a retry is already
		// pending or the activity is paused.
		if(delay > 0)
		{
			if(this.retryQueued)
			{
				GSLogger.info("Pay already queued");
				return;
			}
			
			if(this.paused)
			{
				GSLogger.info("Pay in pause state - ignoring queue");
				return;
			}
			
			this.retryQueued = true;
			
			this.retryThread = new Thread
			(
				new Runnable()
				{
					public void run()
					{
						GSLogger.info("Retrying in " + (delay * 1000) + " seconds");
						
						try
						{
							// An interrupt from onPause ends the sleep early; the exception is
							// dropped so the paused check below decides what happens.
							Thread.sleep(delay * 1000);
						}
						catch (Exception e)
						{
						}
						
						// Both branches clear retryQueued and retryThread before anything else, so
						// a new retry can be scheduled.
						if(PaymentQueue.this.paused)
						{
							GSLogger.info("Removed sleeping queue thread");
							
							PaymentQueue.this.retryQueued = false;
							
							Thread thread = PaymentQueue.this.retryThread;
							if(thread != null)
							{
								synchronized(thread)
								{
									PaymentQueue.this.retryThread = null;
								}
							}
							
							return;
						}
						else
						{
							GSLogger.info("Pushing pay after delay");
							
							PaymentQueue.this.retryQueued = false;
							
							Thread thread = PaymentQueue.this.retryThread;
							if(thread != null)
							{
								synchronized(thread)
								{
									PaymentQueue.this.retryThread = null;
								}
							}
							
							// Goes through scheduleSend(0), which checks the block flag, the list,
							// the user id and the state again.
							PaymentQueue.this.scheduleSend(0);
						}
					}					
				}
			);
			
			this.retryThread.start();
			return;
		}
		else
		{
			synchronized(this)
			{
				// Uploading means a send is in flight; this call does nothing, and the in-flight
				// callback calls scheduleSend(0) again when it ends.
				if(this.paymentState != PaymentState.None)
				{
					GSLogger.info("Can't send payment, state: " + this.paymentState);
					return;
				}				
				
				this.paymentState = PaymentState.Uploading;
			}
			
			this.sendNextPayment();
		}
	}

	/**
	 * The server's answer is mapped as follows: OK goes to onStarted, DUPLICATE to onCompleted,
	 * any other status or an answer that can't be read to WRONG_RECEIPT, and a request error to
	 * NETWORK_ERROR.
	 */
	public void validatePayment
	(
		String json, 
		String sign,
		String price,
		String currency,
		PaymentStateListener listener
	) 
	{
		GSLogger.info("Validating payment");
		
		JSONObject envelope = new JSONObject();		
		try
		{
			envelope.put("pay_json", json);
			envelope.put("pay_sign", sign);
		}
		catch(Exception e)
		{			
		}
		
		// Only the receipt JSON and signature go into the encoded "c" field; price and currency
		// are not sent.
		String data = "c=" + Codec.encodePayload(envelope.toString());
		
		String url = AdsSettings.purchaseUrl;
		
		data = data + "&key=" 	  + "API_KEY_PLACEHOLDER" + "&";
		data = data + "app=" 	  + this.gameplay.GetServices().getProjectId() + "&";
		data = data + "user=" 	  + this.gameplay.GetServices().getServerSettings().getUserId() + "&";
		data = data + "store=" 	  + "gp";

		GSLogger.info("Getting url: " + url);
		
		new HttpRequest(url).withBody(data).send
		(
			true,
			new HttpCallback()
			{
				public void onError(String data) 
				{
					GSLogger.info("Request failed: " + data);
					listener.onPaymentFailed(GSPaymentFailReason.NETWORK_ERROR);
				}

				public void onSuccess(String data) 
				{
					GSLogger.info("Request got: " + data);
					
					try
					{
						JSONObject result = new JSONObject(data);
						String status = result.getString("status");							
						
						if(status.equals("OK"))
						{
							listener.onStarted();
						}
						else if(status.equals("DUPLICATE"))
						{
							listener.onCompleted();
						}
						else
						{
							/*
							 * All the malformed stuff is here
							 */
							listener.onPaymentFailed(GSPaymentFailReason.WRONG_RECEIPT);
						}	
					}
					catch(Exception e)
					{
						GSLogger.info("Failed to parse validation response: " + e.getMessage());	
						listener.onPaymentFailed(GSPaymentFailReason.WRONG_RECEIPT);
					}						
				}
			}
		);		
	}
}
