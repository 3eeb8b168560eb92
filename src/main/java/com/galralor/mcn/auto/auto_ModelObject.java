/*
 * Plain holder for the three fare inputs, kept as strings: distance, waiting minutes and the night
 * flag as "true" or "false". Fields start null until set.
 */
package com.galralor.mcn.auto;

public class auto_ModelObject {
	String distanceTravelled;
	String waitingTime;
	String NightTime;

	public String getDistanceTravelled() {
		return distanceTravelled;
	}

	public void setDistanceTravelled(String distanceTravelled) {
		this.distanceTravelled = distanceTravelled;
	}

	public String getWaitingTime() {
		return waitingTime;
	}

	public void setWaitingTime(String waitingTime) {
		this.waitingTime = waitingTime;
	}

	public String getNightTime() {
		return NightTime;
	}

	public void setNightTime(String nightTime) {
		NightTime = nightTime;
	}
	
	

}
