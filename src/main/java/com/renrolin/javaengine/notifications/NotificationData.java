/*
 * Carries the settings of one notification (texts, timing, target class, flags and string extras)
 * and passes them between components as a Parcelable. The constructor reduces the target class to
 * its name and the two booleans to 0/1 ints. writeFields and readFromParcel must list fields in
 * exactly the same order, because a Parcel is read back by position, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.renrolin.javaengine.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class NotificationData implements Parcelable {
	
	public int repeat;
	public int delaySeconds;
	public String name;
	public String description;
	
	public String title;
	public String body;
	public String subtitle;
	
	public int notificationId;
	public String targetClassName;
	/**
	 * 1 when the notification is ongoing, 0 otherwise; kept as an int so it parcels with writeInt.
	 */
	public int ongoing;
	public int autoCancel;
	public String action;
	public HashMap<String, String> extras;
	
	
	public NotificationData(String name,
			String description,
			int repeat,
			int delaySeconds,
			String title,
			String body,
			String subtitle,
			Class<?> targetClass,
			boolean autoCancel,
			int notificationId,
			String action,
			HashMap<String, String> extras,
			boolean ongoing) {
		
		initialize(name, description, 
				repeat, delaySeconds, 
				title, body, subtitle, 
				targetClass, 
				autoCancel, 
				notificationId, 
				action, 
				extras, ongoing);
	}
	
	private void initialize(String name,
			String description,
			int repeat,
			int delaySeconds,
			String title,
			String body,
			String subtitle,
			Class<?> targetClass,
			boolean autoCancel,
			int notificationId,
			String action,
			HashMap<String, String> extras,
			boolean ongoing) {
		
		this.name = name;
		this.description = description;
		this.repeat = repeat;
		this.delaySeconds = delaySeconds;
		this.title = title;
		this.body = body;
		this.subtitle = subtitle;
		// Only the class name is kept, so a null targetClass throws NullPointerException here;
		// whoever uses this must load the class by name.
		this.targetClassName = targetClass.getName();
		this.autoCancel = autoCancel ? 1 : 0;
		this.notificationId = notificationId;
		this.action = action;
		this.extras = extras;
		this.ongoing = ongoing ? 1 : 0;
	}
	
	private void readFromParcel(Parcel parcel) {
		name 			= parcel.readString();
		description 	= parcel.readString();
		repeat 			= parcel.readInt();
		delaySeconds 	= parcel.readInt();
		title 			= parcel.readString();
		body 			= parcel.readString();
		subtitle 		= parcel.readString();
		targetClassName = parcel.readString();
		autoCancel 		= parcel.readInt();
		notificationId 	= parcel.readInt();
		action 			= parcel.readString();
		
		// The extras are written as an entry count followed by alternating keys and values; a
		// count of 0 yields an empty map, never null.
		int extrasSize = parcel.readInt();
		extras = new HashMap<String, String>();
		
		for (int i = 0; i < extrasSize; i++) {
			
			String key 		= parcel.readString();
			String value 	= parcel.readString();
			extras.put(key, value);
		}
		
		// Read last because writeFields writes it after the extras.
		ongoing 		= parcel.readInt();
	}
	
	private void writeFields(Parcel parcel) {
		parcel.writeString(name);
		parcel.writeString(description);
		parcel.writeInt(repeat);
		parcel.writeInt(delaySeconds);
		parcel.writeString(title);
		parcel.writeString(body);
		parcel.writeString(subtitle);
		parcel.writeString(targetClassName);
		parcel.writeInt(autoCancel);
		parcel.writeInt(notificationId);
		parcel.writeString(action);
		
		// extras must be non-null here or writing throws NullPointerException, since the
		// constructor stores the given map as it is.
		parcel.writeInt(extras.size());
		
		for (Map.Entry<String, String> entry : extras.entrySet()) {
			parcel.writeString(entry.getKey());
			parcel.writeString(entry.getValue());
		}
		parcel.writeInt(ongoing);
	}
	
	@Override
	public String toString() {
		// Only the repeat flag, e.g. "1".
		return String.valueOf(repeat);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		writeFields(parcel);
	}
	
	public NotificationData(Parcel parcel) {
		readFromParcel(parcel);
	}
	
	public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
		  @Override
		  public NotificationData createFromParcel(Parcel in) {
		      return new NotificationData(in);
		  }
	
		  @Override
		  public NotificationData[] newArray(int size) {
		      return new NotificationData[size];
		  }
	};

}
