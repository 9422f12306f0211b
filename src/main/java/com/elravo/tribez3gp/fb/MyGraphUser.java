/*
 * Holds a fixed snapshot of a user's profile fields, built either from a Facebook Profile or from
 * six separate strings, and every getter turns a null field into an empty string so callers never
 * receive null.
 */
package com.elravo.tribez3gp.fb;

import com.facebook.Profile;

public final class MyGraphUser {

	private final String firstName;
	private final String id;
	private final String lastName;
	private final String middleName;
	private final String name;
	private final String userName;
    
	/**
	 * Delegates to the six-argument constructor, whose order is id, name, userName, first, middle,
	 * last, so the profile's name fills both the second and third slots.
	 */
	public MyGraphUser(final Profile profile) {
		this(
				profile.getId(),
				profile.getName(),
				profile.getName(),
				profile.getFirstName(),
				profile.getMiddleName(),
				profile.getLastName());
	}
    
    public String getFirstName() {
    	return optional(this.firstName);
    }

	public String getId() {
		return optional(this.id);
	}
	
    public String getLastName() {
    	return optional(this.lastName);
    }

    public String getMiddleName() {
    	return optional(this.middleName);
    }

    public String getName() {
    	return optional(this.name);
    }

    public String getUserName() {
    	return optional(this.userName);
    }
    
    /**
     * Maps null to the empty string; any non-null value, including an empty one, is returned
     * unchanged.
     */
    private String optional(String str) {
    	return (null != str) ? str : "";
    }
    
    public MyGraphUser(final String id, final String name, final String userName, final String firstName, final String middleName, final String lastName) {
    	this.id = id;
    	this.name = name;
    	this.userName = userName; 
    	this.firstName = firstName;
    	this.middleName = middleName;
    	this.lastName = lastName;
    }
}
