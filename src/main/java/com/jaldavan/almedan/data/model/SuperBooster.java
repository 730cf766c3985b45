/*
 * Holds a super booster's end time, kept as an unparsed string, and its integer multiplier. A new
 * instance has a null end time and a multiplier of 0.
 */
package com.jaldavan.almedan.data.model;

public class SuperBooster {
	private String endsAt;

	private int multiplier;

	public String getEndsAt() {
		return endsAt;
	}

	public void setEndsAt(String endsAt) {
		this.endsAt = endsAt;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}
}
